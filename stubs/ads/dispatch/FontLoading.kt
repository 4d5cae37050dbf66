// Stand-ins for androidx.emoji2's font-request loading internals (R8-renamed and merged; the served
// emoji2 keeps them private): the init task, the font metadata loader and its load callback.
package ads.dispatch

import android.content.Context
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

class FontLoaderTask(@JvmField val context: Context)

/**
 * load fails at once on the caller's thread and never uses lock or executor, unlike emoji2's font
 * request loader, which fetches the font on a background executor.
 */
class FontMetadataLoader : MetadataRepoLoader {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null

    // There is no font provider here to fetch the emoji font from.
    override fun load(callback: MetadataRepoLoaderCallback) = callback.onFailed(IllegalStateException("No emoji font provider"))
}

// Hands the result on, then shuts down the loader's executor.
class FontLoadCallback(private val callback: MetadataRepoLoaderCallback, private val executor: ThreadPoolExecutor) :
    MetadataRepoLoaderCallback() {
    override fun onLoaded(repo: MetadataRepo) = try {
        callback.onLoaded(repo)
    } finally {
        executor.shutdown()
    }

    override fun onFailed(error: Throwable?) = try {
        callback.onFailed(error)
    } finally {
        executor.shutdown()
    }
}
