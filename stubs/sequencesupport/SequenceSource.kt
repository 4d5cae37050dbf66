// Stand-in for a collections library's sequence source.
package sequencesupport

import sequences.ItemSequence

interface SequenceSource : ItemSequence<Any?>
