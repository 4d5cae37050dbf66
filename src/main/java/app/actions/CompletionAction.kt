/*
 * An ad-completion listener that does nothing when told; owner and kind are accepted but not kept.
 */
package app.actions

import app.ads3.AdCompletionListener

/**
 * Told when an app-open ad is closed or failed to show (kind 19): nothing more to do, the user goes
 * back to the screen that was under the ad.
 */
class CompletionAction(owner: Any, kind: Int) : AdCompletionListener {
    override fun onFinished() {}
}
