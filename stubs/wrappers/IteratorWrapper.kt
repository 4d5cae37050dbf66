// Stand-in for a collections library's read-only view of an iterator.
package wrappers

class IteratorWrapper(private val iterator: Iterator<Any?>) : Iterator<Any?> by iterator
