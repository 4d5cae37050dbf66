// Stand-in for the exchange renderer's small follow-up tasks (R8-merged): kind 20 follows a
// creative's message, which has nothing more to do here.
package app.dispatch

class IndexedTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
