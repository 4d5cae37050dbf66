/*
 * Shared helpers for the screen tests. backend() starts the local server and publishes its base
 * address as a system property, and providers() creates the content providers. open and follow
 * build activities through their full lifecycle. until and nextStarted wait for asynchronous work
 * by draining Robolectric's main looper over and over, sleeping in real time between passes so
 * network threads can post their replies. Tests call backend() and then providers() before opening
 * any screen.
 */
package com.galvovan.wallpapers.main

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import java.time.Duration

// Runs the app's screens as a user meets them: the backend stand-in on a free port, the process
// started as Android starts it, each screen built from the intent the previous one started.
object AppRun {
    /**
     * Port 0 lets the system choose a free port. Tests read the address back from the property, so
     * this must run before they use it.
     */
    fun backend(): HttpServer = BackendServer.start(0).also {
        System.setProperty("galvovan.backend", "http://127.0.0.1:${it.address.port}")
    }

    // What Android does as the process starts and Robolectric skips: creates the merged manifest's
    // content providers, highest initOrder first (Firebase, androidx.startup, the process lifecycle).
    fun providers() {
        val context = RuntimeEnvironment.getApplication()
        // sortedByDescending is stable, so providers with the same initOrder keep their manifest
        // order.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers!!
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
    }

    // Lets the main looper run until the screen starts another one (network answers come through it).
    fun nextStarted(activity: Activity, millis: Long = 10_000): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // idle() runs only tasks that are already due; the sleep then gives background threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            // Peeks first so that the intent is removed only once it exists. Returns null when
            // time runs out.
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            Thread.sleep(10)
        }
        return null
    }

    // Runs the main looper (clock and network answers) until the check holds, or fails after 10 s.
    fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Fails the test with an assertion after 10 s instead of hanging.
            assertTrue(System.currentTimeMillis() < end)
            // idleFor also moves the looper clock forward by 20 ms, so delayed posts become due
            // without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    // What a pull's spinner calls once it has settled (Robolectric runs no view animation to its end).
    fun refresh(s: SwipeRefreshLayout) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(s) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * setup() runs create, start, post-create, resume and visible; a null intent launches the
     * activity plainly.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    // The screen the intent opens, built and shown.
    fun follow(intent: Intent): Activity =
        open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}
