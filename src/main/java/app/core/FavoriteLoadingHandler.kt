/*
 * Callback for the favorites screen picked by mode: mode 0 runs the activity's super back-press
 * and ignores its argument, while other modes show or hide the loading overlay.
 */
package app.core

import android.view.View
import com.galvovan.wallpapers.main.FavoriteActivity

internal class FavoriteLoadingHandler(private val activity: FavoriteActivity, private val mode: Int) : (Any) -> Unit {
    override operator fun invoke(v: Any) {

        when (mode) {
            0 -> FavoriteActivity.callSuperOnBackPressed(activity)
            else -> {
                // Show progress
                val isLoading = v as Boolean
                if (isLoading) {
                    activity.binding.loadingLayout.visibility = View.VISIBLE

                } else {
                    activity.binding.loadingLayout.visibility = View.GONE

                }
            }
        }

    }
}
