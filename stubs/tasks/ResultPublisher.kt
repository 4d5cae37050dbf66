// Stand-in for a bundled library's result publisher (internal): hands a result to its listener.
package tasks

import java.io.Serializable

class ResultPublisher(private val listener: (Serializable) -> Unit) {
    companion object {
        fun publish(publisher: ResultPublisher, result: Serializable) = publisher.listener(result)
    }
}
