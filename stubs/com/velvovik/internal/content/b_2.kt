// Stand-in for the mediation SDK's full-screen content holder (not rebuilt): h names it in the log.
package com.velvovik.internal.content

object b_2 {
    @JvmField val h = "FullscreenContent"
}
