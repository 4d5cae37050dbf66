/*
 * Shows the settings screen. It applies window insets, makes link text clickable, attaches
 * numbered click listeners to each row and, for a signed-in user, fills the avatar, email and
 * name. Back goes through finish, so every exit uses the custom exit animation.
 */
package com.galvovan.wallpapers.main

import app.eldania.ThunkDispatcher
import android.os.Bundle
import android.text.method.LinkMovementMethod
import util.getAppPreferences
import app.core.BillingActivity
import app.core.KindListener
import app.core.SettingsClickListener
import app.core.ToolbarLambda
import databinding.ActivitySettingsBinding
import app.galvovan.util.WallpaperHelper
import com.bumptech.glide.Glide
import com.galvovan.wallpaperx.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gj.i_2
import o6.g_2
import androidx.core.view.ViewCompat

class SettingsActivity : BillingActivity()
{
lateinit var mContext : SettingsActivity

    val binding by lazy { ThunkDispatcher(this, 12)() as ActivitySettingsBinding }

companion object
{
    const val DEFAULT_INT = 0
}

override fun onCreate( savedInstanceState : Bundle? )
{
super.onCreate( savedInstanceState )

setContentView( binding.root )

val layout = binding.coordinator

ViewCompat.setOnApplyWindowInsetsListener( layout, KindListener( 2 ) )

mContext = this

val scrollView = binding.scrollView

i_2( g_2( scrollView, 26 ) )

getAppPreferences( this ).user

binding.linkText.movementMethod = LinkMovementMethod.getInstance()

binding.accountRow.setOnClickListener( ToolbarLambda( this, 0 ) )

binding.notificationsRow.setOnClickListener (ToolbarLambda( this, 1 ) )

binding.languageRow.setOnClickListener( SettingsClickListener( this, 0 ) )

binding.themeRow.setOnClickListener( SettingsClickListener( this, 1 ) )

binding.logoutRow.setOnClickListener( SettingsClickListener( this, 2 ) )

binding.shareRow.setOnClickListener( SettingsClickListener( this, 3 ) )

binding.rateRow.setOnClickListener( SettingsClickListener( this, 4 ) )

binding.feedbackRow.setOnClickListener( SettingsClickListener( this, 5 ) )

binding.premiumRow.setOnClickListener( SettingsClickListener( this, 6 ) )

binding.logoutRow.setOnClickListener( SettingsClickListener( this, 7 ) )

binding.aboutRow.setOnClickListener( SettingsClickListener( this, 8 ) )

val user = getAppPreferences( this ).user

// A user id of "0" is the value SplashActivity sends to login, so profile fields are filled only
// for other ids.
if( user.userId != "0" )
{
// DiskCacheStrategy.ALL keeps both the downloaded and the resized avatar on disk.
Glide.with( this )

.load( user.photoUrl )

.diskCacheStrategy( DiskCacheStrategy.ALL )

.into( binding.avatar )

binding.email.text = user.email

binding.name.text = user.name
}
}

override fun onStop()
{
super.onStop()

WallpaperHelper.enqueue( "USER" )

}


override fun onBackPressed()
{
// Back calls finish directly, so the override below applies the same exit animation as any other
// close.
finish()
}

override fun finish()
{
super.finish()

// This is called right after super.finish(); the screen underneath does not animate while this one
// leaves with bottom_down_anim.
overridePendingTransition( R.anim.animate_none, R.anim.bottom_down_anim )
}
}
