// Stand-in for a Glide-like resource encoder; its options are Glide's own (served).
package imaging

import com.bumptech.glide.load.Options
import java.io.File

interface ResourceWriter {
    fun getWriteStrategy(o: Options): Int

    fun write(o: Any, file: File, options: Options): Boolean
}
