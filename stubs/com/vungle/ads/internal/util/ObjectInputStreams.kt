// Stand-in for the Vungle SDK's object input stream provider.
package com.vungle.ads.internal.util

import java.io.InputStream
import java.io.ObjectInputStream

interface n_2 {
    fun provideObjectInputStream(stream: InputStream): ObjectInputStream
}

object o_2 {
    fun a(stream: InputStream) = ObjectInputStream(stream)
}
