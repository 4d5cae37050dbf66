// Stand-in for a lifecycle-package holder of an item callback (R8-renamed).
package androidx.lifecycle

class z0_2(@JvmField val f: Function1<*, *>)
