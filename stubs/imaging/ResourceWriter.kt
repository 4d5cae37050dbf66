// Stand-in for a Glide-like resource encoder; its options are Glide's own (served).
package imaging

import java.io.File

typealias DecodeOptions = com.bumptech.glide.load.Options

interface ResourceWriter {
    fun getWriteStrategy(o: DecodeOptions): Int

    fun write(o: Any, file: File, options: DecodeOptions): Boolean
}
