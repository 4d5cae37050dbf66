/*
 * Drives the account screens under Robolectric against a local HTTP backend. The tests check what
 * the user sees, which screen starts next and what ends up in the app preferences. JUnit creates a
 * new test object per test, so each test gets its own server and content providers from the field
 * initialisers. stop() signs Firebase out and shuts the server so no state leaks into the next
 * test. A Firebase sign-in is simulated by passing in a hand-built FirebaseUser, while signedIn()
 * writes the stored user directly. Store purchases are captured by replacing the screen's
 * BillingProcessor, and asynchronous results are awaited with AppRun.until.
 */
package com.galvovan.wallpapers.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import util.getAppPreferences
import app.core.BillingActivity
import com.anjlab.android.iab.v3.BillingProcessor
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpapers.main.AppRun.until
import com.galvovan.wallpaperx.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import update.InAppUpdateManager

// Sign-in, settings, log out and delete, premium (the plans and the settings row), links, push actions,
// in-app update, review prompt and the theme reader.
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Starts the backend first, which sets the system property that photo reads below, and then
     * creates the manifest's content providers, Firebase's among them, before any screen opens.
     */
    private val server = AppRun.backend().also { AppRun.providers() }
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = getAppPreferences(app)
    /**
     * Built from the property that backend() sets, so this initialiser must come after the server
     * field.
     */
    private val photo = "${System.getProperty("galvovan.backend")}/images/77dd77.png"

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        // Stops with no delay; every test starts its own server on a free port.
        server.stop(0)
    }

    /**
     * Removes the next started intent from the queue, so a second call returns the intent after
     * it, or null.
     */
    private fun started(screen: Activity) = shadowOf(screen).nextStartedActivity

    // Google's account, as Firebase would hand it to the app once One Tap succeeded.
    private fun signIn() = FirebaseAuth.getInstance().updateCurrentUser(object : FirebaseUser() {
        override val uid = "uid-7"
        override val displayName = "Ann"
        override val email = "ann@example.org"
        override val photoUrl: Uri = Uri.parse(photo)
    })

    /**
     * Writes the stored user directly, bypassing Firebase. The id is 0, and the purchase test
     * waits for it to be replaced.
     */
    private fun signedIn() = prefs.saveUser(User(0, "uid-7", "Ann", "ann@example.org", photo))

    // The purchases that reach the store (which is not here), by type and product.
    private fun storeCalls(screen: BillingActivity) = mutableListOf<String>().also { calls ->
        screen.bp = object : BillingProcessor(screen, null, screen) {
            override fun purchase(activity: Activity, productId: String) = calls.add("inapp $productId")
            override fun subscribe(activity: Activity, productId: String) = calls.add("subs $productId")
        }
    }

    @Test
    fun signInOpensHomeOnceFirebaseHasTheUser() {
        val login = AppRun.open(LoginActivity::class.java)
        login.binding.signInButton.performClick()
        // One Tap needs Play services: its failure is only logged, and the user stays a guest.
        until { ShadowLog.getLogsForTag("OPS").isNotEmpty() }
        assertNull(started(login))
        assertEquals("0", prefs.user.userId)

        signIn()
        // Setting Firebase's current user is enough for the login screen to save the profile,
        // start Home and hide its loader again.
        assertEquals(HomeActivity::class.java.name, started(login).component!!.className)
        assertEquals(User(0, "uid-7", "Ann", "ann@example.org", photo), prefs.user)
        assertEquals(View.GONE, login.binding.loader.visibility)

        // An account without a name, email or photo signs in too.
        FirebaseAuth.getInstance().updateCurrentUser(object : FirebaseUser() {
            override val uid = "uid-8"
            override val displayName = null
            override val email = null
            override val photoUrl = null
        })
        // A missing name, email or photo is stored as an empty string, never null.
        assertEquals(User(0, "uid-8", "", "", ""), prefs.user)
    }

    @Test
    fun settingsShowTheUserAndTheirRowsAct() {
        // A guest's premium row asks to sign in first.
        val guest = AppRun.open(SettingsActivity::class.java)
        guest.findViewById<View>(R.id.premium).performClick()
        // The guest check runs before any navigation, so only a toast appears.
        assertEquals("Please sign in first.", ShadowToast.getTextOfLatestToast())

        signedIn()
        val home = AppRun.open(HomeActivity::class.java)
        home.findViewById<View>(R.id.profile).performClick()
        // Follows the intent that the profile button started, so settings receives exactly the
        // extras that Home sent.
        val settings = AppRun.follow(started(home)) as SettingsActivity
        assertEquals("Ann", settings.binding.name.text)
        assertEquals("ann@example.org", settings.binding.email.text)
        // The avatar loads from the photo address on the local server, so it appears only after
        // the looper has run.
        until { settings.binding.avatar.drawable != null }
        // started() is called once per click, so each row must start exactly its own screen before
        // the next row is tried.
        for ((row, screen) in listOf(R.id.premium to PremiumActivity::class.java, R.id.search to SearchActivity::class.java)) {
            settings.findViewById<View>(row).performClick()
            assertEquals(screen.name, started(settings).component!!.className)
        }
        settings.findViewById<View>(R.id.back).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun logoutAndDeleteAskFirstThenLeaveAGuest() {
        // Both rows go through the same confirmation flow. Each pass signs in again because the
        // previous pass ended as a guest.
        for (row in listOf(R.id.logout, R.id.delete)) {
            signIn()
            signedIn()
            val settings = AppRun.open(SettingsActivity::class.java)
            settings.findViewById<View>(row).performClick()
            // The dismiss button closes the dialog and keeps the user.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.kidding).performClick()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals("uid-7", prefs.user.userId)

            settings.findViewById<View>(row).performClick()
            // The confirm button has the id logout in both dialogs. Afterwards the stored user is
            // a default User, Firebase has no user and the screen is finishing.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout).performClick()
            until { settings.isFinishing }
            assertEquals(User(), prefs.user)
            assertNull(FirebaseAuth.getInstance().currentUser)
        }
    }

    @Test
    fun premiumIsGrantedOnlyByTheStoresPurchase() {
        signedIn()
        // The stored lifetime price replaces the built-in text. The monthly price has nothing
        // stored and shows $5.99/month.
        prefs.prefs.edit().putString("lifetimePrice", "€ 25").apply()
        val premium = AppRun.open(PremiumActivity::class.java)
        assertEquals("€ 25", premium.binding.lifetimePrice.text)
        assertEquals("\$5.99/month", premium.binding.monthlyPrice.text)

        // Continue buys the chosen plan; the store answers nothing, so nothing is granted.
        val calls = storeCalls(premium)
        // The first Continue buys lifetime, the preselected plan. Choosing monthly unchecks
        // lifetime, and the second Continue subscribes.
        premium.binding.continueButton.performClick()
        premium.binding.monthlyRadio.performClick()
        assertFalse(premium.binding.lifetimeRadio.isChecked)
        premium.binding.continueButton.performClick()
        assertEquals(listOf("inapp lifetime", "subs monthly"), calls)
        assertFalse(prefs.isPremium())

        // The store reports the lifetime purchase: it is stored and the profile is marked upgraded on the server.
        premium.onProductPurchased("lifetime", null)
        // The server's reply gives the stored user a non-zero id, which marks the round trip as
        // done.
        until { prefs.user.id != 0 }
        assertTrue(prefs.user.isUpgraded && prefs.isPremium())
        assertEquals("Congratulations! You are now upgraded \ud83c\udf89", ShadowToast.getTextOfLatestToast())

        // A premium wallpaper now opens.
        val search = AppRun.open(SearchActivity::class.java, Intent().putExtra("QUERY", "Abstract"))
        until { search.wallpaperAdapter.itemCount == 5 }
        assertTrue(search.wallpaperAdapter.items[0].isPremium)
        search.binding.resultsList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        assertEquals(WallpaperActivity::class.java.name, started(search).component!!.className)
    }

    @Test
    fun restoreRowBuysLifetimeForASignedInUser() {
        val guest = AppRun.open(SettingsActivity::class.java)
        val refused = storeCalls(guest)
        // A guest gets the sign-in toast, and the store is not called at all.
        guest.findViewById<View>(R.id.restore).performClick()
        assertEquals("Please sign in first.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<String>(), refused)

        signedIn()
        val settings = AppRun.open(SettingsActivity::class.java)
        val calls = storeCalls(settings)
        settings.findViewById<View>(R.id.restore).performClick()
        // For a signed-in user, restore makes an in-app purchase of lifetime.
        assertEquals(listOf("inapp lifetime"), calls)
    }

    @Test
    fun linksOpenTheirPages() {
        val settings = AppRun.open(SettingsActivity::class.java)
        // Each row starts an intent whose data is exactly the page address paired with it.
        for ((row, url) in listOf(R.id.more to "https://wallpapers.example/developer", R.id.socialX to "https://x.example/galvovan", R.id.rate to "market://details?id=com.galvovan.wallpapers")) {
            settings.findViewById<View>(row).performClick()
            assertEquals(url, started(settings).data.toString())
        }
        val premium = AppRun.open(PremiumActivity::class.java)
        val login = AppRun.open(LoginActivity::class.java)
        // Inline links are only clickable with LinkMovementMethod. Clicking the last URLSpan must
        // start, from the text's own screen, an intent that carries that span's URL.
        for (text in listOf(settings.binding.linkText, premium.binding.termsText, premium.binding.privacyText, login.binding.descriptionText)) {
            assertTrue(text.movementMethod is LinkMovementMethod)
            val link = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java).last()
            link.onClick(text)
            assertEquals(link.url, started(text.context as Activity).data.toString())
        }
    }

    @Test
    fun pushActionsReachTheirScreensAndNotificationsAreAskedFor() {
        // A notification's click action finds its screen.
        assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(Intent("search").setPackage(app.packageName), 0)!!.activityInfo.name)
        signedIn()
        // Splash opened with OPEN_ACTIVITY passes an OPEN flag set to true to the next screen.
        val splash = AppRun.open(SplashActivity::class.java, Intent("OPEN_ACTIVITY"))
        assertTrue(started(splash).getBooleanExtra("OPEN", false))

        // Home's search action opens search once; Home first asks for the notification permission.
        val home = AppRun.open(HomeActivity::class.java, Intent("search"))
        assertEquals(SearchActivity::class.java.name, started(home).component!!.className)
        // The second started intent is the system permission request, and it asks only for
        // POST_NOTIFICATIONS. Home's intent action has been cleared by then.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, started(home).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.single())
        assertNull(home.intent.action)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once the permission is granted, a plain Home starts nothing.
        assertNull(started(AppRun.open(HomeActivity::class.java)))
        // The favourites action opens favourites, as Home's own heart does.
        assertEquals(FavoriteActivity::class.java.name, started(AppRun.open(HomeActivity::class.java, Intent("favourites"))).component!!.className)
    }

    @Test
    fun updateCheckFindsNoStoreAndAnOfferStartsTheFlexibleFlow() {
        // Clearing the shared instance means opening settings creates a new manager and runs its
        // check inside this test.
        InAppUpdateManager.instance = null
        val settings = AppRun.open(SettingsActivity::class.java)
        val updates = InAppUpdateManager.instance!!
        val check = updates.appUpdateInfoTask
        until { check.isComplete }
        // Without the Play Store, the check ends with ERROR_PLAY_STORE_NOT_FOUND and no update
        // flow is launched.
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (check.exception as InstallException).errorCode)
        assertNull(shadowOf(settings).lastIntentSenderRequest)

        // Passes update info from FakeAppUpdateManager straight to onUpdateInfo. The flow then
        // starts through an intent-sender request tagged with REQUEST_CODE.
        updates.onUpdateInfo(FakeAppUpdateManager(settings).apply { setUpdateAvailable(2) }.appUpdateInfo.result)
        assertEquals(InAppUpdateManager.REQUEST_CODE, shadowOf(settings).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun everyFifthScreenAsksForAReview() {
        // Each opened screen adds one to the counter. Going from 4 to 5 requests no review; the
        // request comes on the open that moves it from 5 to 6.
        prefs.prefs.edit().putInt("ratingCount", 4).apply()
        AppRun.open(SettingsActivity::class.java)
        assertEquals(5, prefs.prefs.getInt("ratingCount", 0))
        assertTrue(ShadowLog.getLogsForTag("PlayCore").none { "requestInAppReview" in it.msg })
        AppRun.open(SettingsActivity::class.java)
        // Without the Play Store the request fails, and the failure is only logged.
        until { ShadowLog.getLogsForTag("IAP").any { "ReviewException" in it.msg } }
        assertEquals(6, prefs.prefs.getInt("ratingCount", 0))
    }

    @Test
    fun themePreferenceSetsTheNightMode() {
        // (Dark would recreate every open screen, earlier tests' too, which the host cannot do.)
        for ((theme, mode) in listOf("light" to AppCompatDelegate.MODE_NIGHT_NO, null to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
            // putString with null removes the key, which produces the unset case.
            prefs.prefs.edit().putString("appTheme", theme).apply()
            AppRun.open(LoginActivity::class.java)
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }
}
