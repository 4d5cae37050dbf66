package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.t_2
import com.androidnetworking.AndroidNetworking
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.galvovan.wallpapers.data.models.User
import network.ResponseListenerAdapter
import prefs.AppPreferences
import update.InAppUpdateManager
import java.util.regex.Pattern

abstract class BillingActivity : AppCompatActivity(), z3.h_2 {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        ActivityResultCallback<Boolean> {

        })

    open lateinit var preference: AppPreferences
    open lateinit var reviewManager: com.google.android.play.core.review.b_2
    open lateinit var bp: z3.k_2

    companion object {
        const val defaultMode = 0

        // Drops a trailing ".0" (and any trailing zeros) from the price
        @JvmStatic
        fun formatPrice(d: Double): String {
            val value = Pattern.compile("\\.?0*$").matcher(d.toString()).replaceAll("")
            return value
        }

    }

    fun purchase(productId: String = "lifetime") {
        if (productId == "lifetime") {
            bp.E(this, productId, "inapp")

        } else {
            bp.E(this, productId, "subs")
        }
    }

    override fun onDestroy() {
        if (bp.B()) {
            // Release billing when the activity is destroyed.
            Log.d(
                "iabv3",
                "BillingClient can only be used once -- closing connection"
            )
            bp.f.b()
        }

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preference = t_2.V(this)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        val numRatingRequest = preference.sharedPreferences.getInt("ratingCount", 1)
        preference.sharedPreferences.edit().putInt("ratingCount", numRatingRequest.plus(1)).apply()
        // Ask for a review on every fifth launch
        if (numRatingRequest.rem(5) == 0) {
            val applicationContext: Context? = applicationContext
            val context: Context = applicationContext ?: this
            reviewManager = com.google.android.play.core.review.b_2(
                com.google.android.play.core.review.d_2(context)
            )
            val reviewService = reviewManager.a
            val logger = com.google.android.play.core.review.d_2.c
            logger.c("requestInAppReview (%s)", reviewService.b)
            val playService = reviewService.a
            val request: Task<Any> = if (playService == null) {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e(
                        "PlayCore",
                        e1.v_2.e(logger.b, "Play Store app is either not installed or not the official version")
                    )
                }
                Tasks.forException(e9.a_2(-1, 1))
            } else {
                val source = TaskCompletionSource<Any>()
                val reviewRequest = g9.i_2(reviewService, source, source)
                playService.a().post(g9.g_2(playService, source, source, reviewRequest))
                source.task
            }
            request.addOnCompleteListener { request1: Task<Any> ->
                if (!request1.isSuccessful) {
                    Log.d("IAP", "${request1.exception}")
                }
            }
        }

        if (InAppUpdateManager.instance == null) {
            InAppUpdateManager.instance = InAppUpdateManager(this)
        }
        Log.d("InAppUpdateManager", "Instance created")
        val updateManager = InAppUpdateManager.instance!!
        Log.d("InAppUpdateManager", "Set update mode to : " + "FLEXIBLE")
        updateManager.updateMode = 0
        val appUpdateManager = updateManager.appUpdateManager
        val installListener = updateManager.installListener
        // Register the install state listener with Play Core
        synchronized(appUpdateManager) {
            val listenerRegistry = appUpdateManager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.c("registerListener")
                if (installListener == null) {
                    throw NullPointerException("Registered Play Core listener should not be null.")
                }
                listenerRegistry.d.add(installListener)
                listenerRegistry.a()
            }
        }
        Log.d("InAppUpdateManager", "Checking for updates")
        updateManager.appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            updateManager.onUpdateInfo(appUpdateInfo)
        }

        Log.d("IAP", "User is pro? ${t_2.V(this).getUser().isUpgraded}".let { it }).let { }
        Log.i("IAP", "User is pro? ${t_2.V(this).getUser().isUpgraded}")

        bp = z3.k_2(this, this)
    }


    fun markUserUpgraded() {
        val user = t_2.V(this).getUser()
        user.isUpgraded = true
        val callback = ResponseHandler(this, defaultMode)

        // Send the updated profile to the server
        val request = AndroidNetworking.post("https://backend.example/api/profile")
        request.addHeaders("Content-Type", "application/json")
        request.setTag("USER")
        // The user's fields go as form parameters.
        request.addBodyParameter(user)
        request.build().getAsObject(User::class.java, ResponseListenerAdapter(callback, 6))
    }
}
