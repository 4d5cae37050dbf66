/*
 * Base activity whose onCreate sets up notification permission, review prompts, update checks and
 * billing for its subclasses. onCreate creates bp last, so it must finish before purchase or
 * markUserUpgraded run. The billing library then calls onBillingInitialized, which fetches the
 * lifetime and monthly prices through PriceCallback modes 0 and 1. It also calls
 * onProductPurchased, which hands the product id to PurchaseHandler on the UI thread. onDestroy
 * releases bp only when it finished initializing.
 */
package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import util.getAppPreferences
import com.androidnetworking.AndroidNetworking
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.galvovan.wallpapers.data.models.User
import ads.dispatch.DispatchRunnable
import purchase.PurchaseHandler
import network.ResponseListener
import prefs.AppPreferences
import update.InAppUpdateManager
import java.util.regex.Pattern

abstract class BillingActivity : AppCompatActivity(), BillingProcessor.IBillingHandler {
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires; the granted or denied answer is ignored.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        ActivityResultCallback<Boolean> {

        })

    open lateinit var preference: AppPreferences
    open lateinit var reviewManager: ReviewManager
    open lateinit var bp: BillingProcessor

    companion object {
        const val defaultMode = 0

        // Drops a trailing ".0" (and any trailing zeros) from the price
        @JvmStatic
        fun formatPrice(price: Double): String {
            // Works on Double.toString: 5.0 gives "5.0" and loses ".0" to become "5", 4.99 stays
            // "4.99", and for 100.0 only the final ".0" matches, giving "100".
            return Pattern.compile("\\.?0*$").matcher(price.toString()).replaceAll("")
        }

    }

    /**
     * The id "lifetime" is bought once; every other id is started as a subscription.
     */
    fun purchase(productId: String = "lifetime") {
        if (productId == "lifetime") {
            bp.purchase(this, productId)

        } else {
            bp.subscribe(this, productId)
        }
    }

    override fun onDestroy() {
        if (bp.isInitialized) {
            // Release billing when the activity is destroyed.
            Log.d(
                "iabv3",
                "BillingClient can only be used once -- closing connection"
            )
            bp.release()
        }

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preference = getAppPreferences(this)

        // The permission only exists from API 33, so older versions never prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // The counter starts at 1 and grows on every onCreate of any subclass, so the reads go 1,
        // 2, 3 and the prompt comes at reads 5, 10, 15.
        val numRatingRequest = preference.prefs.getInt("ratingCount", 1)
        preference.prefs.edit().putInt("ratingCount", numRatingRequest + 1).apply()
        // Ask for a review on every fifth launch
        if (numRatingRequest % 5 == 0) {
            reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
            // Without the Play Store the request fails, and the failure is only logged; a granted
            // request launches the review flow.
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d("IAP", "${task.exception}")
                } else {
                    reviewManager.launchReviewFlow(this, task.result)
                }
            }
        }

        // One update manager is kept for the process, created by the first activity that gets here
        // and reused by later ones.
        if (InAppUpdateManager.instance == null) {
            InAppUpdateManager.instance = InAppUpdateManager(this)
        }
        Log.d("InAppUpdateManager", "Instance created")
        val updateManager = InAppUpdateManager.instance!!
        Log.d("InAppUpdateManager", "Set update mode to : " + "FLEXIBLE")
        // Mode 0 is the one the log line above names FLEXIBLE.
        updateManager.updateMode = 0
        val appUpdateManager = updateManager.appUpdateManager
        val installListener = updateManager.installListener
        // Register the install state listener with Play Core
        appUpdateManager.registerListener(installListener)
        Log.d("InAppUpdateManager", "Checking for updates")
        updateManager.appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            updateManager.onUpdateInfo(appUpdateInfo)
        }

        Log.d("IAP", "User is pro? ${getAppPreferences(this).getUser().isUpgraded}".let { it }).let { }
        Log.i("IAP", "User is pro? ${getAppPreferences(this).getUser().isUpgraded}")

        // The third argument makes this activity the IBillingHandler that receives the callbacks
        // below.
        bp = BillingProcessor(this, null, this)
    }

    // The prices shown on the premium screen come from the store once billing is up.
    override fun onBillingInitialized() {
        bp.getPurchaseListingDetailsAsync("lifetime", PriceCallback(this, 0))
        bp.getSubscriptionListingDetailsAsync("monthly", PriceCallback(this, 1))
    }

    // The store's word on a purchase: DispatchRunnable kind 1 stores it on the UI thread.
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        runOnUiThread(DispatchRunnable(PurchaseHandler(this), productId, null, 1))
    }

    /**
     * Restores and billing errors change no state; errors are only logged.
     */
    override fun onPurchaseHistoryRestored() {}

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Log.i("IAP", "Billing error $errorCode")
    }


    /**
     * Marks the stored user as upgraded in memory only and posts it; the saved copy changes when
     * ResponseHandler mode 0 saves the User the server returns.
     */
    fun markUserUpgraded() {
        val user = getAppPreferences(this).getUser()
        user.isUpgraded = true
        val callback = ResponseHandler(this, defaultMode)

        // Send the updated profile to the server
        val request = AndroidNetworking.post("https://backend.example/api/profile")
        request.addHeaders("Content-Type", "application/json")
        request.setTag("USER")
        // The user's fields go as form parameters.
        request.addBodyParameter(user)
        request.build().getAsObject(User::class.java, ResponseListener(callback, 6))
    }
}
