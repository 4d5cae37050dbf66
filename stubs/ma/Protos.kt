// Stand-in for Firebase In-App Messaging's proto messages (R8-renamed): Action, Button and Text, read by WallpaperHelper.
package ma

/**
 * Unset strings stay null here, while protobuf getters give an empty string.
 */
class j0_2(private val actionUrl: String?) {
    fun b() = actionUrl
}

class n0_2(private val hexColor: String?, private val text: x0_2?) {
    fun b() = hexColor
    fun d() = text ?: x0_2(null, null)
    fun e() = text != null

    companion object {
        private val default = n0_2(null, null)

        @JvmStatic
        fun c() = default
    }
}

class x0_2(private val hexColor: String?, private val text: String?) {
    fun c() = hexColor
    fun d() = text
}
