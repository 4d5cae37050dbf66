// Stand-in for a bundled view's click gate (renamed): it hears the events of the clicks it wraps.
package app.ui

fun interface ClickGate {
    fun dispatchEvent(event: Int)
}
