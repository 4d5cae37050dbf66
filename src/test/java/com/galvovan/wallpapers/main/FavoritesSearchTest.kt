/*
 * Drives the favourites and search screens end to end under Robolectric. Each test opens a screen
 * through AppRun and acts on it with clicks, editor actions and synthetic touch drags. It then
 * waits on the main looper or on AppRun's until before asserting on adapter contents and view
 * visibilities. Likes are seeded straight over HTTP by like, at the base URL held in the
 * galvovan.backend system property, and a signed-in user is set by saving a User in the
 * preferences before the screen opens. Some tests stop the server partway through to reach the
 * offline paths.
 */
package com.galvovan.wallpapers.main

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import util.getAppPreferences
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpapers.main.AppRun.until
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
import java.net.URL
import java.time.Duration

// Favourites, search by text and search by colour, through the real screens with the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class FavoritesSearchTest {
    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own server, and
     * providers runs right after backend, before any screen opens.
     */
    private val server = AppRun.backend().also { AppRun.providers() }
    /**
     * Preferences for the Robolectric application; a saveUser here sets the user that the next
     * opened screen starts with.
     */
    private val prefs = getAppPreferences(RuntimeEnvironment.getApplication())

    /**
     * Runs after each test, even a failed one, so no running server carries into the next; tests
     * that went offline have already called stop once.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * Sets a like without the UI, with user and wallpaper ids as query parameters; readText
     * performs the GET, and an error status throws and fails the test. User "0" is the id a
     * skipped guest gets, as skipOpensHomeAsGuest shows.
     */
    private fun like(user: String, id: Int) = URL("${System.getProperty("galvovan.backend")}/api/like?user_id=$user&wallpaper_id=$id").readText()

    /**
     * The holder at that adapter position must already be laid out, else
     * findViewHolderForAdapterPosition gives null and the !! throws.
     */
    private fun tap(list: RecyclerView, position: Int, id: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()

    /**
     * Takes the next recorded start from the application and consumes it; a start without a
     * component, such as an implicit intent, makes the !! throw.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

    // A finger drags down from the top of the view and lets go.
    private fun pull(view: View) {
        // One down time for every event, so the four events form a single gesture.
        val t = SystemClock.uptimeMillis()
        // y goes 10, 60, 900, 900 while x stays 50, so only vertical motion counts; the first move
        // starts the drag and the long one lets SwipeRefreshLayout start refreshing, as the
        // isRefreshing check after each pull shows.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        }
    }

    // A premium wallpaper's tap showed the sheet: its Upgrade opens PremiumActivity.
    private fun upgrade(activity: AppCompatActivity) {
        // Runs pending main-looper work so the sheet's fragment transaction has committed before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by its tag "DSA"; if no such fragment exists, the cast of null
        // throws.
        val sheet = activity.supportFragmentManager.findFragmentByTag("DSA") as DialogFragment
        // R.id.upgrade is looked up in the sheet's shown Dialog, not in the activity.
        sheet.dialog!!.findViewById<View>(R.id.upgrade).performClick()
        assertEquals(PremiumActivity::class.java.name, started())
    }

    @Test
    fun favouritesForSignedInUserOnly() {
        // A guest sees the empty layout, and no request brings the guest's likes.
        like("0", 1)
        val home = AppRun.open(HomeActivity::class.java)
        home.findViewById<View>(R.id.ivFavorite).performClick()
        // The start recorded by the favourite button is followed and cast, so a start of any other
        // screen fails here.
        val guest = AppRun.follow(shadowOf(home).nextStartedActivity) as FavoriteActivity
        // The test waits in real time and then in looper time, so a reply that would list the
        // guest's like has had time to arrive before zero items is asserted.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, guest.wallpaperAdapter.itemCount)
        assertEquals(View.VISIBLE, guest.binding.emptyLayout.visibility)
        // A guest's pull ends at once.
        pull(guest.binding.swipeRefreshLayout)
        // The drag has started a refresh; the guest path must end it without fetching.
        assertTrue(guest.binding.swipeRefreshLayout.isRefreshing)
        AppRun.refresh(guest.binding.swipeRefreshLayout)
        assertFalse(guest.binding.swipeRefreshLayout.isRefreshing)

        // Signed in with no favourites: the empty layout; after two likes a pull lists them, newest first.
        prefs.saveUser(User(3, "uid-3", "Ann", "ann@example.org", ""))
        // Opened after saveUser, so this screen belongs to uid-3, who has no likes yet.
        val favorites = AppRun.open(FavoriteActivity::class.java)
        until { favorites.binding.emptyLayout.visibility == View.VISIBLE }
        // like takes the string userId "uid-3", the User's second field, not its numeric 3.
        like("uid-3", 2)
        like("uid-3", 3)
        pull(favorites.binding.swipeRefreshLayout)
        until { favorites.wallpaperAdapter.itemCount == 2 }
        // Wallpaper 3 was liked after wallpaper 2, so newest first puts it at position 0.
        assertEquals(listOf(3, 2), favorites.wallpaperAdapter.items.map { it.id })
        assertEquals(View.GONE, favorites.binding.emptyLayout.visibility)

        // The premium one shows the sheet, whose Upgrade opens PremiumActivity; the free one opens.
        tap(favorites.binding.recycler, 0, R.id.card)
        // Position 0 is wallpaper 3, the premium one, so its tap brought up the sheet.
        upgrade(favorites)
        // Position 1 is wallpaper 2, which is free and opens directly.
        tap(favorites.binding.recycler, 1, R.id.card)
        // started consumes each start, so the PremiumActivity start checked by upgrade is not seen
        // again here.
        assertEquals(WallpaperActivity::class.java.name, started())

        // Offline, the next visit shows the cached list, and a pull ends.
        server.stop(0)
        // With the server down, the two items can only come from what the earlier visit stored;
        // they are asserted at once, without waiting.
        val offline = AppRun.open(FavoriteActivity::class.java)
        assertEquals(2, offline.wallpaperAdapter.itemCount)
        pull(offline.binding.swipeRefreshLayout)
        // Only the end of the refresh is checked: the failed request must clear the spinner.
        until { !offline.binding.swipeRefreshLayout.isRefreshing }
    }

    @Test
    fun searchByText() {
        val home = AppRun.open(HomeActivity::class.java)
        // The search button records a start of SearchActivity, which follow turns into the screen
        // used below.
        home.findViewById<View>(R.id.search).performClick()
        val search = AppRun.follow(shadowOf(home).nextStartedActivity) as SearchActivity
        val input = search.binding.searchInput

        // The loader, then the first page; scrolling to the end brings the next.
        input.setText("e")
        // IME_ACTION_SEARCH starts the search, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // One task at a time until the search starts, so its answer cannot have come yet.
        repeat(200) { if (search.binding.loader.visibility != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }
        // At most 200 tasks ran, so a loader that never appears fails here instead of hanging.
        assertEquals(View.VISIBLE, search.binding.loader.visibility)
        // A first page holds 10 items, so exactly 10 means one page has arrived.
        until { search.wallpaperAdapter.itemCount == 10 }
        assertEquals(View.GONE, search.binding.loader.visibility)
        // Scrolling 100 000 pixels reaches the end of the first page, which loads the next.
        search.binding.resultsList.scrollBy(0, 100_000)
        // Only more than 10 is required; the size of the second page depends on the backend data.
        until { search.wallpaperAdapter.itemCount > 10 }

        // Nothing matches: the empty animation.
        input.setText("zzz")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until { search.binding.emptyLottie.visibility == View.VISIBLE }

        // Back clears the query, which clears and hides the results; back again leaves.
        search.onBackPressed()
        // The first back only empties the query and keeps the screen open.
        assertEquals("", input.text.toString())
        assertFalse(search.isFinishing)
        // The results container is hidden after the back press, not at once, hence until.
        until { search.binding.resultsContainer.visibility == View.GONE }
        search.onBackPressed()
        assertTrue(search.isFinishing)

        // A QUERY extra searches it at once, in the top bar's fixed mode; its newest result is premium.
        val fixed = AppRun.open(SearchActivity::class.java, Intent().putExtra("QUERY", "Abstract"))
        // In fixed mode the search bar is hidden as soon as the screen opens, before any result
        // arrives.
        assertEquals(View.GONE, fixed.binding.searchBar.visibility)
        // The test expects exactly five results for "Abstract".
        until { fixed.wallpaperAdapter.itemCount == 5 }
        // Position 0 is the newest result, the premium one, so its tap brings up the sheet that
        // upgrade checks.
        tap(fixed.binding.resultsList, 0, R.id.card)
        upgrade(fixed)
    }

    @Test
    fun searchByColour() {
        val search = AppRun.open(SearchActivity::class.java)
        // Tapping the first swatch writes its colour into the search input and searches for it.
        tap(search.binding.paletteList, 0, R.id.cardColor)
        val hex = search.binding.searchInput.text.toString()
        // The hex must equal one of the screen's colours, ignoring case; the hex is also the
        // failure message.
        assertTrue(hex, search.colors.any { it.equals(hex, true) })
        until { search.wallpaperAdapter.itemCount > 0 }
        // Each image name must end in the hex without its first character: a hex of #A1B2C3 needs
        // names ending in A1B2C3.png.
        assertTrue(search.wallpaperAdapter.items.all { it.image.endsWith(hex.drop(1) + ".png") })
        // Offline, the loader goes once the search fails.
        server.stop(0)
        // Swatch 1 is used, so this search differs from the one already shown.
        tap(search.binding.paletteList, 1, R.id.cardColor)
        repeat(200) { if (search.binding.loader.visibility != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(View.VISIBLE, search.binding.loader.visibility)
        // The failed request must still hide the loader.
        until { search.binding.loader.visibility == View.GONE }
    }
}
