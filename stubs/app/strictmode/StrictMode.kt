// Stand-in for androidx.fragment's strict mode (fragment 1.3.6 has none): a policy violation and
// the default policy.
package app.strictmode

/**
 * Holds no Fragment, unlike androidx.fragment's Violation, which keeps the Fragment it concerns.
 */
open class PolicyViolation(message: String?) : RuntimeException(message)

object StrictModeChecks {
    @JvmField val defaultPolicy = Any()
}
