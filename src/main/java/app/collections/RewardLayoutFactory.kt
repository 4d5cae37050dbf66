/*
 * Acts as a no-argument function whose job depends on kind. Kind 0 inflates the reward layout and
 * wraps its views in a FragmentRewardBinding. Any other kind starts PremiumActivity and returns
 * Unit. Callers cast the result, so only kind 0 can be used where a binding is expected.
 */
package app.collections

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import databinding.FragmentRewardBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.galvovan.wallpapers.main.PremiumActivity
import com.galvovan.wallpaperx.R

class RewardLayoutFactory(
    private val dialog: PremiumFeatureSheet,
    private val kind: Int
) : Function0<Any> {

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                // Inflated with no parent, so layout params on the XML root are not applied. The
                // fragment returns this view itself.
                val rootView = dialog.layoutInflater.inflate(R.layout.fragment_reward, null, false)
                val card = rootView.find<MaterialCardView>(R.id.cardView)
                val feature = rootView.find<TextView>(R.id.feature)
                val progress = rootView.find<ProgressBar>(R.id.progressBar)
                val reward = rootView.find<MaterialButton>(R.id.reward)
                // Looked up only so that a missing upDown view fails here. It is not kept in the
                // binding.
                rootView.find<MaterialCardView>(R.id.upDown)
                val upgrade = rootView.find<MaterialButton>(R.id.upgrade)
                return FragmentRewardBinding(
                    rootView as LinearLayout,
                    card,
                    feature,
                    progress,
                    reward,
                    upgrade,
                )
            }

            else -> {
                dialog.startActivity(Intent(dialog.requireContext(), PremiumActivity::class.java))
                return Unit
            }
        }
    }

    /**
     * Throws with the id's resource name when the view is absent, instead of returning null.
     */
    private inline fun <reified T : View> View.find(@IdRes id: Int): T =
        findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(
                id
            )
        )
}
