/*
 * Adapts generic ad listener events to an AppOpenAdManager: errors and failures clear its showing
 * flag, and completion starts a new load for the manager's current activity.
 */
package app.ads3;

import app.ads.AdInfo;
import app.ads.AdListener;

public final class CallbackAdapter implements AdListener {
    public final AppOpenAdManager owner;

    public CallbackAdapter(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String error) {
        owner.isShowing = false;
    }

    /**
     * Shown and closed events change no state.
     */
    @Override
    public void onShown() {
    }

    @Override
    public void onFailed(AdInfo adInfo) {
        owner.isShowing = false;
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onComplete() {
        owner.loadAd(owner.currentActivity);
    }
}
