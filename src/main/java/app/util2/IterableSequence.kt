package app.util2

import android.view.ViewGroup
import readers.LinesIterator
import sequences.BlockIterator
import java.io.BufferedReader

// kind selects what source holds: 0 a view group, 1 an iterable, 2 a reader, 3 a builder block, else an iterator
class IterableSequence<T>(@JvmField val source: Any, @JvmField val kind: Int) : Sequence<T> {

    /**
     * The reader is held as source with kind 2. LinesIterator receives this sequence, not the
     * reader itself.
     */
    constructor(reader: BufferedReader) : this(reader, 2)

    override operator fun iterator(): Iterator<T> {
        when (kind) {
            0 -> return ArrayIterator(source as ViewGroup, 0) as Iterator<T>
            // Kinds 0 to 3 build a fresh iterator on each call. The final branch hands back the
            // same stored iterator every time, so that kind can be walked only once.
            1 -> return (source as Iterable<T>).iterator()
            2 -> return LinesIterator(this) as Iterator<T>
            3 -> {
                val iterator = BlockIterator()
                iterator.nextStep = com.bumptech.glide.d_2.n(iterator, iterator, source as (Any?, Any?) -> Any?)
                return iterator as Iterator<T>
            }
            else -> return source as Iterator<T>
        }
    }

}
