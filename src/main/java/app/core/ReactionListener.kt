/*
 * Handles a tap on the wallpaper screen's like button, either by posting the user and wallpaper
 * ids or by refusing a guest.
 */
package app.core

import android.widget.ImageView
import android.widget.Toast
import com.androidnetworking.AndroidNetworking
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpapers.main.WallpaperActivity
import com.varunest.sparkbutton.SparkEventListener

/**
 * The like button: a signed-in user's tap toggles the like on the server (which keeps favourites by
 * like); a guest is asked to sign in and the button goes back to unliked.
 */
class ReactionListener(private val user: User, private val activity: WallpaperActivity) : SparkEventListener {
    override fun onEvent(button: ImageView, buttonState: Boolean) {
        // A user id of "0" counts as signed out.
        if (user.userId == "0") {
            Toast.makeText(activity, "Please sign in first.", Toast.LENGTH_SHORT).show()
            activity.binding.reactionView.setChecked(false)
            return
        }
        // buttonState is not sent, so the same request goes out whether the tap liked or unliked.
        // The answer's Boolean goes through LikeCallback to ReportDialogClickHandler kind 2.
        AndroidNetworking.post("https://backend.example/api/like")
            .addBodyParameter("user_id", user.userId)
            .addBodyParameter("wallpaper_id", activity.wallpaperItem.id.toString())
            .setTag("LIKE")
            .build().getAsString(app.callbacks.LikeCallback(ReportDialogClickHandler(activity, 2)))
    }
}
