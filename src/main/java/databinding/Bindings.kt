/*
 * Plain holders of view references, one class per layout. Each constructor takes the root and the
 * child views that a screen or sheet uses, and the screen then reads them by property name instead
 * of calling findViewById itself. Some classes have a bind(view) that finds the children by id
 * under a given root; the rest are filled by code that must pass the views in constructor order.
 * No class keeps anything beyond these read-only references, so a binding is valid only for the
 * view tree it was made from.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.galvovan.wallpaperx.R
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.tabs.TabLayout
import com.skydoves.elasticviews.ElasticImageView
import com.skydoves.elasticviews.ElasticLayout
import com.varunest.sparkbutton.SparkButton

// View bindings of the app's layouts, written by hand (no binding generator in this build). The
// inflating code is app/eldania/ThunkDispatcher (units 2-12), app/core/ViewBindingFactory and
// app/collections/RewardLayoutFactory; the constructors take their arguments in that order. The
// property names are the ones the screens read, which differ from the view ids in places.

class FragmentCollectionBinding(val root: ConstraintLayout, val emptyLayout: FrameLayout, val recyclerView: RecyclerView, val swipeRefresh: SwipeRefreshLayout)

/**
 * Holds the same four views as FragmentCollectionBinding but as its own type, so either layout's
 * binding can change without touching the other.
 */
class FragmentDesktopBinding(val root: ConstraintLayout, val emptyLayout: FrameLayout, val recyclerView: RecyclerView, val swipeRefresh: SwipeRefreshLayout)

/**
 * Holds the tab strip and the pager side by side. Linking the two is left to the screen that uses
 * the binding.
 */
class FragmentHomeBinding(val root: FrameLayout, val tabLayout: TabLayout, val viewPager: ViewPager2)

/**
 * A list screen without an empty-state view: only the recycler and its pull-to-refresh wrapper.
 */
class FragmentWallpaperBinding(val root: FrameLayout, val recyclerView: RecyclerView, val swipeRefresh: SwipeRefreshLayout)

/** ids: cardUnlock, categoryTV, lock, mainLayout, parallaxImageView, (root), tabLayout, unlockTV, viewPager, wallTV. */
class ActivityCollectionBinding(
    val unlockButton: MaterialCardView,
    val title: TextView,
    val lock: ImageView,
    val mainLayout: FrameLayout,
    val thumbnail: ImageView,
    val root: CoordinatorLayout,
    val tabLayout: TabLayout,
    val unlockedText: TextView,
    val viewPager: ViewPager2,
    val countText: TextView,
)

/** ids: (root), back, emptyLayout, loadingLayout, mainLayout, recyclerView, swipeRefresh, tView. */
class ActivityFavoriteBinding(
    val root: CoordinatorLayout,
    val backButton: ElasticImageView,
    val emptyLayout: FrameLayout,
    val loadingLayout: FrameLayout,
    val coordinator: CoordinatorLayout,
    val recycler: RecyclerView,
    // The list with its refresh wrapper, hidden while there are no favourites.
    val swipeRefreshLayout: SwipeRefreshLayout,
    val tView: View,
)

/** ids: (root), appName, bottomContainer, cardBar, favorite, ivFavorite, mainLayout, myBar, premium, profile, search, tView, vp2. */
class ActivityHomeBinding(
    val root: CoordinatorLayout,
    val titleText: TextView,
    val navigationBar: LinearLayout,
    // The tab bar card; the favourites card beside it is made square to its height.
    val bottomBarContainer: MaterialCardView,
    val squareView: MaterialCardView,
    val exploreButton: ElasticImageView,
    val coordinator: CoordinatorLayout,
    val appBar: BottomAppBar,
    val premium: LottieAnimationView,
    val profile: ElasticImageView,
    val searchButton: ElasticImageView,
    val tView: View,
    val viewPager: ViewPager2,
)

/** ids: (root), appName, login, policy, progress, recyclerView, skip. */
class ActivityLoginBinding(
    val root: FrameLayout,
    val titleText: TextView,
    val signInButton: ElasticLayout,
    val descriptionText: TextView,
    val loader: LinearLayout,
    val slidesRecycler: RecyclerView,
    val skipButton: MaterialButton,
)

/** ids: (root), continueBtn, lifetime, lifetimePrice, main, monthly, monthlyPrice, name, privacy, pro, recyclerView, terms. */
class ActivityPremiumBinding(
    val root: FrameLayout,
    val continueButton: MaterialButton,
    val lifetimeRadio: MaterialRadioButton,
    val lifetimePrice: TextView,
    val mainLayout: FrameLayout,
    val monthlyRadio: MaterialRadioButton,
    val monthlyPrice: TextView,
    val titleLifetime: TextView,
    val privacyText: TextView,
    val titleMonthly: TextView,
    val slider: RecyclerView,
    val termsText: TextView,
)

/** ids: (root), back, frameLayout, lLLottie, loader, recyclerColor, recyclerView, scroll, search, searchBar, searchET, swipeRefresh, topBar. */
class ActivitySearchBinding(
    val root: FrameLayout,
    val backButton: ElasticImageView,
    val resultsContainer: FrameLayout,
    val emptyLottie: LinearLayout,
    val loader: LottieAnimationView,
    val paletteList: RecyclerView,
    val resultsList: RecyclerView,
    val scrollView: ScrollView,
    val searchButton: ElasticImageView,
    val searchBar: LinearLayout,
    val searchInput: EditText,
    val swipeRefresh: SwipeRefreshLayout,
    val topBar: LinearLayout,
)

/**
 * ids: (root), about, back, delete, emailTV, logout, mainLayout, more, nameTV, policy, premium, profile, rate,
 * restore, scroll, search, socialX, tView. Each row gets the name SettingsActivity gives the
 * SettingsClickListener mode that does the row's action.
 */
class ActivitySettingsBinding(
    val root: CoordinatorLayout,
    val aboutRow: LinearLayout,
    val accountRow: ElasticImageView,
    val shareRow: LinearLayout,
    val email: TextView,
    val rateRow: LinearLayout,
    val coordinator: CoordinatorLayout,
    val feedbackRow: LinearLayout,
    val name: TextView,
    val linkText: TextView,
    val languageRow: LinearLayout,
    val avatar: ImageView,
    val logoutRow: LinearLayout,
    val themeRow: LinearLayout,
    val scrollView: ScrollView,
    val notificationsRow: ElasticImageView,
    val premiumRow: LinearLayout,
    val tView: View,
)

/**
 * Property names and view ids differ most here. wallpaperView is the view with id thumb,
 * likeButton is report, downloadButton is save, reactionView is sparkLikeBtn and progressLayout is
 * progress.
 */
class ActivityWallpaperBinding(
    val root: FrameLayout,
    val wallpaperView: ImageView,
    val imageCard: MaterialCardView,
    val progressView: ProgressBar,
    val backButton: ElasticImageView,
    val likeButton: ElasticImageView,
    val downloadButton: ElasticImageView,
    val applyButton: MaterialButton,
    val shareButton: ElasticImageView,
    val reactionView: SparkButton,
    val navBar: View,
    val progressLayout: FrameLayout,
) {
    // @JvmStatic makes bind callable from Java as ActivityWallpaperBinding.bind(view) without
    // going through Companion. The sheet bindings below follow the same pattern.
    companion object {
        /**
         * Each findViewById result goes to a non-null parameter in constructor order. A layout
         * that lacks one of these ids, or has a view of another type under one, therefore fails as
         * soon as bind runs rather than later. The root must itself be a FrameLayout, or the cast
         * throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ActivityWallpaperBinding(
            view as FrameLayout, view.findViewById(R.id.thumb), view.findViewById(R.id.imageCard),
            view.findViewById(R.id.progressView), view.findViewById(R.id.back), view.findViewById(R.id.report),
            view.findViewById(R.id.save), view.findViewById(R.id.apply), view.findViewById(R.id.share),
            view.findViewById(R.id.sparkLikeBtn), view.findViewById(R.id.navBar), view.findViewById(R.id.progress),
        )
    }
}

/**
 * Holds the home screen and lock screen radio buttons and the confirm button. bind casts the root
 * to LinearLayout, so the sheet layout must have one at its top.
 */
class BottomSheetWallpaperApplyBinding(val root: LinearLayout, val homeScreen: MaterialRadioButton, val lockScreen: MaterialRadioButton, val confirm: MaterialButton) {
    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetWallpaperApplyBinding(
            view as LinearLayout, view.findViewById(R.id.homeScreen), view.findViewById(R.id.lockScreen), view.findViewById(R.id.confirm),
        )
    }
}

/**
 * Has the same shape as the apply sheet: two radio buttons and a confirm button, found by the
 * highQuality, mediumQuality and confirm ids.
 */
class BottomSheetWallpaperQualityBinding(val root: LinearLayout, val highQuality: MaterialRadioButton, val mediumQuality: MaterialRadioButton, val confirm: MaterialButton) {
    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetWallpaperQualityBinding(
            view as LinearLayout, view.findViewById(R.id.highQuality), view.findViewById(R.id.mediumQuality), view.findViewById(R.id.confirm),
        )
    }
}

/**
 * Holds only the root, so code using this binding reaches none of the detail sheet's children
 * through it. The root must still be a LinearLayout for the cast.
 */
class BottomSheetDetailBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetDetailBinding(view as LinearLayout)
    }
}

/**
 * Holds the root, the close icon and the report text, looked up by the ids close and report.
 */
class BottomSheetReportBinding(val root: LinearLayout, val close: ImageView, val report: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetReportBinding(view as LinearLayout, view.findViewById(R.id.close), view.findViewById(R.id.report))
    }
}

/** ids: (root), cardView, feature, progressBar, reward, upgrade. */
class FragmentRewardBinding(
    val root: LinearLayout,
    val cardView: MaterialCardView,
    val feature: TextView,
    val loadingIndicator: ProgressBar,
    val reward: MaterialButton,
    val upgrade: MaterialButton,
)

/** One tab of the home screen's bottom bar (item_navigation). */
class ItemNavigationBinding(val root: LinearLayout, val label: TextView, val icon: ImageView, val container: FrameLayout) {
    /**
     * label is the view with id title, icon is image and container is selection, so code that
     * searches this layout by id must use those names.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ItemNavigationBinding(
            view as LinearLayout, view.findViewById(R.id.title), view.findViewById(R.id.image), view.findViewById(R.id.selection),
        )
    }
}
