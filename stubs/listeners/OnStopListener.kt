// Stand-in for the animation library's listener type (renamed), used for starts and ends alike.
package listeners

fun interface OnStopListener {
    fun onStop()
}
