// Stand-in for Firebase In-App Messaging's Action.Builder (R8-renamed): b is the action URL, c the button.
package p6

class q_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
}
