// Stand-ins for androidx.core's accessibility-delegate helpers (ViewCompat's change notice is package-private there)
// and its menu host helper (core 1.7+): entries that lifecycle observers add and remove.
package app.util2

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import java.util.concurrent.CopyOnWriteArrayList

typealias ViewDelegate = AccessibilityDelegateCompat

object ViewTagSupport {
    @JvmStatic
    fun getDelegate(view: View): ViewDelegate? = ViewCompat.getAccessibilityDelegate(view)

    @JvmStatic
    fun setDelegate(view: View, delegate: ViewDelegate) = ViewCompat.setAccessibilityDelegate(view, delegate)

    @JvmStatic
    fun notifyStateChanged(changeType: Int, view: View) {
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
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
