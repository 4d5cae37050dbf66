/*
 * Handles toolbar clicks on the settings screen: invoke casts its argument to View and hands it to
 * onViewClick. There, mode 0 finishes the activity and any other mode opens SearchActivity.
 */
package app.core

import android.view.View
import app.galvovan.util.WallpaperHelper
import com.galvovan.wallpapers.main.SearchActivity
import com.galvovan.wallpapers.main.SettingsActivity

class ToolbarLambda(private val activity : SettingsActivity, private val mode : Int) : Function1<Any, Unit> {
    override fun invoke(v : Any) {
        when(mode){
            0 -> onViewClick(v as View)
            else -> onViewClick(v as View)
        }
    }

    fun onViewClick(v : View){
        when(mode){
            0 -> {
                activity.finish()
            }
            else -> {
                WallpaperHelper.startActivityOfClass(activity, SearchActivity::class.java)
            }
        }
    }
}
