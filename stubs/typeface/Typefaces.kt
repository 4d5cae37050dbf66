// Stand-ins for androidx.core's private typeface helpers: the style extractor of font entries, and TypefaceCompat's
// implementation, resource key and cache.
package typeface

import android.content.res.Resources
import android.graphics.Typeface
import android.util.LruCache
import app.network.MultiplexHandler

interface FontStyleAccessor {
    fun getWeight(entry: Any): Int

    fun isItalic(entry: Any): Boolean
}

object TypefaceHelper {
    @JvmField val impl = MultiplexHandler(7)
    @JvmField val typefaceCache = LruCache<String, Typeface>(16)

    @JvmStatic
    fun createResourceUid(resources: Resources, id: Int, path: String?, cookie: Int, style: Int) =
        "${resources.getResourcePackageName(id)}-$path-$cookie-$id-$style"
}
