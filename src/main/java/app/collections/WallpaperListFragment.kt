/*
 * Shows a grid of wallpapers for one category, loaded page by page and cached per request tag.
 * onCreate reads the category, id and device type from arguments and builds requestTag from them.
 * onViewCreated fills the adapter from the saved response and attaches the paging scroll listener.
 * onResume then loads either the first page or, once a response is held, the next one. Results
 * come back through WallpaperResponseCallback, which stores response, replaces or extends the list
 * and stops the refresh spinner. Loads use requestTag, so they must not run before onCreate.
 */
package app.collections

import app.eldania.ThunkDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.NextPageScrollListener
import util.getAppPreferences
import app.galvovan.util.WallpaperHelper
import databinding.FragmentWallpaperBinding
import com.androidnetworking.AndroidNetworking
import network.ResponseListener
import androidx.core.app.ActivityOptionsCompat
import app.transition.SharedElement
import app.utils.BounceEdgeEffectFactory
import app.wallpaper.ui.WallpaperAdapter
import app.wallpaper.ui.WallpaperClickHandler
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.WallpaperResponse
import com.galvovan.wallpapers.main.WallpaperActivity
import com.galvovan.wallpaperx.R

class WallpaperListFragment : Fragment() {
    lateinit var adapter: WallpaperAdapter
    /**
     * Built by ThunkDispatcher kind 5 on first use. The cast fails if that kind yields anything
     * other than this binding.
     */
    val binding by lazy { ThunkDispatcher(this, 5)() as FragmentWallpaperBinding }

    /**
     * Tags every network request and is the key for the cached response.
     */
    lateinit var requestTag: String
    /**
     * The last page received, or null before the first success. Its nextPageUrl drives paging.
     */
    var response: WallpaperResponse? = null
    /**
     * Set back to false by WallpaperResponseCallback on an append and on any error.
     */
    var loading = false
    var desktop = false

    /**
     * loadWallpapers matches this against FREE, PREMIUM and TRENDING. Anything else, the default
     * LATEST included, takes the else branch.
     */
    var category = "LATEST"
    /**
     * Sent as category_id as it is, so -1 goes out unless the arguments replace it.
     */
    var categoryId = -1

    private val resultLiveData = MutableLiveData<WallpaperResponse>()

    companion object {
        const val DEFAULT_ID = 0
    }

    fun loadWallpapers() {
        val deviceType = if (desktop) "desktop" else "mobile"
        val isPremium: Boolean?
        val orderBy: String?
        when {
            category == "FREE" -> {
                isPremium = false
                orderBy = "created_at"
            }

            category == "PREMIUM" -> {
                isPremium = true
                orderBy = "created_at"
            }

            category == "TRENDING" -> {
                isPremium = null
                orderBy = "views"
            }

            else -> {
                isPremium = false
                orderBy = "created_at"
            }
        }

        // Trending leaves the premium filter out by sending no value.
        val premiumParam = if (isPremium != null) (if (isPremium) "1" else "0") else null
        val builder = AndroidNetworking.get("https://api.wallpapers.example/api/wallpapers")
        // Uses the same tag that onStop passes to WallpaperHelper.enqueue.
        builder.setTag(requestTag)
        builder.addQueryParameter("category_id", categoryId.toString())
        builder.addQueryParameter("order_by", orderBy)
        builder.addQueryParameter("type", deviceType)
        builder.addQueryParameter("isCollection", "0")
        builder.addQueryParameter("isPremium", premiumParam)
        // Parsed into a WallpaperResponse and handed to callback type 0, which replaces the whole
        // list.
        builder.build().getAsObject(
            WallpaperResponse::class.java,
            ResponseListener(WallpaperResponseCallback(this, 0), 2)
        )
    }

    /**
     * With no response yet, this falls back to a first-page load. With a response but no
     * nextPageUrl, it does nothing, so paging stops at the last page.
     */
    fun loadNextPage() {
        if (response != null) {
            val nextPageUrl = response!!.nextPageUrl
            if (nextPageUrl != null)
                // Callback type 1 adds this page after the adapter's current items.
                WallpaperHelper.fetchWallpapersFromUrl(
                    requestTag, nextPageUrl, WallpaperResponseCallback(this, 1)
                )
        } else {
            loadWallpapers()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getString("TAG", category)
            categoryId = it.getInt("CAT_ID", categoryId)
            desktop = it.getBoolean("DESKTOP", false)
        }
        // Plain string concatenation, so the defaults give LATEST-1false and arguments TRENDING,
        // 7, true give TRENDING7true.
        requestTag = category + categoryId + desktop
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        // Each resume fetches again: the first page when nothing has arrived yet, otherwise the
        // page after the last one held.
        if (response != null) {
            loadNextPage()
        } else {
            loadWallpapers()
        }
        super.onResume()
    }

    override fun onStop() {
        WallpaperHelper.enqueue(requestTag)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Desktop uses its own item layout and a span count from resources. Mobile keeps the
        // layout manager's existing span count.
        val layoutId: Int
        if (desktop) {
            layoutId = R.layout.item_desktop
            val spanCount = resources.getInteger(R.integer.span_count_desktop)
            (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
        } else {
            layoutId = R.layout.item_wallpaper
        }
        // The cached response for this tag is shown at once, before any network answer arrives.
        val savedList = getAppPreferences(requireContext()).getSavedResponse(requestTag)
        binding.apply {
            adapter = WallpaperAdapter(requireContext(), layoutId, 4)
            // Premium wallpapers go through the premium gate of WallpaperClickHandler kind 1.
            adapter.onItemClick = WallpaperClickHandler(this@WallpaperListFragment, 1)
            recyclerView.adapter = adapter
            recyclerView.edgeEffectFactory = BounceEdgeEffectFactory()
            adapter.submitList(savedList.data)
            // A pull to refresh always reloads the first page, which replaces the list rather than
            // extending it.
            swipeRefresh.setOnRefreshListener { loadWallpapers() }
        }

        // The binding outlives the view, so a recreated view drops the listener added last time.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(NextPageScrollListener(this, 3))
        resultLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(0) { })
    }

    /**
     * Sends the wallpaper and desktop flag to WallpaperActivity with a scene transition from the
     * shared element. A null sharedElement makes the !! throw. The result comes back under request
     * code 101.
     */
    fun openWallpaper(wallpaper: Wallpaper, sharedElement: SharedElement?) {
        val intent = Intent(requireContext(), WallpaperActivity::class.java)
        intent.putExtra("WALLPAPER", wallpaper)
        intent.putExtra("DESKTOP", desktop)
        val startActAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), sharedElement!!).toBundle()
        startActivityForResult(intent, 101, startActAnim)
    }
}
