// Stand-in for the iterator of a generated sequence: start(scope) first, then end(previous), up to count items or a null.
package app.collect

import scopes.WorkScope
import collectors.Collector

class LazySequenceIterator(private val sequence: LazySequence, scope: WorkScope?, collector: Collector?) : Iterator<Any?> {
    private var taken = 0
    private var nextValue: Any? = sequence.start.invoke(scope)

    override fun hasNext() = nextValue != null && taken < sequence.count

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val value = nextValue
        taken++
        nextValue = if (taken < sequence.count) sequence.end.invoke(value) else null
        return value
    }
}
