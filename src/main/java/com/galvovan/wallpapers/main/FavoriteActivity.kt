/*
 * Lists the signed-in user's favorite wallpapers. The list is first filled from a cached JSON
 * response in preferences. loadFavorites then refreshes it over the network at startup, on
 * swipe-to-refresh and when scrolling stops at the end of the list. Lists posted to
 * favoritesLiveData replace the adapter's contents, and a non-empty list clears loadingShown so
 * the next end-of-list scroll can fetch again. A user id of "0" counts as signed out and gets an
 * empty list.
 */
package com.galvovan.wallpapers.main

import app.eldania.ThunkDispatcher
import app.wallpaper.ui.WallpaperAdapter
import app.wallpaper.ui.WallpaperClickHandler
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.androidnetworking.AndroidNetworking
import com.google.gson.Gson
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.WallpaperResponse
import app.core.FavoriteResponseHandler
import databinding.ActivityFavoriteBinding
import app.dispatch.SystemBarStyler.Companion.applySystemBarStyle
import network.ResponseListener
import app.utils.BounceEdgeEffectFactory
import util.getAppPreferences

class FavoriteActivity : AppCompatActivity() {

    val binding by lazy {
        ThunkDispatcher(this, 7)() as ActivityFavoriteBinding
    }
    lateinit var wallpaperAdapter: WallpaperAdapter
    lateinit var wallpaperResponse: WallpaperResponse
    /**
     * Guards scroll-triggered loads: set before loadFavorites is called from the scroll listener,
     * cleared only when a non-empty list arrives. An empty result leaves it true, so later
     * end-of-list scrolls do nothing, while swipe-to-refresh calls loadFavorites regardless.
     */
    var loadingShown = false
    val favoritesLiveData = MutableLiveData<List<Wallpaper>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applySystemBarStyle(this)

        setContentView(binding.root)

        // Pads on all four sides and consumes the insets, so views inside the coordinator get no
        // further inset padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = bars.top,
                left = bars.left,
                right = bars.right,
                bottom = bars.bottom,
            )
            WindowInsetsCompat.CONSUMED
        }

        val appPreferences = getAppPreferences(this)
        val gson = Gson()
        // The serialized defaultResponse is the fallback when no favorites response has been
        // stored, so the parse below always gets JSON.
        val jsonWallpaperList = gson.toJson(appPreferences.defaultResponse)
        val wallpapers =
            appPreferences.prefs.getString("wallpaperFavResponse", jsonWallpaperList)!!
        wallpaperResponse = WallpaperResponse.convertJsonToWallpaperResponse(wallpapers)

        binding.backButton.setOnClickListener {
            // super here is AppCompatActivity's back handling, so the button just closes the
            // screen.
            super.onBackPressed()
        }

        // Premium wallpapers go through the premium gate of WallpaperClickHandler kind 2.
        wallpaperAdapter = WallpaperAdapter(this).apply {
            onItemClick = WallpaperClickHandler(this@FavoriteActivity, 2)
        }

        binding.recycler.apply {
            adapter = wallpaperAdapter
            edgeEffectFactory = BounceEdgeEffectFactory()
        }

        val swipeRefreshListener =
            SwipeRefreshLayout.OnRefreshListener {
                loadFavorites()
            }

        binding.swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener)

        // Signed-out users see an empty list at once instead of the cached response.
        if (getAppPreferences(this).getUser().userId != "0") {
            wallpaperAdapter.submitList(wallpaperResponse.data)
        } else {
            wallpaperAdapter.submitList(ArrayList())
        }

        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reload once the end of the list is reached
                if (!recyclerView.canScrollVertically(1)) {
                    if (!loadingShown) {
                        loadingShown = true
                        loadFavorites()
                    }
                }
            }
        })

        // Tied to this activity's lifecycle. An empty list hides the whole swipe-refresh layout
        // instead of showing an empty adapter.
        favoritesLiveData.observe(this, Observer { items ->
            // Handle the retrieved favorites
            if (items.isNotEmpty()) {
                loadingShown = false
                wallpaperAdapter.submitList(items)
                binding.swipeRefreshLayout.visibility = View.VISIBLE
            } else {
                binding.swipeRefreshLayout.visibility = View.GONE
            }

        })

        loadFavorites()
    }

    /**
     * Picks a path by user id. When signed out, it shows the empty layout and stops any refresh
     * spinner. When signed in, it issues an asynchronous GET whose parsed WallpaperResponse goes
     * to FavoriteResponseHandler through ResponseListener.
     */
    fun loadFavorites() {
        val user = getAppPreferences(this).getUser()
        if (user.userId == "0") {
            wallpaperAdapter.submitList(ArrayList())
            binding.loadingLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.swipeRefreshLayout.isRefreshing = false

        } else {
            val userId = user.userId
            val responseHandler = FavoriteResponseHandler(this, 0)
            val url = "https://wallpaper-api.example/api/myfavorites/$userId"
            val jsonObjectRequest =
                AndroidNetworking.get(url).setTag("FAV")
            jsonObjectRequest.build().getAsObject(
                WallpaperResponse::class.java, ResponseListener(
                    responseHandler,
                    1
                )
            )
        }
    }

    /**
     * Request code 101 identifies this launch's result; the view and transition name in options
     * drive the shared-element animation into WallpaperActivity.
     */
    fun openWallpaper(wallpaper: Wallpaper, options: Pair<View, String>) {
        val intent = Intent(this, WallpaperActivity::class.java)
        intent.putExtra("WALLPAPER", wallpaper)
        startActivityForResult(
            intent,
            101,
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, options).toBundle()
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun callSuperOnBackPressed(activity: FavoriteActivity) = activity.onBackPressed()
    }

}
