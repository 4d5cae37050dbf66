// Stand-in for the androidx internal that LifecycleStateObserver serves (a MenuHostHelper-like list of entries).
package app.util2

import java.util.concurrent.CopyOnWriteArrayList

interface RegisterEntry

class LifecycleRegister(val onChange: Runnable) {
    val entries = CopyOnWriteArrayList<RegisterEntry>()

    fun removeEntry(entry: RegisterEntry) {
        entries.remove(entry)
        onChange.run()
    }
}
