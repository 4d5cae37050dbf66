// Stand-ins for a billing library's processor state (connection, retry delay, history query) and its history task;
// billing reaches no store here.
package billing

import java.util.Date

abstract class BillingManager {
    @JvmField var retryDelayMs = 1000L
    @JvmField var queryStarted = false

    abstract fun isConnected(): Boolean

    abstract fun reconnect()

    abstract fun reportError(code: Int, error: Throwable)

    companion object {
        @JvmField val referenceDate = Date(0)
    }
}

class BillingQueryTask(private val manager: BillingManager) {
    fun execute(vararg params: Void?) {
        manager.queryStarted = true
    }
}
