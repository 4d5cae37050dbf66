/*
 * Tracks the full-screen life of a shown app-open ad; when it ends, the manager's ad and showing
 * flag are reset, the listener is told, and the next ad is loaded with the same activity.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.actions.CompletionAction;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdMobAppOpenAdManager manager;
    public final AdCompletionListener callback;
    public final Activity activity;

    /**
     * The listener arrives as a CompletionAction but is stored as an AdCompletionListener, so
     * CompletionAction must be assignable to that interface.
     */
    public FullScreenCallback(AdMobAppOpenAdManager manager, CompletionAction listener, Activity activity) {
        this.manager = manager;
        this.callback = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared before the listener runs, so a dismissed ad is never handed out again;
        // loadAd then asks for a replacement.
        manager.appOpenAd = null;
        manager.showing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onFinished();
        manager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show goes through the same order as dismissal: reset, notify, reload.
        manager.appOpenAd = null;
        manager.showing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        callback.onFinished();
        manager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
