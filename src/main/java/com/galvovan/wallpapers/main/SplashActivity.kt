/*
 * Decides where the app starts after installing the splash screen and subscribing to four
 * messaging topics. A user id of "0" goes to login, either at once when cached slide wallpapers
 * exist or after a fetch with a 5-second timer. Any other id goes to HomeActivity. The login and
 * home routes both finish this activity.
 */
package com.galvovan.wallpapers.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import util.getAppPreferences
import app.core.KindListener
import app.core.SplashResponseCallback
import app.core.ThemedActivity
import app.tasks.SearchRunnable
import app.galvovan.util.WallpaperHelper
import com.google.firebase.messaging.FirebaseMessaging
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class SplashActivity : ThemedActivity()
{
companion object
{
const val DEFAULT_INT = 0
}

override fun onCreate( savedInstanceState : Bundle? )
{
// The splash is installed before super.onCreate, and that order must stay; installSplashScreen picks
// the Android 12 (S) implementation or the older one itself.
val splashScreen = installSplashScreen()

splashScreen.setKeepOnScreenCondition( KindListener( 3 ) )

super.onCreate( savedInstanceState )

FirebaseMessaging.getInstance().subscribeToTopic( "NewWallpaper" );

FirebaseMessaging.getInstance().subscribeToTopic( "Admin" );

FirebaseMessaging.getInstance().subscribeToTopic( "Discount" );

FirebaseMessaging.getInstance().subscribeToTopic( "Update" );

if ( intent.action != null )
{
// An "UPDATE" action opens the store page, and startup still continues below.
when ( intent.action )
{
"UPDATE" -> WallpaperHelper.openStorePage( this )
}
}

if (getAppPreferences( this ).user.userId == "0") {

val handler = Handler( Looper.getMainLooper() )

val runnable = SearchRunnable( this, 4 )

var prefs = getAppPreferences( this )

 if ( prefs.getSavedResponse( "SLIDE_WALLS" ).data.isNotEmpty() )
{
goToLogin()
}

else
{
// The runnable is scheduled for 5000 ms later and is also handed, with its handler, to the fetch
// callback.
handler.postDelayed(runnable, 5000)

val callback = SplashResponseCallback( handler, runnable, prefs, this )

WallpaperHelper.fetchRandomWallpapers( true, callback )
}
}
else
{
val i = Intent( this, HomeActivity::class.java )

if ( intent.action != null && intent.action == "OPEN_ACTIVITY" )
// An "OPEN_ACTIVITY" action adds OPEN=true for HomeActivity.
i.putExtra( "OPEN", true )

startActivity( i)

finish()
}
}

fun goToLogin()
{
startActivity( Intent( this, LoginActivity::class.java ) )

finish()
}

override fun onStop()
{
super.onStop()

WallpaperHelper.enqueue( "SLIDE" )

}
}
