// Stand-in for an rx-like helper that rethrows errors no caller should swallow.
package app.shared

object Helpers {
    @JvmStatic
    fun rethrowIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) throw t
    }
}
