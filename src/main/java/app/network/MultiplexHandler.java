/*
 * Plays many unrelated callback roles, picked by the int type and by the runtime class of the
 * single target object. The roles are: menu hover and selection forwarding, Glide loader and
 * fetcher factories, wrapping of the WebView support-library provider, Audience Network activity
 * forwarding, MRAID resize and expand properties, a ViewPager2 accessibility action, Play Billing
 * connection handling, typeface creation, and Lottie network-cache file handling. Most methods
 * cast target to the class their role expects, so calling a method meant for another role fails
 * with ClassCastException. Only build(MultiModelLoaderFactory) and the two a methods read type.
 * Static helpers decode image data URLs, name cache files and score font styles.
 */
package app.network;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.u0_2;
import menu.ActionMenuView;
import menu.Toolbar;
import androidx.appcompat.widget.g3_2;
import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.s_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.AppStatics;

import audio.Api29Setter;
import audio.Api32Setter;
import audio.AudioAttributesSpec;

import billing.BillingManager;
import billing.BillingQueryTask;

import cache.ContextHolder;

import callback.ResultCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.velvovik.adapters.exchange.rendering.mraid.methods.h_2;
import com.velvovik.adapters.exchange.rendering.views.webview.k_2;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.ironsource.adapters.admob.banner.g_2;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import config.StoreConfig;

import delegate.DelegateCallback;

import diagnostics.FailureLog;

import dispatch.FontStyleReader;

import androidx.core.provider.FontsContractCompat.FontInfo;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import fontres.StoreHolder;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import logging.LogUtil;

import marker.Marker;

import menu.CascadingMenu;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuInfo;
import menu.MenuItemModel;
import menu.MenuModel;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

import owner.Owner;

import profile.ProfileDiagnostics;

import provider.ValueProvider;

import relay.EventRelay;

import store.ProfileStore;
import store.StoreSource;

import text.StringConcat;

import typeface.FontStyleAccessor;
import typeface.TypefaceHelper;

import util.SdkInfo;

import v4.Util;

import webview.ProviderFactory;

public class MultiplexHandler implements l2_2, MenuCallback, s_2, AccessibilityViewCommand, ResultCallback, ProviderFactory, BillingClientStateListener, ValueProvider, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, com.velvovik.adapters.exchange.rendering.mraid.handler.a_2, com.velvovik.adapters.exchange.rendering.utils.url.b_2, AudienceNetworkActivityApi  {

    /* The type selects which role this instance plays for the target. */
    public int type;
    /**
     * Set once in a constructor and cast on each call. For example, it is a CascadingMenu for the
     * hover callbacks, a BillingManager for billing, and a ConcurrentHashMap for the typeface
     * methods.
     */
    public final Object target;

    /**
     * Type 7 gets a ConcurrentHashMap, which createFromResourceEntry needs. Type 25 gets an AppStatics,
     * type 23 an ArrayDeque with capacity 0, and every other type a default ArrayDeque.
     */
    public MultiplexHandler(int type) {
        this.type = type;
        if (type != 7) {
            if (type != 23) {
                if (type != 25) {
                    this.target = new ArrayDeque<>();
                    return;
                }
                // Reads the static field so that its class gets initialized.
                float unusedScale = com.velvovik.adapters.exchange.rendering.utils.helpers.c_2.a;
                this.target = new AppStatics(25);
                return;
            }
            // The value of Util.CHARS is discarded. Reading a non-constant static field
            // initializes its class.
            char[] unusedChars = Util.CHARS;
            this.target = new ArrayDeque<>(0);
            return;
        }
        this.target = new ConcurrentHashMap<>();
    }

    public MultiplexHandler(Owner owner) {
        this.type = 6;
        this.target = owner;
    }

    /**
     * Type 20 ignores its argument. The target is a new EventRelay given this instance, so the
     * relay and the handler refer to each other.
     */
    public MultiplexHandler(Object unused) {
        this.type = 20;
        this.target = new EventRelay(this);
    }

    /**
     * The general form for roles whose target the caller supplies, such as an AssetManager for
     * type 18 or Resources for type 21. The type must match what the target's methods expect.
     */
    public MultiplexHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Ignores the Marker and behaves exactly like new MultiplexHandler(25).
     */
    public MultiplexHandler(Marker marker) {
        this(25);
    }

    /**
     * Type 29 builds AudioAttributes from the spec. The capture policy is set only on API 29+ and
     * spatialization behavior only on API 32+, because those builder setters do not exist on older
     * platforms. The built attributes become the target.
     */
    public MultiplexHandler(AudioAttributesSpec spec) {
        this.type = 29;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags)
                .setUsage(spec.usage);
        int sdkInt = SdkInfo.sdkInt;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            Api29Setter.setAllowedCapturePolicy(builder, spec.allowedCapturePolicy);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            Api32Setter.setSpatializationBehavior(builder, spec.spatializationBehavior);
        }
        this.target = builder.build();
    }

    /**
     * Ignores the int argument, so type is always 29.
     */
    public MultiplexHandler(AudioAttributesSpec spec, int type) {
        this(spec);
    }

    @Override
    public final void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void setResult(int i, Object obj) {
        // Notifies the shared ProfileDiagnostics callback first, then stores the code on the
        // ProfileInstallReceiver target.
        ProfileDiagnostics.callback.setResult(i, obj);
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Cancels any pending hover runnable that m posted with this menu as its token, so a delayed
     * submenu switch does not fire after the pointer leaves.
     */
    @Override // androidx.appcompat.widget.l2_2
    public final void h(MenuModel menu, MenuItem menuItem) {
        ((CascadingMenu) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * On hover, clears every pending callback, finds the index of menu among the showing menus,
     * and posts a HoverRunnable 200 ms later with menu as its token so h can cancel it. The
     * runnable gets the next showing menu, if any. For example, hovering in the menu at index 1 of
     * 3 passes the entry at index 2, while at index 2 it passes null.
     */
    @Override // androidx.appcompat.widget.l2_2
    public final void m(MenuModel menu, MenuItemModel item) {
        CascadingMenu cascadingMenu = (CascadingMenu) this.target;
        Handler handler = cascadingMenu.handler;
        // A null token removes all pending callbacks and messages on this handler, not only those
        // for this menu.
        handler.removeCallbacksAndMessages(null);
        List showingMenus = cascadingMenu.showingMenus;
        int size = showingMenus.size();
        int i = 0;
        while (true) {
            if (i < size) {
                if (menu == ((MenuInfo) showingMenus.get(i)).menu) {
                    break;
                } else {
                    i++;
                }
            } else {
                // The loop ends with -1 when menu is not among the showing menus, and nothing is
                // posted then.
                i = -1;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        MenuInfo nextInfo = next < showingMenus.size() ? (MenuInfo) showingMenus.get(next) : null;
        HoverRunnable runnable = new HoverRunnable(this, nextInfo, item, menu, 0);
        handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // Type 18 gives an asset-URI loader that uses this as its fetcher factory. Type 21 gives a
        // resource loader backed by the registry's Uri-to-InputStream loader. Any other type gives
        // a UriLoader that uses this as its local-URI fetcher factory.
        switch (this.type) {
            case 18:
                return new AssetUriLoader((AssetManager) this.target, this);
            case 21:
                return new ResourceLoader((Resources) this.target, registry.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        // Opens asset paths as file descriptors. This is the factory the type 18 AssetUriLoader
        // calls.
        return new FileDescriptorAssetPathFetcher(assetManager, str);
    }

    @Override
    public final DataFetcher build(Uri uri) {
        // Requires target to be a ContentResolver. It serves the UriLoader built by the default
        // branch of build.
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        // Forwards the menu change only when the ActionMenuView has a callback stored in x.
        MenuCallback callback = ((ActionMenuView) this.target).x;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Gives the item to the Toolbar's own handler first, then to the toolbar's menu listener,
        // which passes it to the window callback as an options-panel selection. Returns false when
        // no listener is set or when neither handles the item.
        s_2 listener = ((ActionMenuView) this.target).C;
        if (listener == null) {
            return false;
        }
        // The listener must be another MultiplexHandler whose target is a Toolbar, or this cast
        // throws.
        Toolbar toolbar = (Toolbar) ((MultiplexHandler) listener).target;
        boolean handled = toolbar.I.a(menuItem);
        if (!handled) {
            g3_2 menuListener = toolbar.K;
            if (menuListener != null) {
                handled = ((u0_2) ((DelegateCallback) menuListener).target).b.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem);
            } else {
                handled = false;
            }
        }
        if (handled) {
            return true;
        }
        return false;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // Each provider call goes to the WebViewProviderFactoryBoundaryInterface target. The
        // returned object is cast to the support-library interface through
        // BoundaryInterfaceReflectionUtil. getFeatures returns the raw array unchanged.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public final String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public final Object getProfileStore() {
        // Builds a new ProfileStore from the holder's source and config on every call. Nothing is
        // cached.
        StoreHolder holder = (StoreHolder) this.target;
        return new ProfileStore((StoreSource) holder.source, (StoreConfig) holder.config);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Every Audience Network lifecycle method forwards its arguments to the matching static
        // accessor on the AudienceNetworkActivity target.
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, i, i2, intent);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target,bundle);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target,bundle);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void finish(int i) {
        // The int argument is not passed on. The target's finish accessor takes only the activity.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target,configuration);
    }

    @Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
    public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, prefix, descriptor, writer, args);
    }

    @Override // com.velvovik.adapters.exchange.rendering.mraid.handler.a_2
    public final void a(Throwable exc) {
        // Type 24 logs the throwable as a resize-properties failure under the Resize tag. Every
        // other type logs it as an expand-properties failure under tag d.
        switch (this.type) {
            case 24:
                LogUtil.log(Log.ERROR, "Resize", "executeGetResizeProperties failed: " + Log.getStackTraceString(exc));
                return;
            default: {
                int unusedTag = com.velvovik.adapters.exchange.rendering.views.webview.e_2.t;
                LogUtil.log(Log.ERROR, "d", "executeGetExpandProperties failed: " + Log.getStackTraceString(exc));
                return;
            }
        }
    }

    @Override
    public final void a(String str) {
        // Handles a JSON result string by type. Type 24 applies resize values, type 26 resets the
        // video flag h and logs the URL, and any other type parses expand properties.
        switch (this.type) {
            case 24: {
                android.support.v4.media.d_2 resizer = (android.support.v4.media.d_2) this.target;
                resizer.getClass();
                // These are the fallbacks: zero size and offsets, with offscreen allowed. Absent
                // keys keep them through optInt and optBoolean. Malformed JSON logs the error and
                // still posts a resize using these defaults.
                boolean allowOffscreen = true;
                int width = 0;
                int height = 0;
                int offsetX = 0;
                int offsetY = 0;
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    width = jSONObject.optInt("width", 0);
                    height = jSONObject.optInt("height", 0);
                    offsetX = jSONObject.optInt("offsetX", 0);
                    offsetY = jSONObject.optInt("offsetY", 0);
                    allowOffscreen = jSONObject.optBoolean("allowOffscreen", true);
                } catch (JSONException e) {
                    LogUtil.log(Log.ERROR, "Resize", "Failed to get resize values from JSON for MRAID: " + Log.getStackTraceString(e));
                }
                LogUtil.log(Log.DEBUG, "Resize", "resize: x, y, width, height: " + offsetX + " " + offsetY + " " + width + " " + height);
                resizer.g = ((com.velvovik.adapters.exchange.rendering.views.webview.mraid.c_2) resizer.d).i;
                ((k_2) resizer.c).post(new h_2(resizer, width, height, offsetX, offsetY, allowOffscreen));
                return;
            }
            case 26: {
                ((com.velvovik.adapters.exchange.rendering.video.m_2) this.target).h = false;
                int unusedCount = com.velvovik.adapters.exchange.rendering.video.m_2.l;
                LogUtil.log(Log.DEBUG, "j", "Failed to handleUrl: " + str + ". Handling fallback");
                return;
            }
            default: {
                com.velvovik.adapters.exchange.rendering.views.webview.g_2 webViewBase = (com.velvovik.adapters.exchange.rendering.views.webview.e_2) this.target;
                int unusedTag = com.velvovik.adapters.exchange.rendering.views.webview.e_2.t;
                com.velvovik.adapters.exchange.rendering.views.interstitial.a_2 adItem = webViewBase.m;
                // Uses the web view in i, or the one in j when i is null.
                k_2 webView = webViewBase.i;
                (webView == null ? webViewBase.j : webView).getMRAIDInterface().g.getClass();
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    jSONObject2.optInt("width", 0);
                    jSONObject2.optInt("height", 0);
                    com.velvovik.adapters.exchange.rendering.models.h_2 properties = adItem.a;
                } catch (Exception e3) {
                    // Any exception, including malformed JSON, is logged under tag d and
                    // swallowed.
                    FailureLog.logFailure(e3, new StringBuilder("handleExpandPropertiesResult: Failed. Reason: "), Log.ERROR, "d");
                }
                return;
            }
        }
    }

    @Override // com.velvovik.adapters.exchange.rendering.utils.url.b_2
    public final void o() {
        ((com.velvovik.adapters.exchange.rendering.video.m_2) this.target).h = false;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Moves the pager one page back with smooth scrolling, only when user input is enabled,
        // and returns true even when nothing moved. The index comes from the view passed in but is
        // applied to the helper's own pager h. For example, current item 3 goes to 2.
        ViewPager2 pager = (ViewPager2) view;
        androidx.viewpager2.widget.k_2 accessibility = (androidx.viewpager2.widget.k_2) this.target;
        int previous = pager.getCurrentItem() - 1;
        ViewPager2 hostPager = accessibility.h;
        if (hostPager.isUserInputEnabled()) {
            hostPager.setCurrentItem(previous, true);
        }
        return true;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Reconnects only when the manager does not already report a connection.
        Log.d("ServiceDisconnected; ", "BillingServiceDisconnected, trying new Connection");
        BillingManager manager = (BillingManager) this.target;
        if (!manager.isConnected()) {
            manager.reconnect();
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Zero resets the retry delay to 1000 ms and starts the query at most once, guarded by
        // queryStarted. Any other value reconnects first and then reports the value, with the debug
        // message as the throwable message.
        int responseCode = result.getResponseCode();
        // Play Billing uses response code 0 for OK.
        if (responseCode == 0) {
            BillingManager manager = (BillingManager) this.target;
            manager.retryDelayMs = 1000L;
            Log.d("GooglePlayConnection; ", "IsConnected");
            if (!manager.queryStarted) {
                new BillingQueryTask(manager).execute(new Void[0]);
            }
        } else {
            BillingManager manager = (BillingManager) this.target;
            Date unusedDate = BillingManager.referenceDate;
            manager.reconnect();
            manager.reportError(result.getResponseCode(), new Throwable(result.getDebugMessage()));
        }
    }

    /**
     * Accepts only strings that start with data:image and whose part before the first comma ends
     * in ;base64. For example, data:image/png;base64,<data> decodes everything after the comma.
     * Each rejection throws IllegalArgumentException, and Base64.decode also throws it for an
     * invalid payload.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = url.indexOf(',');
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!url.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        indexOf++;
        byte[] bytes = Base64.decode(url.substring(indexOf), Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Builds a cache file name from the url. If the cleaned name is longer than 242 minus the
     * suffix length, it is replaced by its MD5 in hex. The prefix, name and suffix then go to
     * g_2.h. For example, a 300-char cleaned name with a 5-char suffix exceeds the limit of 237
     * and becomes 32 hex characters.
     */
    public static String filenameForUrl(String url, FileExtension fileExtension, boolean temp) {
        String suffix = fileExtension.extension;
        if (temp) {
            // A temp name puts .temp in front of the extension, so temp and final files for one
            // url get different names.
            suffix = StringConcat.concat(".temp", suffix);
        }
        String name = url.replaceAll("\\W+", "");
        int maxLength = 242 - suffix.length();
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // When MD5 is unavailable, the name is cut to maxLength instead of hashed.
                name = name.substring(0, maxLength);
                return g_2.h("lottie_cache_", name, suffix);
            }
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, giving a
                // 32-character name.
                builder.append(String.format("%02x", hash[i]));
            }
            name = builder.toString();
        }
        return g_2.h("lottie_cache_", name, suffix);
    }

    /** Picks the entry whose weight and italic flag are closest to the requested style. */
    public static Object findBestMatch(Object[] entries, int style, FontStyleAccessor accessor) {
        // A request with BOLD set targets weight 700 and otherwise 400. Score is twice the weight
        // distance plus 1 for an italic mismatch, so weight outweighs slant. For BOLD|ITALIC, a
        // 700 upright entry scores 1 and a 400 italic entry scores 600.
        int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean italic = (style & Typeface.ITALIC) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object entry : entries) {
            int score = Math.abs(accessor.getWeight(entry) - weight) * 2 + (accessor.isItalic(entry) == italic ? 0 : 1);
            // The strict comparison keeps the first of equally scored entries, and an empty array
            // returns null.
            if (best == null || bestScore > score) {
                best = entry;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Picks the best file for the style, loads it through TypefaceHelper.impl, and caches it under
     * a uid key built from the resource and style. On success it also records the typeface's
     * native handle in the target map against the family entry. The target must be the
     * ConcurrentHashMap from type 7.
     */
    public Typeface createFromResourceEntry(Context context, FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        FontStyleReader reader = new FontStyleReader(this, 6);
        FontFileResourceEntry best = (FontFileResourceEntry) findBestMatch(entry.getEntries(), style, reader);
        if (best == null) {
            return null;
        }
        int resourceId = best.getResourceId();
        String fileName = best.getFileName();
        Typeface typeface = TypefaceHelper.impl.createFromResourcesFontFile(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceHelper.createResourceUid(resources, resourceId, fileName, 0, style);
            TypefaceHelper.typefaceCache.put(key, typeface);
        }
        long nativeInstance;
        if (typeface != null) {
            try {
                // native_instance is a private Typeface field read by reflection. If the field is
                // absent or inaccessible, the handle stays 0 and nothing is recorded.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) this.target).put(nativeInstance, entry);
        }
        return typeface;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        InputStream stream = null;
        // An empty array returns null before any stream is opened.
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = findBestInfo(style, fonts);
        try {
            stream = context.getContentResolver().openInputStream(font.getUri());
            // Opens the best match's URI through the ContentResolver. An IOException returns null,
            // and the stream is closed quietly in finally.
            return createFromInputStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(stream);
        }
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        // Always throws IllegalStateException, whatever the arguments.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromInputStream(Context context, InputStream stream) {
        // Copies the stream into a temp file, because Typeface.createFromFile takes a path. A
        // failed copy or a RuntimeException yields null, and the temp file is deleted in finally
        // whatever the outcome.
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(file, stream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Uses the same temp-file method, copying the raw resource resourceId. The path and style
     * arguments are not used.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId, String path, int style) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontInfo findBestInfo(int style, FontInfo[] fonts) {
        // Scores FontInfo entries through a DelegateCallback accessor built with 6, using the same
        // rule as findBestMatch.
        return (FontInfo) findBestMatch(fonts, style, new DelegateCallback(this, 6));
    }

    /** Returns the cached file for the url in any of the known formats, or null. */
    public final File getCachedFile(String url) {
        // Checks JSON, then ZIP, then GZIP, and the first existing file wins. parentDir runs
        // before each check, so the directory is recreated if it is missing.
        File jsonFile = new File(parentDir(), filenameForUrl(url, FileExtension.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(parentDir(), filenameForUrl(url, FileExtension.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(parentDir(), filenameForUrl(url, FileExtension.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    public final File parentDir() {
        // The target must be a ContextHolder whose context is a Context.
        Context context = (Context) ((ContextHolder) this.target).context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first so the directory can be created
        // in its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final File writeTempCacheFile(String url, InputStream stream, FileExtension fileExtension) throws IOException {
        // Writes to the temp-suffixed name, so the final cache file name is not used while
        // downloading. An existing file with this name is overwritten.
        String fileName = filenameForUrl(url, fileExtension, true);
        File file = new File(parentDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1. The output stream and the input
                // stream are both closed in finally, even if the copy throws.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

}
