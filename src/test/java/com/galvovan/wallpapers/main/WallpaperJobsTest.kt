/*
 * Opens a wallpaper as a user would, from the first free card on Home. It then drives each action
 * of WallpaperActivity and checks what reaches Robolectric's shadows: WallpaperManager bitmaps,
 * DownloadManager requests, started intents, toasts, dialogs and log lines. idleUntil mixes looper
 * time with real sleeps until a condition holds or a deadline passes. cards, sheet and choose
 * build on it to wait for lists and dialogs. Each test starts its own server as its fields
 * initialise and stops it afterwards.
 */
package com.galvovan.wallpapers.main

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.getAppPreferences
import app.wallpaper.ui.WallpaperAdapter
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpaperx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// The wallpaper screen's actions (apply, download, share, like, report, details), on a wallpaper opened from Home's list as a user would.
@RunWith(RobolectricTestRunner::class)
class WallpaperJobsTest {
    private val server = AppRun.backend().also { AppRun.providers() }

    @After
    fun stop() = server.stop(0)

    /**
     * Never throws on timeout: it returns and leaves the next assert to fail. With the default
     * done it waits out the whole period, as idleUntil(1000) does.
     */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean = { false }) {
        // The deadline is in wall-clock time, so work on other threads gets up to millis of real
        // time to finish.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // Frames come with the clock: the nested pages are laid out then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Each pass moves the looper 20 ms and sleeps at least 10 ms of real time, so looper
            // time runs ahead of real time.
            Thread.sleep(10)
        }
    }

    /**
     * Collects every RecyclerView in the tree, depth first with the root first; because a
     * RecyclerView is also a ViewGroup, nested lists are found too.
     */
    private fun lists(root: View): List<RecyclerView> = listOfNotNull(root as? RecyclerView) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    // The wallpapers a screen lists, once loaded.
    private fun cards(screen: android.app.Activity, millis: Long = 10_000): List<WallpaperAdapter.Holder> {
        var cards = emptyList<WallpaperAdapter.Holder>()
        idleUntil(millis) {
            // Only lists whose adapter is a WallpaperAdapter count, and only their attached
            // children are taken, so items off screen are left out.
            cards = lists(screen.window.decorView).filter { it.adapter is WallpaperAdapter }
                .flatMap { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) as WallpaperAdapter.Holder } }
            // Stops as soon as any card is laid out; on timeout the empty list is returned.
            cards.isNotEmpty()
        }
        return cards
    }

    // Home's first free wallpaper, tapped: the wallpaper screen it opens, its image loaded.
    private fun openWallpaper(): WallpaperActivity {
        val home = AppRun.open(HomeActivity::class.java)
        // A GONE lock marks a free wallpaper; first throws if no free card is laid out.
        cards(home).first { it.lock.visibility == View.GONE }.card.performClick()
        val screen = AppRun.follow(shadowOf(home).nextStartedActivity) as WallpaperActivity
        // The image counts as loaded once progressView is gone.
        idleUntil { screen.binding.progressView.visibility == View.GONE }
        return screen
    }

    private fun sheet(): android.app.Dialog {
        // Waits for the latest dialog to be showing; on timeout it is returned as it is, which may
        // be null.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    // The sheet the button opens, its option picked and confirmed.
    private fun choose(button: View, option: Int) {
        button.performClick()
        // sheet is called for each lookup, so each one waits for and uses the latest dialog.
        sheet().findViewById<View>(option).performClick()
        sheet().findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun applySetsTheChosenScreen() {
        val screen = openWallpaper()
        // Only the home screen was chosen, so FLAG_SYSTEM gets a bitmap and FLAG_LOCK stays null.
        choose(screen.binding.applyButton, R.id.homeScreen)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wallpaper applied!", ShadowToast.getTextOfLatestToast())
        val manager = shadowOf(WallpaperManager.getInstance(screen))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        // The progress overlay is already gone by the time the toast has shown.
        assertEquals(View.GONE, screen.binding.progressLayout.visibility)

        // With no image yet, the lock screen keeps its wallpaper and the progress goes.
        screen.binding.wallpaperView.setImageDrawable(null)
        choose(screen.binding.applyButton, R.id.lockScreen)
        idleUntil { screen.binding.progressLayout.visibility == View.GONE }
        assertEquals(View.GONE, screen.binding.progressLayout.visibility)
        // The lock screen still has no bitmap: with no drawable, nothing was set.
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun downloadEnqueuesTheChosenQualityAfterTheInterstitial() {
        val screen = openWallpaper()
        choose(screen.binding.downloadButton, R.id.mediumQuality)
        // Reads the first enqueued request, index 0, through the shadows of DownloadManager and of
        // its Request.
        val request = shadowOf(shadowOf(screen.getSystemService(DownloadManager::class.java)).getRequest(0))
        // Medium quality downloads the thumbnail URL.
        assertEquals(screen.wallpaperItem.thumbnail, request.uri.toString())
        // The file goes to a fixed folder under Pictures, with a name that starts with Wallpaper_.
        assertTrue(request.destination.path!!.contains("/Pictures/Galvovan Wallpapers/Wallpaper_"))
        // The sheet has closed once the download is enqueued.
        assertFalse(sheet().isShowing)
        // A wait of 1 s with no condition, so the interstitial has time to log.
        idleUntil(1000)
        // The ad show is checked by its exact message under the CAS log tag.
        assertTrue("Interstitial Ad shown from Interstitial" in ShadowLog.getLogsForTag("CAS").map { it.msg })
    }

    @Test
    fun shareSendsTheImageLink() {
        val screen = openWallpaper()
        screen.binding.shareButton.performClick()
        // Share starts a chooser, and the ACTION_SEND intent travels inside it as EXTRA_INTENT.
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the image URL.
        assertEquals(screen.wallpaperItem.image, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun likeTogglesTheFavourite() {
        val prefs = getAppPreferences(RuntimeEnvironment.getApplication())
        // Signed in as uid-3 before Home opens, so the like is stored for that user.
        prefs.saveUser(User(3, "uid-3", "Ann", "ann@example.org", ""))
        // A liked heart is the btn_star_big_on drawable, recognised by the resource id it was
        // created from.
        fun liked(screen: WallpaperActivity) =
            shadowOf(screen.binding.reactionView.drawable).createdFromResId == android.R.drawable.btn_star_big_on
        // Opens a new FavoriteActivity and counts its cards, waiting at most 2 s; a list that
        // stays empty counts as zero.
        fun favourites() = cards(AppRun.open(FavoriteActivity::class.java), 2000).size

        val screen = openWallpaper()
        assertFalse(liked(screen))
        screen.binding.reactionView.performClick()
        idleUntil(2000)
        // One favourite shows that the like reached the server.
        assertEquals(1, favourites())
        // Opened again, the heart shows the like that the server keeps.
        val again = openWallpaper()
        idleUntil { liked(again) }
        assertTrue(liked(again))
        again.binding.reactionView.performClick()
        idleUntil(1000)
        // One second after the second tap the heart is off again.
        assertFalse(liked(again))
        // No favourites are left once the like is removed.
        assertEquals(0, favourites())
    }

    @Test
    fun reportSheetLinksCarryTheId() {
        val screen = openWallpaper()
        // This click brings up the sheet whose report text is read below.
        screen.binding.likeButton.performClick()
        // The report text must be a Spanned for its links to be read as URLSpans; plain text makes
        // the cast fail.
        val report = sheet().findViewById<TextView>(R.id.report).text as Spanned
        val links = report.getSpans(0, report.length, URLSpan::class.java).map { it.url }
        // Every link must carry the URL-encoded "wallpaper <id>:", so id 42 gives
        // wallpaper%2042%3A; an empty list fails too.
        assertTrue(links.isNotEmpty() && links.all { "wallpaper%20${screen.wallpaperItem.id}%3A" in it })
        sheet().findViewById<View>(R.id.close).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun imageTapShowsDetailsAndBackReturns() {
        val screen = openWallpaper()
        screen.binding.wallpaperView.performClick()
        // design_bottom_sheet is Material's bottom sheet container. Its first child is the sheet's
        // content, and the content's first child is the title.
        val details = sheet().findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet).getChildAt(0) as ViewGroup
        assertEquals("Wallpaper details", (details.getChildAt(0) as TextView).text)
        // The control rows are drawn over the image, not below its card.
        val rows = listOf(screen.binding.backButton.parent, screen.binding.applyButton.parent.parent)
        // A z at least as high as the image card's draws the rows above it; the apply row sits two
        // levels above its button.
        assertTrue(rows.all { (it as View).z >= screen.binding.imageCard.z })
        screen.binding.backButton.performClick()
        // The back button finishes the screen.
        assertTrue(screen.isFinishing)
    }
}
