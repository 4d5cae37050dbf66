/*
 * Builds the premium purchase screen. It styles the system bars, fills the plan titles and prices
 * from stored preferences, and hands the same binding to the two plan radio listeners and the
 * continue-button handler. It also runs an auto-scrolling slider of cached categories. The binding
 * is created lazily on first use, so setContentView is the point where it is first built, and
 * every later step reads views from that same instance.
 */
package com.galvovan.wallpapers.main

import app.eldania.ThunkDispatcher
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import util.getAppPreferences
import app.core.BillingActivity
import app.core.KindListener
import app.core.PremiumToggleListener
import databinding.ActivityPremiumBinding
import app.dispatch.SystemBarStyler
import app.ui.ClickHandler
import app.wallpaper.ui.CollectionAdapter
import app.galvovan.util.WallpaperHelper
import com.activity.ComponentActivity
import com.galvovan.wallpapers.utils.AutoScrollGridLayoutManager
import com.galvovan.wallpaperx.R
import androidx.core.view.ViewCompat

class PremiumActivity : BillingActivity()
{
// ── State ─────────────────────────────────────────────────────────────────
val binding by lazy { ThunkDispatcher(this, 10)() as ActivityPremiumBinding }

lateinit var sliderAdapter : CollectionAdapter

companion object
{
const val DEFAULT_INT = 0
}

override fun onCreate( savedInstanceState : Bundle? )
{
ComponentActivity.show( this )
super.onCreate( savedInstanceState )
SystemBarStyler.applySystemBarStyle( this )

setContentView( binding.root )

val rootView = findViewById< View >( R.id.main )
ViewCompat.setOnApplyWindowInsetsListener( rootView, KindListener( 1 ) )

val preferences = getAppPreferences( this )

var collections = preferences.cachedCategories().data

// Repeat the list so the auto-scrolling slider has enough items
repeat( 6 )
{
// Each pass appends the list to itself and doubles it, so six passes give 64 copies; for example,
// 5 cached categories become 320 slider items.
collections.addAll( collections )
}

binding.titleLifetime.text = WallpaperHelper.alternateColorText( this, binding.titleLifetime.text.toString() )
binding.titleMonthly.text = WallpaperHelper.alternateColorText( this, binding.titleMonthly.text.toString() )

// Populate price labels from the saved preferences
val savedPrefs = preferences.prefs
val lifetimePrice = savedPrefs.getString("lifetimePrice", "$30")!!
val monthlyPriceRaw = savedPrefs.getString("monthlyPrice", "$5.99")!!
// With no saved value the label reads "$5.99/month", while the lifetime label shows the raw
// string, "$30" by default.
val monthlyPrice = monthlyPriceRaw + "/month"

binding.monthlyPrice.text = monthlyPrice
binding.lifetimePrice.text = lifetimePrice

// Lifetime starts selected, which matches the mode 0 listener below.
binding.lifetimeRadio.isChecked = true

// Make links in the texts clickable
binding.termsText.movementMethod = LinkMovementMethod.getInstance()
binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

// Mode 1 selects the monthly plan and mode 0 the lifetime one.
binding.monthlyRadio.setOnClickListener(

PremiumToggleListener( binding, 1 )

)
binding.lifetimeRadio.setOnClickListener(

PremiumToggleListener( binding, 0 )

)

binding.continueButton.setOnClickListener(

ClickHandler( 6,binding, this )

)

sliderAdapter = CollectionAdapter( this, 1 )

var layoutManager = AutoScrollGridLayoutManager( this, 1 )

binding.slider.layoutManager = layoutManager
binding.slider.adapter = sliderAdapter

sliderAdapter.submitList( collections )

if ( collections.isNotEmpty() )
// Scrolling toward the last item starts one long scroll through the repeated list, and the empty
// check keeps the target position from being -1.
binding.slider.smoothScrollToPosition( collections.size - 1 )

}
}
