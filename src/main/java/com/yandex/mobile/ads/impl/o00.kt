/*
 * Supplies typefaces found through g80.a with the stored context. When that lookup or the chosen
 * font is null, regular, medium and light return null, while bold falls back to
 * Typeface.DEFAULT_BOLD.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import android.graphics.Typeface
import fonts.TypefaceProvider

class o00(
    context: Context
) : TypefaceProvider {

    private val a: Context = context

    override fun getRegular(): Typeface? {
        return g80.a(a)?.d()
    }

    @Deprecated("")
    fun getRegularLegacy(): Typeface? = getRegular()

    override fun getBold(): Typeface? {
        return g80.a(a)?.a() ?: Typeface.DEFAULT_BOLD
    }

    override fun getMedium(): Typeface? {
        return g80.a(a)?.c()
    }

    override fun getLight(): Typeface? {
        return g80.a(a)?.b()
    }
}
