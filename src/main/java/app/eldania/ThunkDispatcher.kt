/*
 * Runs one of many small no-argument jobs against origin each time the object is called as a
 * Function0. The job is chosen by unit. Most branches cast origin to one expected type and build a
 * result from it: a view binding inflated from a layout with every required child checked, a
 * registered File, a flow, a database session, a message digest, a formatted name or a calendar. A
 * cast fails with ClassCastException when origin has another type, and any unit outside 0 to 27
 * falls to the else branch, which returns origin unchanged. The only state shared with other code
 * is reached through origin or through companion members, such as FileStore's lock and active-path
 * set or a DatabaseHolder's counters.
 */
package app.eldania

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.callback.DatabaseSession
import app.collections.CollectionFragment
import app.collections.DesktopFragment
import app.collections.WallpaperListFragment
import app.collections.WallpaperTabsFragment
import requests.RequestUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.tabs.TabLayout
import com.skydoves.elasticviews.ElasticImageView
import com.skydoves.elasticviews.ElasticLayout
import com.galvovan.wallpapers.main.CollectionActivity
import com.galvovan.wallpapers.main.FavoriteActivity
import com.galvovan.wallpapers.main.HomeActivity
import com.galvovan.wallpapers.main.LoginActivity
import com.galvovan.wallpapers.main.PremiumActivity
import com.galvovan.wallpapers.main.SearchActivity
import com.galvovan.wallpapers.main.SettingsActivity
import com.galvovan.wallpaperx.R
import database.DatabaseHolder
import views.ViewFinder
import livedata.LiveDataUtils
import templates.TemplateHolder
import databinding.ActivityCollectionBinding
import databinding.ActivityFavoriteBinding
import databinding.ActivityHomeBinding
import databinding.ActivityLoginBinding
import databinding.ActivityPremiumBinding
import databinding.ActivitySearchBinding
import databinding.ActivitySettingsBinding
import databinding.FragmentCollectionBinding
import databinding.FragmentDesktopBinding
import databinding.FragmentHomeBinding
import databinding.FragmentWallpaperBinding
import histogram.HistogramDelegate
import histogram.HistogramReporter
import providers.ContextProvider
import factories.FactoryWrapper
import storage.BoxedValue
import storage.ValueBox
import storage.SessionProvider
import inject.LazyProvider
import themes.ThemedContext
import themes.ThemedResources
import tasks.Cancelable
import names.FormattedName
import state.ViewState
import recycler.RecyclerObserver
import recycler.RecyclerOwner
import calendar.CalendarSource
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar

/**
 * origin and unit are fixed at construction, so an instance runs the same branch on every call.
 * Repeated calls redo the work each time: a fresh layout is inflated, a new reporter is built, the
 * database is opened again.
 */
class ThunkDispatcher(val origin: Any?, val unit: Int) : Function0<Any?> {

    // Reports a view that is missing from an inflated layout.
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Picks the branch by unit. The result type is Any?, so callers must cast it back to what
     * their branch produces: a binding class, a File, Unit, a String or possibly null.
     */
    override fun invoke(): Any? = when (unit) {
// Branch 0 asks the store's provider for its file and registers that file's path as in use before
// handing the File back.
0 -> (origin as FileStore).let { fileStore ->
        val file: File = fileStore.fileProvider()

        // The absolute path string is the key in FileStore.activeFiles, so two File objects with
        // the same absolute path produce equal keys and collide.
        val canonicalPath = file.absolutePath

        // The membership check and the add run as one step under FileStore.lock. If they were
        // split, two threads could both pass the check for the same path and both register it.
        synchronized(FileStore.lock) {
            // check throws IllegalStateException with this message when the path is already
            // present. While the path stays in activeFiles, every further call for that file fails
            // before a File is returned.
            check(canonicalPath !in FileStore.activeFiles) {
                "There are multiple DataStores active for the same file: $file. You should " +
                    "either maintain your DataStore as a singleton or confirm that there is " +
                    "no two DataStore's active on the same file (by confirming that the scope" +
                    " is cancelled)."
            }
            FileStore.activeFiles.add(canonicalPath)
        }
        // The file is returned only after its path has been recorded, so a caller never holds an
        // unregistered file from this branch.
        file
    }
// The cast to LiveData<Any> checks only the LiveData class, because the element type is erased. A
// LiveData of any element type passes, and the result of LiveDataUtils.asFlow is returned as is.
1 -> LiveDataUtils.asFlow(origin as LiveData<Any>)
// Inflates with a null parent and attachToRoot false, so the root is returned detached for the
// fragment to attach. Each lookup either yields the child or calls missingView, which throws
// NullPointerException naming the resource. A layout lacking any listed ID therefore fails here
// rather than at first use.
2 -> (origin as CollectionFragment).let { fragment ->
        val root: View = fragment.layoutInflater.inflate(R.layout.fragment_collection, null, false)
        val emptyLayout = ViewFinder.findChildViewById(R.id.emptyLayout, root) as FrameLayout? ?: missingView(root, R.id.emptyLayout)
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: missingView(root, R.id.recyclerView)
        // The result is discarded. relativeLayout must exist and be a RelativeLayout (a different
        // type throws ClassCastException), but it is not passed to the binding.
        ViewFinder.findChildViewById(R.id.relativeLayout, root) as RelativeLayout? ?: missingView(root, R.id.relativeLayout)
        val swipeRefresh = ViewFinder.findChildViewById(R.id.swipeRefresh, root) as SwipeRefreshLayout? ?: missingView(root, R.id.swipeRefresh)
        // The layout's top element must be a ConstraintLayout, or this cast throws
        // ClassCastException. Binding arguments are positional and must follow the constructor's
        // order.
        FragmentCollectionBinding(root as ConstraintLayout, emptyLayout, recyclerView, swipeRefresh)
    }
// This branch repeats the collection-fragment steps for fragment_desktop and
// FragmentDesktopBinding. It requires the same four IDs and the same ConstraintLayout root.
3 -> (origin as DesktopFragment).let { fragment ->
        val root: View = fragment.layoutInflater.inflate(R.layout.fragment_desktop, null, false)
        val emptyLayout = ViewFinder.findChildViewById(R.id.emptyLayout, root) as FrameLayout? ?: missingView(root, R.id.emptyLayout)
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: missingView(root, R.id.recyclerView)
        ViewFinder.findChildViewById(R.id.relativeLayout, root) as RelativeLayout? ?: missingView(root, R.id.relativeLayout)
        val swipeRefresh = ViewFinder.findChildViewById(R.id.swipeRefresh, root) as SwipeRefreshLayout? ?: missingView(root, R.id.swipeRefresh)
        FragmentDesktopBinding(root as ConstraintLayout, emptyLayout, recyclerView, swipeRefresh)
    }
// fragment_home must hold a TabLayout and a ViewPager2 under a FrameLayout root. Here the binding
// is built for a WallpaperTabsFragment.
4 -> (origin as WallpaperTabsFragment).let { fragment ->
        val root: View = fragment.layoutInflater.inflate(R.layout.fragment_home, null, false)
        val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, root) as TabLayout? ?: missingView(root, R.id.tabLayout)
        val viewPager = ViewFinder.findChildViewById(R.id.viewPager, root) as ViewPager2? ?: missingView(root, R.id.viewPager)
        FragmentHomeBinding(root as FrameLayout, tabLayout, viewPager)
    }
// Unlike branches 2 and 3, this branch requires no emptyLayout, and its root is a FrameLayout.
// relativeLayout is still checked and then dropped.
5 -> (origin as WallpaperListFragment).let { fragment ->
        val root: View = fragment.layoutInflater.inflate(R.layout.fragment_wallpaper, null, false)
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: missingView(root, R.id.recyclerView)
        ViewFinder.findChildViewById(R.id.relativeLayout, root) as RelativeLayout? ?: missingView(root, R.id.relativeLayout)
        val swipeRefresh = ViewFinder.findChildViewById(R.id.swipeRefresh, root) as SwipeRefreshLayout? ?: missingView(root, R.id.swipeRefresh)
        FragmentWallpaperBinding(root as FrameLayout, recyclerView, swipeRefresh)
    }
// appBarLayout, card, collapsingToolbarLayout and toolbar are looked up only to prove they exist
// with the right type. The remaining children go to ActivityCollectionBinding.
6 -> (origin as CollectionActivity).let { activity ->
        val root: View = activity.layoutInflater.inflate(R.layout.activity_collection, null, false)
        ViewFinder.findChildViewById(R.id.appBarLayout, root) as AppBarLayout? ?: missingView(root, R.id.appBarLayout)
        ViewFinder.findChildViewById(R.id.card, root) as MaterialCardView? ?: missingView(root, R.id.card)
        val cardUnlock = ViewFinder.findChildViewById(R.id.cardUnlock, root) as MaterialCardView? ?: missingView(root, R.id.cardUnlock)
        val categoryTV = ViewFinder.findChildViewById(R.id.categoryTV, root) as TextView? ?: missingView(root, R.id.categoryTV)
        ViewFinder.findChildViewById(R.id.collapsingToolbarLayout, root) as CollapsingToolbarLayout? ?: missingView(root, R.id.collapsingToolbarLayout)
        val lock = ViewFinder.findChildViewById(R.id.lock, root) as ImageView? ?: missingView(root, R.id.lock)
        val mainLayout = ViewFinder.findChildViewById(R.id.mainLayout, root) as FrameLayout? ?: missingView(root, R.id.mainLayout)
        val parallaxImageView = ViewFinder.findChildViewById(R.id.parallaxImageView, root) as ImageView? ?: missingView(root, R.id.parallaxImageView)
        // The root cast comes between child lookups. A missing earlier child is therefore reported
        // as NullPointerException before a wrong root type is reported as ClassCastException.
        val coordLayout = root as CoordinatorLayout
        val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, root) as TabLayout? ?: missingView(root, R.id.tabLayout)
        ViewFinder.findChildViewById(R.id.toolbar, root) as Toolbar? ?: missingView(root, R.id.toolbar)
        val unlockTV = ViewFinder.findChildViewById(R.id.unlockTV, root) as TextView? ?: missingView(root, R.id.unlockTV)
        val viewPager = ViewFinder.findChildViewById(R.id.viewPager, root) as ViewPager2? ?: missingView(root, R.id.viewPager)
        val wallTV = ViewFinder.findChildViewById(R.id.wallTV, root) as TextView? ?: missingView(root, R.id.wallTV)
        // Arguments are positional. Swapping two views of the same type, such as categoryTV and
        // unlockTV or unlockTV and wallTV, would still compile but wire the wrong views into the
        // screen.
        ActivityCollectionBinding(cardUnlock, categoryTV, lock, mainLayout, parallaxImageView, coordLayout, tabLayout, unlockTV, viewPager, wallTV)
    }
// The favorite screen verifies relativeLayout, search and thumb without keeping them, and builds
// its binding from the rest.
7 -> (origin as FavoriteActivity).let { activity ->
        val root: View = activity.layoutInflater.inflate(R.layout.activity_favorite, null, false)
        val back = ViewFinder.findChildViewById(R.id.back, root) as ElasticImageView? ?: missingView(root, R.id.back)
        val emptyLayout = ViewFinder.findChildViewById(R.id.emptyLayout, root) as FrameLayout? ?: missingView(root, R.id.emptyLayout)
        val loadingLayout = ViewFinder.findChildViewById(R.id.loadingLayout, root) as FrameLayout? ?: missingView(root, R.id.loadingLayout)
        val coordLayout = root as CoordinatorLayout
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: missingView(root, R.id.recyclerView)
        ViewFinder.findChildViewById(R.id.relativeLayout, root) as RelativeLayout? ?: missingView(root, R.id.relativeLayout)
        ViewFinder.findChildViewById(R.id.search, root) as ElasticImageView? ?: missingView(root, R.id.search)
        val swipeRefresh = ViewFinder.findChildViewById(R.id.swipeRefresh, root) as SwipeRefreshLayout? ?: missingView(root, R.id.swipeRefresh)
        // tView has no cast, so a view of any type under that ID is accepted. Only its absence
        // fails.
        val tView = ViewFinder.findChildViewById(R.id.tView, root) ?: missingView(root, R.id.tView)
        ViewFinder.findChildViewById(R.id.thumb, root) as LottieAnimationView? ?: missingView(root, R.id.thumb)
        // The CoordinatorLayout root is passed twice, as the first argument and again in its own
        // later slot. Both slots refer to the same object.
        ActivityFavoriteBinding(coordLayout, back, emptyLayout, loadingLayout, coordLayout, recyclerView, swipeRefresh, tView)
    }
// The home screen uses its CoordinatorLayout root as mainLayout. appBarLayout,
// collapsingToolbarLayout and toolbar are verified but not kept.
8 -> (origin as HomeActivity).let { activity ->
        val root: View = activity.layoutInflater.inflate(R.layout.activity_home, null, false)
        ViewFinder.findChildViewById(R.id.appBarLayout, root) as AppBarLayout? ?: missingView(root, R.id.appBarLayout)
        val appName = ViewFinder.findChildViewById(R.id.appName, root) as TextView? ?: missingView(root, R.id.appName)
        val bottomContainer = ViewFinder.findChildViewById(R.id.bottomContainer, root) as LinearLayout? ?: missingView(root, R.id.bottomContainer)
        val cardBar = ViewFinder.findChildViewById(R.id.cardBar, root) as MaterialCardView? ?: missingView(root, R.id.cardBar)
        ViewFinder.findChildViewById(R.id.collapsingToolbarLayout, root) as CollapsingToolbarLayout? ?: missingView(root, R.id.collapsingToolbarLayout)
        val favorite = ViewFinder.findChildViewById(R.id.favorite, root) as MaterialCardView? ?: missingView(root, R.id.favorite)
        val ivFavorite = ViewFinder.findChildViewById(R.id.ivFavorite, root) as ElasticImageView? ?: missingView(root, R.id.ivFavorite)
        val mainLayout = root as CoordinatorLayout
        val myBar = ViewFinder.findChildViewById(R.id.myBar, root) as BottomAppBar? ?: missingView(root, R.id.myBar)
        val premium = ViewFinder.findChildViewById(R.id.premium, root) as LottieAnimationView? ?: missingView(root, R.id.premium)
        val profile = ViewFinder.findChildViewById(R.id.profile, root) as ElasticImageView? ?: missingView(root, R.id.profile)
        val search = ViewFinder.findChildViewById(R.id.search, root) as ElasticImageView? ?: missingView(root, R.id.search)
        val tView = ViewFinder.findChildViewById(R.id.tView, root) ?: missingView(root, R.id.tView)
        ViewFinder.findChildViewById(R.id.toolbar, root) as Toolbar? ?: missingView(root, R.id.toolbar)
        val vp2 = ViewFinder.findChildViewById(R.id.vp2, root) as ViewPager2? ?: missingView(root, R.id.vp2)
        // mainLayout appears both as the first argument and in its own slot. The order must match
        // ActivityHomeBinding's constructor.
        ActivityHomeBinding(mainLayout, appName, bottomContainer, cardBar, favorite, ivFavorite, mainLayout, myBar, premium, profile, search, tView, vp2)
    }
// Lookups go by ID, not by local name. The child with ID login must be an ElasticLayout and the
// one with ID progress a LinearLayout. The center card is only verified.
9 -> (origin as LoginActivity).let { activity ->
        val root: View = activity.layoutInflater.inflate(R.layout.activity_login, null, false)
        val appName = ViewFinder.findChildViewById(R.id.appName, root) as TextView? ?: missingView(root, R.id.appName)
        ViewFinder.findChildViewById(R.id.center, root) as MaterialCardView? ?: missingView(root, R.id.center)
        val loginLayout = ViewFinder.findChildViewById(R.id.login, root) as ElasticLayout? ?: missingView(root, R.id.login)
        val policy = ViewFinder.findChildViewById(R.id.policy, root) as TextView? ?: missingView(root, R.id.policy)
        val progressLayout = ViewFinder.findChildViewById(R.id.progress, root) as LinearLayout? ?: missingView(root, R.id.progress)
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: missingView(root, R.id.recyclerView)
        val skip = ViewFinder.findChildViewById(R.id.skip, root) as MaterialButton? ?: missingView(root, R.id.skip)
        ActivityLoginBinding(root as FrameLayout, appName, loginLayout, policy, progressLayout, recyclerView, skip)
    }
// cancel and thumb are verified and dropped. The FrameLayout root is passed as both the first
// argument and the mainLayout slot.
10 -> (origin as PremiumActivity).let { activity ->
        val root: View = activity.layoutInflater.inflate(R.layout.activity_premium, null, false)
        ViewFinder.findChildViewById(R.id.cancel, root) as TextView? ?: missingView(root, R.id.cancel)
        val continueBtn = ViewFinder.findChildViewById(R.id.continueBtn, root) as MaterialButton? ?: missingView(root, R.id.continueBtn)
        val lifetime = ViewFinder.findChildViewById(R.id.lifetime, root) as MaterialRadioButton? ?: missingView(root, R.id.lifetime)
        val lifetimePrice = ViewFinder.findChildViewById(R.id.lifetimePrice, root) as TextView? ?: missingView(root, R.id.lifetimePrice)
        val mainLayout = root as FrameLayout
        val monthly = ViewFinder.findChildViewById(R.id.monthly, root) as MaterialRadioButton? ?: missingView(root, R.id.monthly)
        val monthlyPrice = ViewFinder.findChildViewById(R.id.monthlyPrice, root) as TextView? ?: missingView(root, R.id.monthlyPrice)
        val name = ViewFinder.findChildViewById(R.id.name, root) as TextView? ?: missingView(root, R.id.name)
        val privacy = ViewFinder.findChildViewById(R.id.privacy, root) as TextView? ?: missingView(root, R.id.privacy)
        val pro = ViewFinder.findChildViewById(R.id.pro, root) as TextView? ?: missingView(root, R.id.pro)
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: missingView(root, R.id.recyclerView)
        val terms = ViewFinder.findChildViewById(R.id.terms, root) as TextView? ?: missingView(root, R.id.terms)
        ViewFinder.findChildViewById(R.id.thumb, root) as LottieAnimationView? ?: missingView(root, R.id.thumb)
        ActivityPremiumBinding(mainLayout, continueBtn, lifetime, lifetimePrice, mainLayout, monthly, monthlyPrice, name, privacy, pro, recyclerView, terms)
    }
// The child with ID frameLayout is kept as lLLayout. empty, cardSearch and lottieSV are only
// verified. Two separate RecyclerViews, recyclerColor and recyclerView, must both be present.
11 -> (origin as SearchActivity).let { activity ->
        val root: View = activity.layoutInflater.inflate(R.layout.activity_search, null, false)
        val back = ViewFinder.findChildViewById(R.id.back, root) as ElasticImageView? ?: missingView(root, R.id.back)
        ViewFinder.findChildViewById(R.id.cardSearch, root) as MaterialCardView? ?: missingView(root, R.id.cardSearch)
        ViewFinder.findChildViewById(R.id.empty, root) as TextView? ?: missingView(root, R.id.empty)
        val lLLayout = ViewFinder.findChildViewById(R.id.frameLayout, root) as FrameLayout? ?: missingView(root, R.id.frameLayout)
        val lLLottie = ViewFinder.findChildViewById(R.id.lLLottie, root) as LinearLayout? ?: missingView(root, R.id.lLLottie)
        val loader = ViewFinder.findChildViewById(R.id.loader, root) as LottieAnimationView? ?: missingView(root, R.id.loader)
        ViewFinder.findChildViewById(R.id.lottieSV, root) as LottieAnimationView? ?: missingView(root, R.id.lottieSV)
        val recyclerColor = ViewFinder.findChildViewById(R.id.recyclerColor, root) as RecyclerView? ?: missingView(root, R.id.recyclerColor)
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: missingView(root, R.id.recyclerView)
        val scroll = ViewFinder.findChildViewById(R.id.scroll, root) as ScrollView? ?: missingView(root, R.id.scroll)
        val search = ViewFinder.findChildViewById(R.id.search, root) as ElasticImageView? ?: missingView(root, R.id.search)
        val searchBar = ViewFinder.findChildViewById(R.id.searchBar, root) as LinearLayout? ?: missingView(root, R.id.searchBar)
        val searchET = ViewFinder.findChildViewById(R.id.searchET, root) as EditText? ?: missingView(root, R.id.searchET)
        val swipeRefresh = ViewFinder.findChildViewById(R.id.swipeRefresh, root) as SwipeRefreshLayout? ?: missingView(root, R.id.swipeRefresh)
        val topBar = ViewFinder.findChildViewById(R.id.topBar, root) as LinearLayout? ?: missingView(root, R.id.topBar)
        ActivitySearchBinding(root as FrameLayout, back, lLLayout, lLLottie, loader, recyclerColor, recyclerView, scroll, search, searchBar, searchET, swipeRefresh, topBar)
    }
// legal, profileLayout, profileLayout2 and upgradeLayout are verified but not kept. Like branches
// 7 and 8, this branch passes its CoordinatorLayout root twice.
12 -> (origin as SettingsActivity).let { activity ->
        val root: View = activity.layoutInflater.inflate(R.layout.activity_settings, null, false)
        val about = ViewFinder.findChildViewById(R.id.about, root) as LinearLayout? ?: missingView(root, R.id.about)
        val back = ViewFinder.findChildViewById(R.id.back, root) as ElasticImageView? ?: missingView(root, R.id.back)
        val delete = ViewFinder.findChildViewById(R.id.delete, root) as LinearLayout? ?: missingView(root, R.id.delete)
        val emailTV = ViewFinder.findChildViewById(R.id.emailTV, root) as TextView? ?: missingView(root, R.id.emailTV)
        ViewFinder.findChildViewById(R.id.legal, root) as LinearLayout? ?: missingView(root, R.id.legal)
        val logout = ViewFinder.findChildViewById(R.id.logout, root) as LinearLayout? ?: missingView(root, R.id.logout)
        val coordLayout = root as CoordinatorLayout
        val more = ViewFinder.findChildViewById(R.id.more, root) as LinearLayout? ?: missingView(root, R.id.more)
        val nameTV = ViewFinder.findChildViewById(R.id.nameTV, root) as TextView? ?: missingView(root, R.id.nameTV)
        val policy = ViewFinder.findChildViewById(R.id.policy, root) as TextView? ?: missingView(root, R.id.policy)
        val premium = ViewFinder.findChildViewById(R.id.premium, root) as LinearLayout? ?: missingView(root, R.id.premium)
        val profile = ViewFinder.findChildViewById(R.id.profile, root) as ImageView? ?: missingView(root, R.id.profile)
        ViewFinder.findChildViewById(R.id.profileLayout, root) as LinearLayout? ?: missingView(root, R.id.profileLayout)
        ViewFinder.findChildViewById(R.id.profileLayout2, root) as LinearLayout? ?: missingView(root, R.id.profileLayout2)
        val rate = ViewFinder.findChildViewById(R.id.rate, root) as LinearLayout? ?: missingView(root, R.id.rate)
        val restore = ViewFinder.findChildViewById(R.id.restore, root) as LinearLayout? ?: missingView(root, R.id.restore)
        val scroll = ViewFinder.findChildViewById(R.id.scroll, root) as ScrollView? ?: missingView(root, R.id.scroll)
        val search = ViewFinder.findChildViewById(R.id.search, root) as ElasticImageView? ?: missingView(root, R.id.search)
        val socialX = ViewFinder.findChildViewById(R.id.socialX, root) as LinearLayout? ?: missingView(root, R.id.socialX)
        val tView = ViewFinder.findChildViewById(R.id.tView, root) ?: missingView(root, R.id.tView)
        ViewFinder.findChildViewById(R.id.upgradeLayout, root) as LinearLayout? ?: missingView(root, R.id.upgradeLayout)
        ActivitySettingsBinding(coordLayout, about, back, delete, emailTV, logout, coordLayout, more, nameTV, policy, premium, profile, rate, restore, scroll, search, socialX, tView)
    }
// This branch never returns a value. After origin is passed to RequestUtils.validate, it ends by
// throwing NullPointerException, so a caller using unit 13 must expect an exception.
13 -> {
        RequestUtils.validate(origin)
        RequestUtils.validate(origin)
        throw NullPointerException()
    }
// Each call wraps the delegate in a new HistogramReporter. Nothing is cached, so two invocations
// give two separate reporters.
14 -> HistogramReporter(origin as HistogramDelegate)
// Builds a FactoryWrapper over the given ContextProvider, always with 1 as the second argument.
15 -> FactoryWrapper(origin as ContextProvider, 1)
// Resolves the lazy provider and reads the box's value. A BoxedValue that is not a ValueBox throws
// ClassCastException here.
16 -> ((origin as LazyProvider<BoxedValue>).get() as ValueBox).value
// The resources are obtained through ThemedContext.baseResources for this context and then wrapped
// in a new ThemedResources.
17 -> ThemedResources(ThemedContext.baseResources(origin as ThemedContext))
// Returns Unit rather than whatever cancel returns, so every caller of this branch sees the same
// result.
18 -> {
        (origin as Cancelable).cancel()
        Unit
    }
// Runs the stored function only for its effect and discards its result. The cast checks only that
// origin is a Function0, not its return type.
19 -> {
        (origin as () -> Any?).invoke()
        Unit
    }
// Builds username, then "#" plus discriminator only when the discriminator is non-empty, then "#"
// plus domain. For example, username "ana", discriminator "7" and domain "x" give "ana#7#x"; with
// an empty discriminator the result is "ana#x".
20 -> (origin as FormattedName).let { name ->
        "${name.username}${if (name.discriminator.isNotEmpty()) "#${name.discriminator}" else ""}#${name.domain}"
    }
// Returns the state's current value at call time. A later change to the ViewState is not reflected
// in an earlier result.
21 -> (origin as ViewState).value
// Returns null instead of an observer when the owner's recyclerView is null. Otherwise it returns
// a new RecyclerObserver bound to that view and its owner.
22 -> (origin as RecyclerOwner).let { recyclerOwner ->
        recyclerOwner.recyclerView?.let { RecyclerObserver(it, recyclerOwner) }
    }
// The zone comes from CalendarSource itself, while the instant comes from the origin instance.
// Setting timeInMillis after creation means every calendar field is computed in that zone, so the
// same millis can read as a different hour or day in another zone.
23 -> Calendar.getInstance(CalendarSource.zone).apply {
            this.timeInMillis = (origin as CalendarSource).millis
        }
24 -> (origin as SessionProvider).let { provider ->
        val session: DatabaseSession = provider.session
        val holder: DatabaseHolder = session.holder
        val database: SQLiteDatabase
        // The assignment, the count increment and the thread registration happen together under
        // the holder's monitor. database is read back inside the same block, so session.open
        // receives the instance stored by this call even if another thread enters next.
        synchronized(holder) {
            // writableDatabase is fetched on every call and replaces whatever holder.database
            // held. openCount rises by one per call, so three invocations leave it three higher.
            holder.database = holder.helper.writableDatabase
            holder.openCount++
            holder.threads.add(Thread.currentThread())
            // The cast narrows holder.database's declared type to SQLiteDatabase. It was assigned
            // just above under the same lock.
            database = holder.database as SQLiteDatabase
        }
        // open runs after the lock is released, so other threads can register while it runs. Its
        // result is this branch's return value.
        session.open(database)
    }
// Returns an MD5 MessageDigest. If the platform lacks the algorithm, the failure is reported
// through the template holder's resolver and the branch returns null, so callers must handle null.
25 -> try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            (origin as TemplateHolder).resolver.report(IllegalStateException("Storage cannot work with templates!", e))
            null
        }
// Only the cast of origin to Array<Any?> is checked here. The array goes to d_2.y and that call's
// result is returned unchanged.
26 -> d_2.y(origin as Array<Any?>)
// Returns the iterator that origin's iterator() gives. No element is read here, so iteration
// starts wherever that iterator starts.
27 -> ((origin as Iterable<*>).iterator())
else -> origin
}
}
