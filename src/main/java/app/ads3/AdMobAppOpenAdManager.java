/*
 * Shows an AdMob app-open ad when the app comes to the foreground. The constructor registers the
 * manager for per-activity callbacks, which keep currentActivity set to the last activity started.
 * It also registers it for the process lifecycle, whose onStart either shows a held ad under four
 * hours old or starts loading one for the next time. The loading and showing flags keep loads and
 * shows from overlapping, and a load's result goes to an AppOpenLoadCallback built around this
 * manager.
 */
package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import util.AppPreferencesKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galvovan.wallpaperx.R;

import app.actions.CompletionAction;
import app.common.RequestUtils;

/**
 * Registered for activity callbacks to track the activity to show on. onStart shows a loaded ad,
 * or starts loading one for the next start.
 */
public final class AdMobAppOpenAdManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final Context context;
    /**
     * Overwritten by the string resource in the constructor, so this initial value is never used
     * for a load.
     */
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Set by onStart just before show(); while true, onStart returns early and onActivityStarted
     * stops updating currentActivity.
     */
    public boolean showing = false;
    public Activity currentActivity = null;
    public AppOpenAd appOpenAd = null;
    /**
     * Set by loadAd; while true, loadAd returns without sending another request.
     */
    public boolean loading = false;
    /**
     * The time, in the same milliseconds as RequestUtils.now(), that isAdAvailable measures the
     * four-hour limit from.
     */
    public long loadTime = 0;

    public AdMobAppOpenAdManager(Context context, Application app) {
        this.context = context;

        app.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends one onStart when the app's first activity starts, not one
        // per activity, so an ad is considered once per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        adUnitId = context.getResources().getString(R.string.ad_admob_app_open);
    }

    public final boolean isAdAvailable() {
        // Ads expire 4 hours after loading: 4 × 3,600,000 = 14,400,000 ms. An ad loaded at t=0 is
        // still usable at 14,399,999 ms but not at 14,400,000 ms.
        return appOpenAd != null && (RequestUtils.now() - loadTime < (4 * 3600000L));
    }

    public final void loadAd(Activity activity) {
        // Allows only one load at a time, and none while a fresh ad is held.
        if (loading || isAdAvailable()) return;
        loading = true;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        // The callback is given this manager, so the load result can reach the manager's fields.
        AppOpenAd.load(activity, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The tracked activity is frozen while an ad is showing, so activities started meanwhile
        // don't replace the one the ad was shown from.
        if (!showing) currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Activity activity = currentActivity;

        // There is nothing to show on until some activity has started.
        if (activity == null) return;

        CompletionAction listener = new CompletionAction(this, 19);

        // A true result from the preferences' f() also stops onStart here, with the same log line.
        if (showing || AppPreferencesKt.getAppPreferences(context).f()) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable()) {
            // Ad is not available to show.
            // Load the ad for next time then return.
            // Ad will be shown on the next start.
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            loadAd(activity);
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");
        // The callback is set before show() so that dismissal and show failures reset showing and
        // trigger the next load.
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, listener, activity));

        // showing is set before show() so that an overlapping onStart returns early instead of
        // showing a second ad.
        showing = true;
        appOpenAd.show(activity);
    }
}
