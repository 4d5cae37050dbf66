// Stand-in for the stdlib's line iterator over a reader held by a sequence.
package readers

import app.util2.IterableSequence
import java.io.BufferedReader

class LinesIterator(private val sequence: IterableSequence<*>) : Iterator<String> {
    private var line: String? = null
    private var done = false

    override fun hasNext(): Boolean {
        if (line == null && !done) {
            line = (sequence.source as BufferedReader).readLine()
            done = line == null
        }
        return line != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        return line!!.also { line = null }
    }
}
