// Stand-in for Glide's data-URL loader as R8 merged it: Glide's DataUrlLoader over the handler's decoder.
package handlerloader

import app.network.MultiplexHandler
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream

class HandlerModelLoader(handler: MultiplexHandler) : ModelLoader<Any, InputStream> by DataUrlLoader<Any, InputStream>(
    object : DataUrlLoader.DataDecoder<InputStream> {
        override fun decode(uri: String) = MultiplexHandler.decodeDataUrl(uri)

        override fun close(data: InputStream) = data.close()

        override fun getDataClass() = InputStream::class.java
    })
