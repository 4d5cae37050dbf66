package app.core

import android.view.View
import databinding.ItemNavigationBinding
import com.galvovan.wallpapers.main.HomeActivity
import listeners.OnStopListener

class HideOnStopListener(@JvmField val binding: ItemNavigationBinding) : OnStopListener {
    /**
     * Invisible, not gone: the overlay stays in the layout but is not drawn.
     */
    override fun onStop() {
        HomeActivity.counter
        binding.container.visibility = View.INVISIBLE
    }
}
