// R8 grab-bag of static helpers that landed in this package (not Glide).
package com.bumptech.glide

object c_2 {
    // Guava Preconditions.checkArgument
    fun f(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
