// Stand-in for the Yandex Mobile Ads SDK's font provider interface (not rebuilt).
package fonts

import android.graphics.Typeface

interface TypefaceProvider {
    fun getRegular(): Typeface?

    fun getBold(): Typeface?

    fun getMedium(): Typeface?

    fun getLight(): Typeface?
}
