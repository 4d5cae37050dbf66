/*
 * Shows a bottom sheet that offers two ways past a premium gate. Upgrade runs onUpgrade and closes
 * the sheet. The reward button's click goes to a ClickHandler built with kind 4. The message is
 * read from the FEATURE argument in onCreate. The view is a binding built lazily by
 * RewardLayoutFactory kind 0, and onViewCreated fills it and wires both buttons. Both callbacks
 * are read only at click time and are skipped when null.
 */
package app.collections

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.FragmentRewardBinding
import base.ActivityHost
import app.ui.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvovan.wallpaperx.R

class PremiumFeatureSheet : BottomSheetDialogFragment(), ActivityHost {
    /**
     * Called when upgrade is tapped, before the dismiss. Its return value is ignored.
     */
    var onUpgrade: (() -> Any?)? = null
    /**
     * Called by AdRewardClaimer after it stores the adPosition flag.
     */
    var onWatchAd: (() -> Unit)? = null

    /**
     * Stays empty when no arguments bundle is given. With a bundle that lacks FEATURE, the default
     * message is used instead.
     */
    private var feature = ""

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Built on first access from onCreateView with the fragment's layoutInflater. Later view
     * creations get the same binding back.
     */
    private val binding by lazy {
        RewardLayoutFactory(this, 0)() as FragmentRewardBinding
    }

    override fun getTheme() = R.style.BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it ->
            feature = it.getString(
                "FEATURE",
                "This is a premium feature. Please upgrade or watch an ad to continue."
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded and skips the collapsed state, so dragging down hides the sheet
        // instead of stopping halfway.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.isDraggable = true
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 35 and above, the card gets side and top margins and a corner radius from
        // dimension resources. The bottom margin is set to zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val margin = resources.getDimension(R.dimen.card_window_margin)
            val lp = binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), 0)
            binding.cardView.layoutParams = lp
            binding.cardView.radius = resources.getDimension(R.dimen.card_window_radius)
        }

        binding.apply {
            // Inside apply, the bare feature is the binding's text view, so the qualifier is
            // needed to reach the fragment's message string.
            feature.text = this@PremiumFeatureSheet.feature
            upgrade.setOnClickListener {
                onUpgrade?.invoke()
                dismiss()
            }
            // A rewarded ad through the ad manager; its completion claims the reward (the flag,
            // the callback, the dismiss).
            reward.setOnClickListener(ClickHandler(4, this@PremiumFeatureSheet, this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and does nothing when the dialog or its window is null.
        dialog?.window?.setNavigationBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bgd_color_dark
            )
        )
    }
}
