// Stand-ins for androidx.core's accessibility change notice (package-private in ViewCompat) and its menu host helper
// (core 1.7+): entries that lifecycle observers add and remove.
package app.util2

import android.view.View
import android.view.accessibility.AccessibilityManager
import java.util.concurrent.CopyOnWriteArrayList

object ViewTagSupport {
    @JvmStatic
    fun notifyStateChanged(changeType: Int, view: View) {
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
        // Only the parent is told; ViewCompat sends its own event for live-region and pane views.
        if (manager != null && manager.isEnabled) view.parent?.notifySubtreeAccessibilityStateChanged(view, view, changeType)
    }
}

interface RegisterEntry

class LifecycleRegister(@JvmField val onChange: Runnable) {
    @JvmField val entries = CopyOnWriteArrayList<RegisterEntry>()

    fun removeEntry(entry: RegisterEntry) {
        entries.remove(entry)
        onChange.run()
    }
}
