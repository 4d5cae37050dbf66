// Stand-in for a font loader's callback (a bundled library's internal): hears the loaded typeface.
package app.fonts

import android.graphics.Typeface

fun interface TypefaceCallback {
    fun onTypefaceLoaded(typeface: Typeface)
}
