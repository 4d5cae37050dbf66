// Stand-in for a collections library's sequence source.
package sequencesupport

interface SequenceSource : Sequence<Any?>
