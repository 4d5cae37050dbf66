// Stand-in for the mediation SDK's weak task holder (not rebuilt).
package com.velvovik.internal

import java.lang.ref.WeakReference

class WeakHolder(@JvmField var ref: WeakReference<Runnable>?, @JvmField val kind: Int)
