/*
 * Walks through Home's browsing screens under Robolectric against a local HTTP backend and checks
 * what the lists, categories and screens show. Fragments are found by searching the whole fragment
 * tree and waiting with AppRun.until until one matches. Wallpaper lists are told apart by their
 * request tag. Some checks read the server's JSON directly over HTTP to compare counts, and
 * stopping the server partway through checks the cached and offline paths.
 */
package com.galvovan.wallpapers.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import util.getAppPreferences
import app.collections.CategoriesResponseCallback
import app.collections.CollectionFragment
import app.collections.DesktopFragment
import app.collections.DesktopResponseCallback
import app.collections.PremiumFeatureSheet
import app.collections.WallpaperListFragment
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.main.AppRun.until
import com.galvovan.wallpapers.data.response.CategoryResponse
import com.galvovan.wallpaperx.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.URL

// Browsing from Home: lists, mobile and desktop categories, a category, a wallpaper and the premium
// gate with its rewarded ad, with the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * Starts the backend first and then the providers; api is built from the port the server
     * received.
     */
    private val server = AppRun.backend().also { AppRun.providers() }
    private val api = "http://127.0.0.1:${server.address.port}/api/"

    @After
    fun stop() = server.stop(0)

    /**
     * Depth-first, with each fragment followed by everything nested under it, so lists inside
     * child managers are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    /**
     * Waits until a fragment of type T passes ok, then returns the first such fragment in tree
     * order. Fails after the 10 s limit of until.
     */
    private inline fun <reified T> find(fm: FragmentManager, crossinline ok: (T) -> Boolean = { true }): T {
        until { all(fm).any { it is T && ok(it) } }
        return all(fm).filterIsInstance<T>().first { ok(it) }
    }
    /**
     * Matches requestTag exactly, for example FREE-1false for Home's free tab.
     */
    private fun list(fm: FragmentManager, tag: String) = find<WallpaperListFragment>(fm) { it.requestTag == tag }
    private fun ids(f: WallpaperListFragment) = f.adapter.items.map { it.id }
    private fun item(r: RecyclerView, position: Int): View {
        // Scrolling first makes the recycler bind that position; the holder only appears after a
        // layout pass on the looper.
        r.scrollToPosition(position)
        until { r.findViewHolderForAdapterPosition(position) != null }
        return r.findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun categories(home: HomeActivity): CollectionFragment {
        // The first item in the navigation bar opens the categories fragment.
        home.binding.navigationBar.getChildAt(0).performClick()
        return find(home.supportFragmentManager)
    }
    // The list's scroll listeners hear that it moved, as at a bounce.
    private fun scrolled(r: RecyclerView) = (RecyclerView::class.java.getDeclaredField("mScrollListeners")
        .apply { isAccessible = true }.get(r) as List<RecyclerView.OnScrollListener>).toList().forEach { it.onScrolled(r, 0, 1) }
    /**
     * Reads a wallpaper's view count from the server's raw JSON, with per_page=99 so everything
     * comes back in one page. The pattern expects id to be the first key.
     */
    private fun views(id: Int) = Regex("""\{"id":$id,[^}]*"views":(\d+)""").find(URL("${api}wallpapers?per_page=99").readText())!!.groupValues[1].toInt()
    // Offline, a pull's spinner stops once the request fails.
    private fun refreshFails(s: SwipeRefreshLayout) {
        // Shows the spinner, then calls the listener. With the server stopped the request fails,
        // and the fragment must hide the spinner.
        s.isRefreshing = true
        AppRun.refresh(s)
        until { !s.isRefreshing }
    }
    /**
     * Fetches one categories page straight from the server and parses it the way the app does, so
     * it can be fed to the response callbacks.
     */
    private fun page(query: String) = CategoryResponse.convertJsonToCategoryResponse(URL("${api}categories?$query").readText())

    @Test
    fun listsPageRefreshAndCache() {
        val home = AppRun.open(HomeActivity::class.java)
        val free = list(home.supportFragmentManager, "FREE-1false")
        // The first page holds 10 free items. Scrolling to the last one loads the next page, for
        // 12 in total.
        until { ids(free).size == 10 && free.adapter.items.none { it.isPremium } }
        free.binding.recyclerView.scrollToPosition(9)
        until { ids(free).size == 12 }
        // A pull from the top reloads the first page; the end pages again.
        free.binding.recyclerView.scrollToPosition(0)
        // Calls the listener directly because no gesture runs here. The list drops back to the
        // first page.
        AppRun.refresh(free.binding.swipeRefresh)
        until { ids(free).size == 10 }
        free.binding.recyclerView.scrollToPosition(9)
        until { ids(free).size == 12 }

        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        val premium = list(home.supportFragmentManager, "PREMIUM-1false")
        // The premium tab shows 8 items, all of them premium.
        until { ids(premium).size == 8 && premium.adapter.items.all { it.isPremium } }
        tabs.getTabAt(2)!!.select()
        // Trending: the most viewed first.
        until { ids(list(home.supportFragmentManager, "TRENDING-1false")).take(3) == listOf(27, 8, 16) }

        // The next visit shows the cached first page at once, with no backend; a pull ends.
        server.stop(0)
        // There is no until here: the items must already be present when setup finishes.
        val offline = list(AppRun.open(HomeActivity::class.java).supportFragmentManager, "FREE-1false")
        assertEquals(10, ids(offline).size)
        refreshFails(offline.binding.swipeRefresh)
    }

    @Test
    fun mobileCategoriesWithLocksCountsPreviewsAndPages() {
        val mobile = categories(AppRun.open(HomeActivity::class.java))
        val names = listOf("Abstract", "Nature", "Space", "Minimal")
        // Four mobile categories, each showing "0+ walls" and three preview images; only Space
        // shows a lock.
        until { mobile.collectionAdapter.itemCount == 4 }
        for ((p, name) in names.withIndex()) {
            val v = item(mobile.binding.recyclerView, p)
            assertEquals(name, v.findViewById<TextView>(R.id.categoryTV).text)
            assertEquals("0+ walls", v.findViewById<TextView>(R.id.descriptionTV).text)
            assertEquals(if (name == "Space") View.VISIBLE else View.GONE, v.findViewById<View>(R.id.lock).visibility)
            val rows = v.findViewById<ViewGroup>(R.id.rows)
            assertEquals(3, rows.childCount)
            until { (0..2).all { (rows.getChildAt(it) as ImageView).drawable != null } }
        }
        // A backend that pages by two: at the list's end the next page is asked for once, though the
        // list bounces there again before the page comes.
        CategoriesResponseCallback(mobile, 0).onSuccess(page("type=mobile&per_page=2"))
        repeat(2) { scrolled(mobile.binding.recyclerView) }
        // Done once the last page has been read and the names are complete and in order, with no
        // duplicates from the second bounce.
        until { mobile.categoryResponse!!.nextPageUrl == null && mobile.collectionAdapter.currentList.map { it.name } == names }
        // Two more rounds of real time and looper draining give any extra request time to arrive;
        // the list must not change.
        repeat(2) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(names, mobile.collectionAdapter.currentList.map { it.name })
        server.stop(0)
        refreshFails(mobile.binding.swipeRefresh)
    }

    @Test
    fun desktopCategoriesWithLocksAndPages() {
        val home = AppRun.open(HomeActivity::class.java)
        // The third navigation item opens the desktop categories; Neon, the second entry, is
        // locked.
        home.binding.navigationBar.getChildAt(2).performClick()
        val desk = find<DesktopFragment>(home.supportFragmentManager)
        val names = listOf("Landscape", "Neon")
        until { desk.collectionAdapter.currentList.map { it.name } == names }
        assertEquals(View.VISIBLE, item(desk.binding.recyclerView, 1).findViewById<View>(R.id.lock).visibility)
        // As on mobile, starting from a one-item page must load the rest until nextPageUrl is
        // null, leaving each name once.
        DesktopResponseCallback(desk, 0).onSuccess(page("type=desktop&per_page=1"))
        until { desk.categoryResponse!!.nextPageUrl == null && desk.collectionAdapter.currentList.map { it.name } == names }
        server.stop(0)
        refreshFails(desk.binding.swipeRefresh)
    }

    @Test
    fun categoryScreenTabsLockAndUnlock() {
        val home = AppRun.open(HomeActivity::class.java)
        val mobile = categories(home)
        until { mobile.collectionAdapter.itemCount == 4 }
        item(mobile.binding.recyclerView, 1).findViewById<View>(R.id.card).performClick()
        // Kept so the same intent can open the screen again after the purchase.
        val tap = shadowOf(home).nextStartedActivity
        val screen = AppRun.follow(tap) as CollectionActivity
        assertEquals("Nature", screen.findViewById<TextView>(R.id.categoryTV).text)
        assertEquals("0+ walls", screen.findViewById<TextView>(R.id.wallTV).text)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lock).visibility)
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // Premium comes before Free, and each tab's list is checked against its exact ids in
        // order.
        assertEquals(listOf("Premium", "Free"), (0..1).map { tabs.getTabAt(it)!!.text })
        until { ids(list(screen.supportFragmentManager, "PREMIUM2false")) == listOf(20) }
        tabs.getTabAt(1)!!.select()
        until { ids(list(screen.supportFragmentManager, "FREE2false")) == listOf(26, 14, 8, 2) }
        screen.findViewById<View>(R.id.cardUnlock).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Marks "2" as purchased and reopens the screen from the same intent: the lock is hidden
        // and the label reads unlocked.
        getAppPreferences(screen).setPurchased("2", true)
        val bought = AppRun.follow(tap)
        assertEquals(View.GONE, bought.findViewById<View>(R.id.lock).visibility)
        assertEquals("✔ Unlocked", bought.findViewById<TextView>(R.id.unlockTV).text)
    }

    // A premium wallpaper's tap opens the sheet instead.
    private fun premiumSheet(home: HomeActivity): PremiumFeatureSheet {
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val premium = list(home.supportFragmentManager, "PREMIUM-1false")
        until { ids(premium).size == 8 }
        item(premium.binding.recyclerView, 0).findViewById<View>(R.id.card).performClick()
        // The sheet is added as a child fragment of the list with the tag DSA, and the wallpaper
        // screen is not started.
        until { premium.childFragmentManager.findFragmentByTag("DSA") != null }
        assertNotEquals(WallpaperActivity::class.java.name, shadowOf(home).peekNextStartedActivity()?.component?.className)
        return premium.childFragmentManager.findFragmentByTag("DSA") as PremiumFeatureSheet
    }

    @Test
    fun openFreeAndGatePremium() {
        val home = AppRun.open(HomeActivity::class.java)
        val sheet = premiumSheet(home)
        assertEquals(home.getString(R.string.wallpaper_premium), sheet.requireView().findViewById<TextView>(R.id.feature).text)
        sheet.requireView().findViewById<View>(R.id.upgrade).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        val free = list(home.supportFragmentManager, "FREE-1false")
        until { ids(free).isNotEmpty() }
        // Reads the count before opening, so the increase of exactly one shows that opening the
        // wallpaper recorded one view.
        val before = views(28)
        item(free.binding.recyclerView, 0).findViewById<View>(R.id.card).performClick()
        val wall = AppRun.follow(shadowOf(home).nextStartedActivity) as WallpaperActivity
        until { wall.binding.wallpaperView.drawable != null && views(28) == before + 1 }
    }

    @Test
    fun watchAdOpensPremiumWallpaper() {
        val home = AppRun.open(HomeActivity::class.java)
        val sheet = premiumSheet(home)
        sheet.requireView().findViewById<View>(R.id.reward).performClick()
        // The sheet removes itself once the reward flow ends.
        until { !sheet.isAdded }
        // The rewarded ad completed first.
        assertTrue(ShadowLog.getLogsForTag("CAS").any { it.msg == "Rewarded Ad received Complete" })
        // Wallpaper 27, the one the sheet was shown for, is passed on as a parcelable extra, and
        // the saved ad position becomes 1.
        assertEquals(27, shadowOf(home).nextStartedActivity.getParcelableExtra<Wallpaper>("WALLPAPER")!!.id)
        assertEquals(1, getAppPreferences(home).prefs.getInt("adPosition", 0))
    }
}
