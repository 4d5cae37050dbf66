/*
 * A Robolectric test that drives the whole app through its ads flow. It starts the backend and the
 * providers, opens screens with foreground so the process lifecycle sees the app come up and go
 * down, and reads the ad managers' log output to see what happened. The steps must run in this
 * order: the app-open ad only loads on the first return to the foreground and shows on a later
 * one, and the purchase only takes effect on the next screen that is opened.
 */
package app.ads3

import android.app.Activity
import android.os.Looper
import com.galvovan.wallpapers.app.Galvovan
import util.getAppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.galvovan.wallpapers.main.AppRun
import com.galvovan.wallpapers.main.HomeActivity
import java.time.Duration

// The mediation manager that the app starts serves interstitials and, once it is ready,
// app-open ads whenever the app comes to the foreground; a user with a purchase gets none.
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Runs the main-looper tasks due within the next second, so ad callbacks posted to the main
     * thread have happened before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // Brings the app to the foreground with a new screen, then sends it to the background.
    private fun <T : Activity> foreground(screen: Class<T>): T {
        // setup takes the screen through create, start and resume; the pause and stop below move
        // the app to the background.
        val controller = Robolectric.buildActivity(screen).setup()
        idle()
        controller.pause().stop()
        idle()
        return controller.get()
    }

    /**
     * ShadowLog keeps every message logged under a tag, oldest first.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun interstitialsAndAppOpenAdsReachOnlyAUserWithoutPurchase() {
        // The returned server is stopped at the end of the test.
        val server = AppRun.backend()
        AppRun.providers()
        idle()
        // A screen with ads loads an interstitial as it opens; back from a wallpaper it shows it, as
        // AdAwareActivity.onActivityResult does.
        val ads = foreground(HomeActivity::class.java).adsUtil
        assertTrue(Galvovan.adsManager.isInterstitialReady)
        Galvovan.adsManager.showInterstitialAd(ads.activity, ads.interstitialListener)
        idle()
        assertEquals("Interstitial Ad received Close", logs("CAS").last())
        // Showing used up the loaded interstitial, and no other one has loaded yet.
        assertFalse(Galvovan.adsManager.isInterstitialReady)

        // The first time the app came to the foreground an app-open ad loaded; the next time it shows.
        // (An earlier test's app may still listen to the process lifecycle, hence distinct.)
        foreground(Activity::class.java)
        // The first return to the foreground only finds the ad still loading; this return shows
        // it.
        assertEquals(listOf("The app open ad is not ready yet.", "Will show ad."), logs("AppOpenAdManager").distinct())
        // Once it is closed the next one loads, and shows the time after.
        foreground(Activity::class.java)
        assertEquals("Will show ad.", logs("AppOpenAdManager").last())

        getAppPreferences(RuntimeEnvironment.getApplication()).setPurchased("lifetime", true)
        // Only the messages logged after this point are checked for the purchased user.
        val before = logs("AppOpenAdManager").size
        foreground(HomeActivity::class.java)
        // With the purchase recorded, opening a screen with ads no longer loads an interstitial.
        assertFalse(Galvovan.adsManager.isInterstitialReady)
        assertTrue("The app open ad is already showing." in logs("AppOpenAdManager").drop(before))
        server.stop(0)
    }
}
