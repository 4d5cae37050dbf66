/*
 * Adapts a function that takes a View into a click listener that passes it the clicked view.
 */
package app.animation

import android.view.View

class LambdaClickListener(
    val kind: Int,
    val action: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> action(view)
            else -> action(view)
        }
    }
}
