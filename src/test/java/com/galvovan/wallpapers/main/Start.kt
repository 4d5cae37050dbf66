/*
 * Walks the launch flow from SplashActivity and prints the class of every screen it reaches. It
 * follows each recorded start until none comes within 3 000 ms or a start has no component. On
 * LoginActivity it prints the slide count and taps Skip, so the walk goes on to the guest's home
 * screen. The server is stopped in finally, so a failure partway through still stops it.
 */
package com.galvovan.wallpapers.main

import com.galvovan.wallpaperx.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The start: `mvn -B test -Dtest=Start` launches SplashActivity with the backend stand-in up and
// prints each screen it reaches, then skips sign-in as a new user would.
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = AppRun.backend()
        AppRun.providers()
        try {
            var screen: android.app.Activity = AppRun.open(SplashActivity::class.java)
            println("screen: ${screen.javaClass.simpleName}")
            while (true) {
                // A null from nextStarted ends the walk.
                val next = AppRun.nextStarted(screen, 3_000) ?: break
                // A system screen (the notification permission prompt) ends the walk.
                if (next.component == null) break
                screen = AppRun.follow(next)
                println("screen: ${screen.javaClass.simpleName}")
                if (screen is LoginActivity) {
                    println("  slides: ${screen.sliderAdapter.itemCount}; tapping Skip")
                    screen.findViewById<android.view.View>(R.id.skip).performClick()
                }
            }
        } finally {
            server.stop(0)
        }
    }
}
