/*
 * Network callback whose mode picks the response type and the activity it needs. Mode 0 expects a
 * User and a BillingActivity and saves the user. Other modes expect a WallpaperResponse and a
 * LoginActivity and fill its slider. Errors in either mode are ignored.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import util.getAppPreferences
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpapers.data.response.WallpaperResponse
import com.galvovan.wallpapers.main.LoginActivity
import network.ResponseCallback
import app.dispatch2.DelegatingRunnable

internal class ResponseHandler(private val activity: AppCompatActivity, private val mode: Int) : ResponseCallback {
    override fun onSuccess(response: Any) {

        when (mode) {
            0 -> {
                getAppPreferences(activity as BillingActivity)
                    .saveUser(response as User)
            }
            else -> {
                val response = response as WallpaperResponse
                val list = response.data

                // Four doublings, so n items become 16n: 3 wallpapers give 48 slides, and an empty
                // list stays empty.
                for (i in 0..3) {
                    list.addAll(list) // Repeat the list so the slider has more items
                }

                (activity as LoginActivity).sliderAdapter.differ.submitList(list, null)
                // Starts the slow auto-scroll through the new slides.
                activity.runOnUiThread(DelegatingRunnable(26, activity, list))
            }
        }
    }

    override fun onError(response: Any) {
        when (mode) {
            0 -> {

            }
            else -> {

            }
        }
    }

}
