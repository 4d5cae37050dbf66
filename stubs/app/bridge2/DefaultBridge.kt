// Stand-in for an ad SDK's default bridge (not rebuilt): it has nothing to run or start.
package app.bridge2

import app.bridge.Resolver
import app.content.ContentDecoder
import app.content.ContentSource
import app.params.RequestParams
import app.requests.RequestOptions
import app.tasks.TaskHandle

class DefaultBridge : Bridge {
    override fun execute(path: String, method: String, params: RequestParams, onData: Function1<*, *>, content: ContentSource, decoder: ContentDecoder, resolver: Resolver): Any? = null

    override fun start(path: String, list: List<*>, options: RequestOptions): TaskHandle? = null
}
