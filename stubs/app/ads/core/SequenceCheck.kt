// Stand-in for androidx.core's private text-direction algorithm: 0 true, 1 false, anything else unknown.
package app.ads.core

interface SequenceCheck {
    fun check(seq: CharSequence, start: Int): Int
}
