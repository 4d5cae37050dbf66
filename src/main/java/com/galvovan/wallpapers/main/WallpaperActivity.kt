/*
 * Shows one wallpaper from the intent full screen, with back, like, download, share, apply and
 * reaction controls wired to listener classes. On each open it bumps a stored counter and loads
 * the image through a three-level Glide request. It also asks the server whether this user liked
 * the wallpaper and reports a view. The intent must carry a WALLPAPER parcelable; DESKTOP is
 * optional.
 */
package com.galvovan.wallpapers.main

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import util.getAppPreferences
import app.callbacks.LikeCallback
import com.androidnetworking.AndroidNetworking
import app.core.ReactionListener
import app.core.ReportDialogClickHandler
import app.core.ThemedActivity
import app.core.ViewBindingFactory
import app.core.WallpaperClickHandler
import databinding.ActivityWallpaperBinding
import app.ui.ClickHandler
import app.wallpaper.ui.GlideRequestListener
import app.galvovan.util.WallpaperHelper
import com.bumptech.glide.Glide
import com.galvovan.wallpapers.data.models.Wallpaper
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WallpaperActivity : ThemedActivity()
{
lateinit var mainContext : WallpaperActivity

lateinit var wallpaperItem : Wallpaper

val binding by lazy { ViewBindingFactory(this, 0)() as ActivityWallpaperBinding }

var isDesktop = false;

companion object
{
const val DEFAULT_INT = 0
}

override fun onCreate( savedInstanceState : Bundle? )
{
super.onCreate( savedInstanceState )

setContentView( binding.root )

mainContext = this

var prefs = getAppPreferences( this ).prefs

var adPosition = prefs.getInt( "adPosition", 0 )

// The pre-increment stores the new count, so the first open saves 1; apply writes it in the
// background.
prefs.edit()

.putInt( "adPosition", ++adPosition)

.apply()

// Android 13 (TIRAMISU) and later use the typed getParcelableExtra, older versions the untyped one,
// and the cast throws if no wallpaper was passed.
wallpaperItem = if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) intent.getParcelableExtra( "WALLPAPER", Wallpaper::class.java ) as Wallpaper else intent.getParcelableExtra< Wallpaper >( "WALLPAPER" ) as Wallpaper

isDesktop = intent.getBooleanExtra( "DESKTOP", false )

if (isDesktop)
 // FIT_CENTER shows the whole desktop image without cropping.
 binding.wallpaperView.scaleType = ImageView.ScaleType.FIT_CENTER

val user = getAppPreferences( this ).user

// Hide the navigation bar spacer in gesture navigation mode
if (Settings.Secure.getInt( mainContext.contentResolver, "navigation_mode", 0) == 2 )
binding.navBar.visibility = View.GONE
 else
binding.navBar.visibility = View.VISIBLE

binding.backButton.setOnClickListener(
ReportDialogClickHandler( this, 0 ) )

binding.likeButton.setOnClickListener(
ReportDialogClickHandler( this, 1 ) )

binding.downloadButton.setOnClickListener(
WallpaperClickHandler( this, 0 ) )

binding.shareButton.setOnClickListener(
WallpaperClickHandler( this, 1 ) )

binding.reactionView.setEventListener( ReactionListener( user, this ) )

binding.applyButton.setOnClickListener(
ClickHandler( 7, binding, this ) )

// The id is used as the transition name so the shared-element transition started in SearchActivity
// finds this card.
binding.imageCard.transitionName = wallpaperItem.id.toString()

    binding.wallpaperView.setOnClickListener( WallpaperClickHandler( this, 2 ) )

    // The full image shows the thumbnail while loading, and the thumbnail shows the background
    // image, so the lightest level can appear first; dontTransform skips Glide's scale-type
    // transformation.
    Glide.with( mainContext )

.load( wallpaperItem.image )

.dontAnimate()

.dontTransform()

.thumbnail( Glide.with( mainContext )

.load( wallpaperItem.thumbnail )

.dontAnimate()

.dontTransform()

.thumbnail( Glide.with( mainContext )

.load( wallpaperItem.background )

.dontAnimate()

.dontTransform()

.listener( GlideRequestListener( this, 1 ) ) ) )

.diskCacheStrategy( DiskCacheStrategy.ALL )

.listener( GlideRequestListener( binding, 2 ) )

.into( binding.wallpaperView )

    val userId = user.userId

    val wallpaperId: String = wallpaperItem.id.toString()

    val callback : ReportDialogClickHandler = ReportDialogClickHandler( this, 2 )

    // The isliked reply is read as a plain string and passed to LikeCallback, which wraps the
    // handler with mode 2.
    val builder = AndroidNetworking.get( "https://backend.example/api/isliked" )

    builder.addQueryParameter( "user_id", userId )

    builder.addQueryParameter( "wallpaper_id", wallpaperId )

    builder.setTag( "LIKE" )

    val loader = builder.build()

    loader.getAsString( LikeCallback( callback ) )

// This runs on every open, after the like check is sent, with the "views" column name.
WallpaperHelper.updateWallpaperColumn( "views", wallpaperItem )
}
}
