/*
 * Handles search-screen callbacks chosen by mode: mode 0 writes a colour int into the search box
 * as a hex tag, mode 1 goes back, and any other mode opens a new SearchActivity.
 */
package app.core

import android.view.View
import app.galvovan.util.WallpaperHelper
import com.galvovan.wallpapers.main.SearchActivity

class SearchLambda(private val activity: SearchActivity, private val mode: Int) :
    Function1<Any, Unit> {
    override fun invoke(i : Any) {
        when(mode){
            0 -> {
                // Masking keeps the low 24 bits, so 0xFF336699 becomes "#336699" and the alpha
                // byte is dropped.
                activity.binding.searchInput.setText(String.format("#%06x", i as Int and 0xffffff))
                activity.binding.searchInput.setSelection(activity.binding.searchInput.text.length)
                activity.binding.searchInput.requestFocus()
            }
            1 -> onViewClick(i as View)
            else -> onViewClick(i as View)
        }
    }

    fun onViewClick(v : View){
        when(mode){
            1 -> {
                activity.onBackPressed()
            }
            else -> {
                WallpaperHelper.startActivityOfClass(activity, SearchActivity::class.java)
            }
        }
    }
}
