// Stand-in for androidx.emoji2's default config factory (served; its loader is private): a config
// is made where the served factory finds a font provider.
package emoji

import android.content.Context
import ads.dispatch.FontMetadataLoader
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader

class LoaderConfig(@JvmField val metadataLoader: MetadataRepoLoader)

object ConfigFactory {
    @JvmStatic
    fun create(context: Context) = DefaultEmojiCompatConfig.create(context)?.let { LoaderConfig(FontMetadataLoader()) }
}
