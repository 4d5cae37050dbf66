// Stand-in for a bundled library's call settings (internal): the kind a reward callback takes by default.
package config

class AppSettings private constructor() {
    val kindOfCall = 0

    companion object {
        private val settings = AppSettings()

        @JvmStatic
        fun get() = settings
    }
}
