// Stand-in for the mediation SDK's app-level network keys (not rebuilt): the AdMob app id (h) and the AppLovin key (j).
package com.velvovik.internal

class a_2(@JvmField val h: String?, @JvmField val j: String?)
