package app.core

import android.widget.FrameLayout
import binding.HomeBinding
import com.galvovan.wallpapers.main.HomeActivity
import listeners.OnStopListener

class HideOnStopListener(@JvmField val binding: HomeBinding) : OnStopListener {
    /**
     * 4 is View.INVISIBLE, so the overlay stays in the layout but is not drawn.
     */
    override fun onStop() {
        HomeActivity.counter
        (binding.overlayFrame as FrameLayout).visibility = 4
    }
}
