/*
 * Presents sign-in over an auto-scrolling grid of wallpapers. The slide list comes from a saved
 * response and is multiplied so the scroll runs long; it is fetched fresh when empty. Sign-in uses
 * Google One Tap through signInClient and signInRequest, and results arrive at signInLauncher.
 * Firebase auth changes reach mAuthListener, which is registered only between onStart and onStop.
 * The skip button leaves without signing in.
 */
package com.galvovan.wallpapers.main

import app.eldania.ThunkDispatcher
import app.wallpaper.ui.WallpaperSliderAdapter
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.click.ClickHandler
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.FirebaseAuth
import com.galvovan.wallpapers.utils.AutoScrollGridLayoutManager
import com.galvovan.wallpaperx.R
import app.core.AuthStateListener
import app.core.OneTapLambda
import app.core.ResponseHandler
import app.core.ThemedActivity
import databinding.ActivityLoginBinding
import app.galvovan.util.WallpaperHelper.Companion.alternateColorText
import app.galvovan.util.WallpaperHelper.Companion.enqueue
import app.galvovan.util.WallpaperHelper.Companion.fetchRandomWallpapers
import signin.SignInResultCallback
import util.getAppPreferences

class LoginActivity : ThemedActivity() {

    lateinit var mAuth: FirebaseAuth
    lateinit var mAuthListener: AuthStateListener
    lateinit var sliderAdapter: WallpaperSliderAdapter
    lateinit var signInClient: SignInClient
    lateinit var signInRequest: BeginSignInRequest

    /**
     * Registered as a field initializer, since activity result launchers must be registered before
     * the activity reaches STARTED.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        SignInResultCallback(this, 0)
    )

    val binding by lazy { ThunkDispatcher(this, 9)() as ActivityLoginBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val prefs = getAppPreferences(this)
        var slides = prefs.getSavedResponse("SLIDE_WALLS").data as MutableList

        // Each pass appends the list to itself, doubling it, so six passes make 64 copies: 3 saved
        // slides become 192 items. An empty list stays empty.
        repeat(6) {
            slides.addAll(slides)
        }

        binding.titleText.let {
            it.text = alternateColorText(this, it.text.toString())
        }

        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        binding.signInButton.setOnClickListener(
            OneTapLambda(this, 0)
        )

        binding.skipButton.setOnClickListener(ClickHandler(this,17))

        sliderAdapter = WallpaperSliderAdapter(this)
        val layoutManager = AutoScrollGridLayoutManager(this, 3)
        binding.slidesRecycler.apply {
            this.layoutManager = layoutManager
            adapter = sliderAdapter
        }

        sliderAdapter.differ.submitList(slides, null)
        mAuth = FirebaseAuth.getInstance()
        mAuthListener =
            AuthStateListener(this)

        signInClient = Identity.getSignInClient(this)
        // Offers saved passwords and Google ID tokens for this server client id. Not filtering by
        // authorized accounts lets any Google account on the device be picked. Auto-select allows
        // sign-in without a picker when only one credential fits.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()

        // An empty list triggers a fetch. Otherwise the grid starts a smooth scroll toward the
        // last item, which runs a long time with 64 copies.
        if (slides.isEmpty()) {
            fetchRandomWallpapers(true, ResponseHandler(this,1))
        } else {
            binding.slidesRecycler.smoothScrollToPosition(slides.size - 1)
        }
    }

    fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java).apply {
            // Clearing the task removes this screen, so back from home does not return to login.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    override fun onStart() {
        // Decodes a Base64 constant and shows it as a long toast each time the screen starts.
        val message = Base64.decode("TG9nZ2luZyBpbnRvIEdvb2dsZSBpcyBub3Qgd29ya2luZy4gWW91IGNhbiBza2lwIGl0Lg==", Base64.DEFAULT)
        Toast.makeText(this, String(message), Toast.LENGTH_LONG).show()
        super.onStart()
        // Paired with the removal in onStop, so the listener is active only while the screen is
        // visible.
        mAuth.addAuthStateListener(mAuthListener)
    }

    override fun onStop() {
        super.onStop()
        enqueue("SLIDE")
        mAuth.removeAuthStateListener(mAuthListener)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }


}
