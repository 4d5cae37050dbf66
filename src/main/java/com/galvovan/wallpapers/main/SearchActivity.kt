/*
 * Runs a wallpaper search screen in two modes. Started with a QUERY extra, it searches that text
 * at once under a top bar; otherwise it shows a search bar and a shuffled color palette. Typing,
 * the editor action, the search button and palette taps are handled by listener classes that are
 * given this activity. performSearch either slides the results panel in and sends a tagged network
 * request, or clears it and slides it out. updateResults is the static entry that swaps in a
 * finished result list.
 */
package com.galvovan.wallpapers.main

import app.eldania.ThunkDispatcher
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.NextPageScrollListener
import util.getAppPreferences
import network.ResponseListener
import com.androidnetworking.AndroidNetworking
import app.core.AdAwareActivity
import app.core.SearchEditorActionListener
import app.core.SearchLambda
import app.core.SearchResponseCallback
import app.core.SearchTextWatcher
import databinding.ActivitySearchBinding
import app.utils.BounceEdgeEffectFactory
import app.tasks.SearchRunnable
import app.wallpaper.ui.CollectionAdapter
import app.wallpaper.ui.WallpaperAdapter
import app.wallpaper.ui.WallpaperClickHandler
import app.galvovan.util.WallpaperHelper
import com.ironsource.HideResultsAction
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.WallpaperResponse
import com.galvovan.wallpaperx.R
import gd.e_2
import gj.i_2
import o6.g_2
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

class SearchActivity : AdAwareActivity()
{
val binding by lazy { ThunkDispatcher(this, 11)() as ActivitySearchBinding }

lateinit var wallpaperAdapter : WallpaperAdapter

var wallpaperResponse: WallpaperResponse? = null

val colors = arrayListOf( "#000000","#AFE9DD", "#C3B1E1", "#77DD77", "#FFB380", "#FF6961", "#FFE680", "#AC939D", "#FF80E5", "#80E5FF" )

var isSearching = false

val handler = Handler( Looper.getMainLooper() )

var clearQueryRunnable = SearchRunnable( this, 3 )

companion object
{
const val DEFAULT_INT = 0

// Replaces the list, shows the empty animation only for an empty list, and stops the swipe-refresh
// spinner in both cases; onCreate must have set wallpaperAdapter first.
@JvmStatic
fun updateResults( activity : SearchActivity, results : List< Wallpaper >  )
{
activity.wallpaperAdapter.submitList( results )

activity.binding.emptyLottie.visibility = if ( results.isEmpty() ) View.VISIBLE else View.GONE

activity.binding.swipeRefresh.isRefreshing = false
}
}

override fun onCreate( savedInstanceState : Bundle? )
{
super.onCreate( savedInstanceState )

setContentView( binding.root  )

val scrollView = binding.scrollView
 i_2( g_2( scrollView, 26 ) )

binding.backButton.setOnClickListener(

SearchLambda( this, 1 )

 )

binding.searchButton.setOnClickListener(

 SearchLambda( this, 2 )

)

wallpaperAdapter = WallpaperAdapter( this , 0, 6 ).apply {

onItemClick = WallpaperClickHandler( this@SearchActivity, 3 )

}

binding.resultsList.adapter = wallpaperAdapter
binding.resultsList.edgeEffectFactory = BounceEdgeEffectFactory()

wallpaperAdapter.submitList( ArrayList() )

binding.searchInput.setOnEditorActionListener( SearchEditorActionListener( this ) )

binding.searchInput.addTextChangedListener( SearchTextWatcher( this, 0 ) )

binding.resultsList.addOnScrollListener( NextPageScrollListener( this, 5 ) )

if (intent.hasExtra( "QUERY" ))
{
binding.topBar.visibility = View.VISIBLE

binding.searchBar.visibility = View.GONE

val query = intent.getStringExtra( "QUERY" )

 // Making the container visible before performSearch means its visibility check skips the slide-in
 // animation in this mode.
 binding.resultsContainer.visibility = View.VISIBLE

performSearch( query!! )

 }
else
{
binding.topBar.visibility = View.GONE
binding.searchBar.visibility = View.VISIBLE
}

var colorsList = arrayListOf< Int >()

colors.forEach {

colorsList.add(Color.parseColor( it ))

}

// Shuffling after parsing gives a different palette order on each launch.
colorsList.shuffle()

binding.paletteList.apply {

var adapter = CollectionAdapter( this@SearchActivity, colorsList, R.layout.item_palette )

adapter.onItemClick = SearchLambda( this@SearchActivity, 0 )

binding.paletteList.adapter = adapter

 }
}

override fun onBackPressed()
{
// In palette mode, back with results showing clears the input and hides the keyboard instead of
// closing; with a QUERY extra it always closes.
if ( binding.resultsContainer.visibility == View.VISIBLE && !intent.hasExtra( "QUERY" ) )
{
binding.searchInput.setText( "" )

hideKeyboard()
}
else
{
super.onBackPressed()
}
}

fun performSearch( query : String )
{
val hasQuery = query.isNotEmpty()

if ( hasQuery )
{
if ( binding.resultsContainer.visibility != View.VISIBLE )
{
// Placing the panel one root height down puts it just below the screen, so the animation to 0
// slides it up from the bottom; this happens only while it is hidden.
binding.resultsContainer.
translationY = binding.root.height.toFloat()

binding.resultsContainer.visibility = View.VISIBLE

// Slide the results container up into place
val builder = e_2.a( binding.resultsContainer )

builder.a( "translationY", 0f )

val animator = builder.a

animator.c = DecelerateInterpolator()

animator.b = 250L

animator.b()
}
// Old results are cleared and the loader shown before the request, so stale items are not
// displayed while it runs.
wallpaperAdapter.submitList( ArrayList() )

binding.emptyLottie.visibility = View.GONE

binding.loader.visibility = View.VISIBLE

val userId = getAppPreferences( this ).user.userId

WallpaperHelper.enqueue( "STAG" )

val callback = SearchResponseCallback( this, 0 )

val builder = AndroidNetworking.get( "https://backend.example/api/search" )

builder.setTag( "STAG" )

builder.addQueryParameter( "user_id", userId )

builder.addQueryParameter( "order_by", "created_at" )

builder.addQueryParameter( "search", query )

// The response is parsed into WallpaperResponse and handed to SearchResponseCallback through
// ResponseListener.
builder.build().getAsObject( WallpaperResponse::class.java, ResponseListener( callback, 3 ) )}
else {

wallpaperAdapter.submitList( ArrayList() )

if ( binding.resultsContainer.visibility == View.VISIBLE )
{
// An empty query clears the list and, only if the panel is showing, slides it down by the root
// height (2000 px on a 2000 px root) with HideResultsAction attached to the animation.
val height = binding.root.height.toFloat()

// Slide the results container down out of view
val builder = e_2.a( binding.resultsContainer )

builder.a( "translationY", height )

val animator = builder.a

animator.c = DecelerateInterpolator()

animator.b = 250L

animator.f = HideResultsAction( this, 1 )

animator.b()

}

hideKeyboard()

}
}

fun openWallpaper( wallpaper : Wallpaper, thumbnailView : Pair< View, String > )
{
val i = Intent( this , WallpaperActivity::class.java )

i.putExtra( "WALLPAPER", wallpaper )

// Request code 101 marks the result from WallpaperActivity; the shared-element transition pairs
// the tapped thumbnail with WallpaperActivity's image card, whose transition name is the wallpaper
// id.
startActivityForResult(i, 101, ActivityOptionsCompat.makeSceneTransitionAnimation( this, thumbnailView ).toBundle() )

}

fun hideKeyboard()
{
binding.searchInput.clearFocus()

val manager = getSystemService( Context.INPUT_METHOD_SERVICE ) as InputMethodManager

manager.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
}
}
