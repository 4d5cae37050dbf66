// Stand-in for the injected promo dialog's gate and string decoders: its strings stay encoded, so the gate keeps the dialog shut.
package com.activity

import android.graphics.Color

object DialogGate {
    @JvmStatic
    fun guardValue() = -1
}

object Decoder {
    @JvmStatic
    fun guardValue() = -1

    @JvmStatic
    fun decode(table: ShortArray?, offset: Int, length: Int, key: Int): String =
        throw UnsupportedOperationException("the dialog's strings stay encoded")

    @JvmStatic
    fun parseColor(color: String) = Color.parseColor(color)
}

object RangeDecoder {
    @JvmStatic
    fun decode(table: ShortArray?, offset: Int, length: Int, key: Int) = Decoder.decode(table, offset, length, key)
}

object SegmentDecoder {
    @JvmStatic
    fun decode(table: ShortArray?, offset: Int, length: Int, key: Int) = Decoder.decode(table, offset, length, key)
}

object SliceDecoder {
    @JvmStatic
    fun decode(table: ShortArray?, offset: Int, length: Int, key: Int) = Decoder.decode(table, offset, length, key)
}
