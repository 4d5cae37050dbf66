// Stand-in for a Glide-like resource transcoder.
package transcoding

import loading.LoadOptions
import resources.Resource

interface Transcoder {
    fun getOutputFormat(resource: Resource, options: LoadOptions): Resource
}
