/*
 * Acts as one object for several Android, AndroidX and Glide callback and factory roles. The
 * integer kind picks the behaviour and the target field holds whatever that role acts on. Each
 * override casts target to the type its role expects, so the constructor used must pair the right
 * kind with the right target. Glide loaders built here pass this object back in as their fetcher
 * factory or converter, so it can build fetchers for itself. The private helpers at the end pick a
 * target from the kind or from the API level.
 */
package app.dispatch3

import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.u0_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import menu.ActionMenuView
import coordinator.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity

import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher

import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Objects
import java.util.WeakHashMap

import viewsupport.InsetsBuilderApi29
import viewsupport.InsetsBuilderApi30
import viewsupport.InsetsBuilderBase
import viewsupport.ViewHelpers

import androidx.core.view.accessibility.AccessibilityViewCommand
import contextwrap.WrappedContext
import coordinator.ChildLayoutParams
import androidx.core.provider.FontsContractCompat.FontInfo
import fontstyle.FontStyleReader
import handlerloader.HandlerModelLoader
import inputcontent.ContentInfoApi25
import logging.LogUtil
import mediation.MediationHolder
import app.network.MultiplexHandler
import androidx.work.impl.model.Preference
import requests.RequestUtils
import text.Strings
import androidx.core.os.HandlerCompat

// One object standing in for several callback and factory roles: kind selects the role, target holds its state.
class TypedDispatcher private constructor(
    @JvmField var kind: Int,
    @JvmField var target: Any?,
) : MenuCallback,
    PresenterCallback,
    OnApplyWindowInsetsListener,
    FontStyleReader,
    AccessibilityViewCommand,
    ModelLoaderFactory<Any, Any>,
    AssetFetcherFactory<InputStream>,
    ByteArrayLoader.Converter<InputStream>,
    LocalUriFetcherFactory<InputStream>,
    com.velvovik.adapters.exchange.rendering.mraid.handler.a_2,
    com.velvovik.adapters.exchange.rendering.loading.c_2,
    com.velvovik.adapters.exchange.rendering.utils.url.b_2 {

    /**
     * The target comes from initialTarget: a main-thread handler, a set, a deque or a multiplex
     * handler for kinds 14, 15, 17 and 22, and an insets builder for any other kind.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    /**
     * The second integer is ignored and target starts as null.
     */
    constructor(kind: Int, placeholder: Int) : this(kind, null)

    /**
     * Always kind 8, with a GestureDetector built from the arguments as the target.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener, handler: Handler?) : this(8, GestureDetector(context, listener, handler))

    /**
     * Always kind 10; the target is chosen by API level in createClipTarget.
     */
    constructor(uri: Uri, description: ClipDescription, uri2: Uri) : this(10, createClipTarget(uri, description, uri2))

    /**
     * Always kind 26; the target is held weakly, so this dispatcher does not keep the video object
     * alive, and the kind 26 paths must cope with get() returning null.
     */
    constructor(video: com.velvovik.adapters.exchange.rendering.video.i_2) : this(26, WeakReference(video))

    /**
     * Takes the target first and the kind second, the reverse of the primary constructor, so the
     * two orders do not clash with the (Int, Int) constructor.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Passes a null handler, so GestureDetector uses its own default.
     */
    constructor(context: WrappedContext, listener: GestureDetector.OnGestureListener) : this(context, listener, null)

    /**
     * Glide asks for this type; every fetcher this object builds yields an InputStream.
     */
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * Has no cleanup to do, because this factory owns no resources.
     */
    override fun teardown() {}

    /**
     * Dispatches on kind. Kind 23 casts target to the expandable view, kind 26 unwraps the weak
     * reference, and every other kind treats target as the browser type.
     */
    override fun a(type: String) {
        when (kind) {
            23 -> {
                val expandableView = target as com.velvovik.adapters.exchange.rendering.interstitial.d_2

                val webView = expandableView.g
                if (webView != null && webView.getMRAIDInterface() != null) {
                    webView.getMRAIDInterface().g.javaClass
                    expandableView.i = webView
                    expandableView.p = true
                    expandableView.h()
                } else {
                    LogUtil.log(
                        Log.DEBUG,
                        "a",
                        "handleExpandPropertiesResult: WebViewBase or MraidInterface is null. Skipping."
                    )
                }
            }
            // If the weak reference has been cleared, this only logs a warning; nothing else is
            // touched.
            26 -> {
                val creative = (target as WeakReference<*>).get() as com.velvovik.adapters.exchange.rendering.video.i_2?
                if (creative == null) {
                    LogUtil.log(
                        Log.WARN,
                        "g",
                        "VideoCreative is null"
                    )
                } else {
                    creative.n = type
                    creative.k.m = type

                    // When w() throws the SDK exception, the error goes to f.b and the method
                    // returns early, so the assignment and f.a() below only run on success.
                    try {
                        creative.w()
                    } catch (throwable: com.velvovik.adapters.exchange.api.exceptions.a_2) {
                        creative.f.b(throwable)
                        return
                    }
                    creative.i = creative.l
                    creative.f.a()
                }
            }
            else -> {
                // The TAG value is read but unused; the log uses the literal tag "a". The flag b
                // on the target is then set to false.
                val TAG = com.velvovik.adapters.exchange.rendering.views.browser.b_2.c
                LogUtil.log(
                    Log.DEBUG,
                    "a",
                    "Failed to handleUrl: "+type,

                )
                (target as com.velvovik.adapters.exchange.rendering.views.browser.b_2).b = false
            }
        }

    }
    /**
     * Only logs the throwable's full stack trace at error level; there is no kind check and no
     * state change.
     */
    override fun a(exception: Throwable) {
        val TAG = com.velvovik.adapters.exchange.rendering.interstitial.d_2.v
        LogUtil.log(
            Log.ERROR,
            "a",
            "ExpandProperties failed: "+Log.getStackTraceString(exception)
        )
    }
    /**
     * For a submenu, the root menu is closed first, and then the event is forwarded to the
     * target's g callback if one is set.
     */
    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.root().close(false)
        }
        val cb: PresenterCallback? = (target as androidx.appcompat.widget.o_2).g
        cb?.onMenuClosed(menu, allMenusAreClosing)
    }

    override fun b(error: String?) {
        val video = (target as WeakReference<*>).get() as com.velvovik.adapters.exchange.rendering.video.i_2?
        if (video == null) {
            LogUtil.log(
                Log.WARN,
                "g",
                "VideoCreative is null"
            )
            return
        }
        video.f.b(
            com.velvovik.adapters.exchange.api.exceptions.a_2(
                "SDK internal error",
                Strings.concat(
                    "Preloading failed: ",
                    error
                )
            )
        )
    }

    /**
     * Returns false without forwarding when the submenu is the panel's own d. Otherwise the result
     * comes from the g callback, or false if there is none.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val panel = target as androidx.appcompat.widget.o_2
        if (subMenu === panel.d) return false
        (subMenu as SubMenuModel).item.javaClass
        panel.javaClass
        val cb: PresenterCallback? = panel.g
        return cb?.onOpenSubMenu(subMenu) ?: false
    }

    /**
     * Only kind 2 reacts; every other kind ignores the change.
     */
    override fun onMenuChanged(menu: MenuModel) {
        when (kind) {
            2 -> {
                val toolbar = target as u0_2
                val menuView: ActionMenuView? = toolbar.a.a.b
                // Counts as showing only when the menu view exists and v?.k() returns exactly
                // true; a null v counts as not showing.
                val isShowing = (menuView != null && menuView.v?.k() == true)
                if (isShowing) {
                    toolbar.b.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                } else {
                    // onMenuOpened is sent only when onPreparePanel returns true. When it returns
                    // false, nothing is sent.
                    if (toolbar.b.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        toolbar.b.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                    }
                }
            }
        }
    }

    override fun isItalic(model: Any): Boolean {
        return (model as FontInfo).isItalic
    }

    /**
     * Wraps the bytes in memory without copying them to a file, to serve as the ByteArrayLoader
     * converter.
     */
    override fun convert(messageBytes: ByteArray): InputStream {
        return ByteArrayInputStream(
            messageBytes
        )
    }

    /**
     * Used when this object is the UriLoader factory (kind 21), so target must be a
     * ContentResolver there.
     */
    override fun build(model: Uri): DataFetcher<InputStream> {
        return StreamLocalUriFetcher(
            target as ContentResolver,
            model,
        )
    }

    /**
     * Applies new window insets to a CoordinatorLayout target and hands them to the behaviours of
     * child views that fit system windows.
     */
    override fun onApplyWindowInsets(v: View, insets_: WindowInsetsCompat): WindowInsetsCompat {
        val coordinator = target as CoordinatorLayout
        var insets = insets_
        // Equal insets skip all work, including requestLayout, so repeating the same insets costs
        // nothing.
        if (!Objects.equals(coordinator.q, insets)) {
            coordinator.q = insets
            val hasTopInset = insets.systemWindowInsetTop > 0
            coordinator.r = hasTopInset
            // The layout needs to draw only when there is a top inset or a background. For
            // example, with a top inset of 0 and no background, willNotDraw becomes true.
            coordinator.setWillNotDraw(!hasTopInset && coordinator.background == null)
            // Insets that are already consumed are stored but not sent to any child.
            if (!insets.isConsumed) {
                val childCount = coordinator.childCount
                var i = 0
                while (i < childCount) {
                    val child = coordinator.getChildAt(i)
                    val weakHashMap: WeakHashMap<*, *> = ViewHelpers.viewMap
                    if (child.fitsSystemWindows) {
                        val layoutParams = child.layoutParams as ChildLayoutParams
                        val behavior = layoutParams.behavior
                        if (behavior != null) {
                            // Each behaviour gets the insets as the one before it returned, so a
                            // behaviour that consumes them stops the children after it from seeing
                            // them.
                            insets = behavior.onApplyWindowInsets(
                                coordinator, child, insets,
                            )
                            if (insets.isConsumed) break
                        }
                    }
                    i++
                }
            }
            coordinator.requestLayout()
        }
        return insets
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val viewPager2 = view as ViewPager2
        val pageChanger = target as androidx.viewpager2.widget.k_2
        // This is the next index with no upper bound check. The page moves only when user input is
        // enabled on the pager, yet true is returned either way.
        val nextItem = viewPager2.currentItem + 1
        val pager = pageChanger.h
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(nextItem, true)
        }
        return true
    }

    /**
     * Kind 18 builds an asset loader and kind 21 a URI loader, each with this as the fetcher
     * factory. Kind 20 builds a resource loader, and any other kind wraps target as a
     * MultiplexHandler.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return (when (kind) {
            18 -> AssetUriLoader(
                target as AssetManager,
                this
            )
            // The resource loader delegates to the multi factory's loader from Uri to
            // AssetFileDescriptor.
            20 -> ResourceLoader(
                target as Resources,
                multiFactory.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
            )
            21 -> UriLoader(this)
            else -> HandlerModelLoader(target as MultiplexHandler)
        } as ModelLoader<Any, Any>)
    }

    /**
     * Returns false at once when the target's f is null, so a second call after a successful one
     * returns false.
     */
    fun closeMraidAd(): Boolean {
        val stateHandler = (target as com.velvovik.adapters.exchange.rendering.mraid.methods.e_2).f ?: return false
        // The collapse log and the listener's Y() call happen only when f.f is set.
        if (stateHandler.f) {
            val model = (target as com.velvovik.adapters.exchange.rendering.mraid.methods.e_2).a.c as com.velvovik.adapters.exchange.rendering.models.g_2
            model.javaClass
            LogUtil.log(
                Log.DEBUG,
                "i",
                "MRAID ad collapsed"
            )
            val listener = model.d
            if (listener != null) {
                (listener as com.velvovik.adapters.exchange.rendering.views.a_2).g.Y()
            }
        }

        // Any pending e on f is cancelled, e.c() is called on it and it is cleared before f itself
        // is dropped.
        val dismisser = (target as com.velvovik.adapters.exchange.rendering.mraid.methods.e_2).f
        val expDismisser = dismisser.e
        if (expDismisser != null) {
            expDismisser.cancel()
            dismisser.e.c()
            dismisser.e = null
        }

        (target as com.velvovik.adapters.exchange.rendering.mraid.methods.e_2).f = null
        return true
    }

    /**
     * Always returns false. Kind 2 does nothing, and any other kind passes the target's e to
     * RequestUtils.process.
     */
    override fun onMenuItemSelected(
        menu: MenuModel,
        item: MenuItem,
    ): Boolean {
        return when (kind) {
            2 -> false
            else -> {
                RequestUtils.process(
                    (target as androidx.appcompat.widget.z_2).e,
                )
                false
            }
        }
    }


    /**
     * Clears the browser's b flag, then finishes its activity if a is not null.
     */
    override fun o() {
        val browser = target as com.velvovik.adapters.exchange.rendering.views.browser.b_2
        browser.b = false
        (browser.a as AdBrowserActivity?)?.finish()
    }

    override fun getWeight(model: Any): Int {
        return (model as FontInfo).weight
    }

    /**
     * Called by the AssetUriLoader built for kind 18, which uses this object as its fetcher
     * factory.
     */
    override fun buildFetcher(
        asset: AssetManager,
        assetPath: String,
    ): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(
            asset,
            assetPath,
        )
    }

    /**
     * Treats target as the head of a singly linked list of MediationHolder nodes joined through
     * secondary. Any node whose primary equals the element is unlinked, then a new node is pushed
     * at the head. For example, list A→B→C with element B becomes B→A→C.
     */
    fun addEntry(element: Any?) {
        var entry = target as MediationHolder?
        var prev: MediationHolder? = null

        while (entry != null) {
            // If the existing entry is the same one we want to add, remove it.
            if (entry.primary == element) {
                if (prev == null) {
                    // Removing the head of the list
                    target = entry.secondary as MediationHolder?
                } else {
                    // Removing from the middle or tail of the list
                    prev.secondary = entry.secondary as MediationHolder?
                }
                // The element is added back at the head below.
                break
            }
            // If the current entry is not the one to remove, move to the next one.
            prev = entry
            entry = entry.secondary as MediationHolder?
        }

        // The new node is built with kind 17, and the old head, possibly null, becomes its
        // secondary.
        target = MediationHolder(17, element, target as MediationHolder?)
    }

    /**
     * Reads a stored counter, writes it back plus one and returns the value read before the write.
     * A missing key reads as 0, so the first call stores 1 and returns 0.
     */
    @JvmName("incrementAndGet")
    fun incrementAndGet(str: String): Int {
        var currentValue = 0
        (target as WorkDatabase).beginTransaction()
        try {
            val value = (target as WorkDatabase).preferenceDao().getLongValue(str)
            currentValue = value?.toInt() ?: 0

            // At Int.MAX_VALUE the stored value wraps to 0 instead of overflowing.
            val newValue = if (currentValue != Int.MAX_VALUE) currentValue + 1 else 0

            val dao = (target as WorkDatabase).preferenceDao()
            val preference = Preference(str, newValue.toLong())

            // The insert runs in a nested transaction inside the outer one. The asserting call
            // throws if it is called on the main thread.
            val database = target as WorkDatabase
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                dao.insertPreference(preference)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            (target as WorkDatabase).setTransactionSuccessful()
        } finally {
            (target as WorkDatabase).endTransaction()
        }
        // With a stored 5, this returns 5 while 6 is written.
        return currentValue
    }
}

/**
 * Returns a handler on the main looper whose messages are asynchronous, so they are not held back
 * by sync barriers.
 */
private fun mainThreadHandler(): Handler {
    val mainLooper = Looper.getMainLooper()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return HandlerCompat.createAsync(mainLooper)
    } else {
        try {
            // Below API 28 there is no public factory for this, so the three-argument constructor
            // is reached through reflection with async set to true.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
            )
            return constructor.newInstance(
                mainLooper, null, java.lang.Boolean.TRUE
            )
        } catch (e: InvocationTargetException) {
            // Unwraps what the constructor threw: runtime exceptions and errors are rethrown as
            // they are, and anything else is wrapped in a RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        } catch (e: ReflectiveOperationException) {
            // If the constructor cannot be found or accessed, this logs a warning and falls back
            // to a plain, non-async main-thread handler.
            Log.w(
                "HandlerCompat",
                "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                e
            )
            return Handler(mainLooper)
        }
    }
}

/**
 * Gives the default target for the single-integer constructor. The insets builder is chosen by API
 * level: the R builder, then the Q builder, then the base one.
 */
private fun initialTarget(kind: Int): Any? {
    return when (kind) {
        14 -> mainThreadHandler()
        15 -> HashSet<Any>()
        17 -> ArrayDeque<Any>()
        22 -> MultiplexHandler(null as Any?)
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) InsetsBuilderApi30() else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) InsetsBuilderApi29() else InsetsBuilderBase()
    }
}

/**
 * From API 25 the platform-backed content info type is used. Below that, the older type gets the
 * same three values plus 6 and 0.
 */
private fun createClipTarget(uri: Uri, description: ClipDescription, uri2: Uri): Any {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        ContentInfoApi25(uri, description, uri2)
    } else {
        com.velvovik.adapters.exchange.rendering.sdk.b_2(uri, description, uri2, 6, 0)
    }
}
