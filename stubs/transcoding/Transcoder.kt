// Stand-in for a Glide-like resource transcoder.
package transcoding

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

interface Transcoder {
    fun getOutputFormat(resource: Resource<*>, options: Options): Resource<*>
}
