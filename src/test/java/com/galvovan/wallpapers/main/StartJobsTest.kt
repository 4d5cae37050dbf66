/*
 * Checks where launch and the home screen lead. SplashActivity picks the next screen from the
 * saved user and the saved slides, Skip on login signs in as a guest, and home has tabs, buttons
 * and a double-back exit. Each test gets a server from AppRun.backend as its fields initialise,
 * with AppRun.providers right after, and stop closes it after the test. Starts are read from
 * Robolectric's recorded intents. idle advances the main looper's clock for the timed steps.
 */
package com.galvovan.wallpapers.main

import android.content.Intent
import android.os.Looper
import android.view.View
import util.getAppPreferences
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpaperx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// Launch, skip and home, through the real screens with the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server.
     */
    private val server = AppRun.backend().also { AppRun.providers() }
    private val prefs = getAppPreferences(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop(0)

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due; no real time
     * passes.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun launchRoutesByUserAndSavedSlides() {
        // A new user: the slides are fetched and saved, then login opens.
        val first = AppRun.nextStarted(AppRun.open(SplashActivity::class.java))!!
        // The first start after launch must be login, because no user is saved yet.
        assertEquals(LoginActivity::class.java.name, first.component!!.className)
        // SLIDE_WALLS is the key the fetched slides are saved under; non-empty data shows the
        // fetch was stored.
        assertTrue(prefs.getSavedResponse("SLIDE_WALLS").data.isNotEmpty())

        // Saved slides: login opens at once, with no backend.
        server.stop(0)
        // The slides saved above are still there, so splash must route without reaching the
        // server.
        val again = AppRun.open(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // The UPDATE action opens the store page first; a signed-in user then goes home.
        prefs.saveUser(User(3, "uid-3", "Ann", "ann@example.org", ""))
        // Opened after saveUser with action UPDATE, so two starts are recorded: the store page and
        // home.
        val splash = AppRun.open(SplashActivity::class.java, Intent("UPDATE"))
        // (Robolectric hands out the latest start first.)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The store intent carries a market URI with the app's package id.
        assertEquals("market://details?id=com.galvovan.wallpapers", shadowOf(splash).nextStartedActivity.data.toString())
    }

    @Test
    fun skipOpensHomeAsGuest() {
        // Login is opened directly, not through splash.
        val login = AppRun.open(LoginActivity::class.java)
        login.findViewById<View>(R.id.skip).performClick()
        val home = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // NEW_TASK together with CLEAR_TASK, and no other flag, so home replaces login's task and
        // back cannot return to login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
        // Skip saves a guest user whose userId is "0".
        assertEquals("0", prefs.getUser().userId)
    }

    @Test
    fun homeTabsButtonsAndBack() {
        val home = AppRun.open(HomeActivity::class.java)
        val tabs = home.binding.navigationBar
        // Home opens on page 1, the middle of the three tabs.
        assertEquals(1, home.binding.viewPager.currentItem)

        // Category tab: its page and its highlight, the Home tab's highlight gone.
        tabs.getChildAt(0).performClick()
        // Gives the tab switch 500 ms of looper time before the page is checked.
        idle(500)
        assertEquals(0, home.binding.viewPager.currentItem)
        // selection marks the chosen tab: VISIBLE on the new tab, INVISIBLE rather than GONE on
        // the old one.
        assertEquals(View.VISIBLE, tabs.getChildAt(0).findViewById<View>(R.id.selection).visibility)
        assertEquals(View.INVISIBLE, tabs.getChildAt(1).findViewById<View>(R.id.selection).visibility)
        tabs.getChildAt(2).performClick()
        idle(500)
        assertEquals(2, home.binding.viewPager.currentItem)

        // Favourites, profile (a guest goes to login) and search.
        for ((id, screen) in listOf(R.id.ivFavorite to FavoriteActivity::class.java, R.id.profile to LoginActivity::class.java, R.id.search to SearchActivity::class.java)) {
            // Each click records one start, and it is consumed at once, so each assertion sees
            // only its own button's start.
            home.findViewById<View>(id).performClick()
            // profile leads to LoginActivity because no user is saved in this test.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        // Back once shows the toast; after 2 s it must be pressed twice again; twice exits.
        home.onBackPressed()
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast())
        // 2100 ms is past the 2 s window, so the first press has expired.
        idle(2100)
        // This counts as a new first press, so the screen stays open.
        home.onBackPressed()
        assertFalse(home.isFinishing)
        // A second press inside the window finishes the activity.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
