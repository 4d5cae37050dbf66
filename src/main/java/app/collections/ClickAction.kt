/*
 * Packs a target and up to three arguments into a no-argument function, and kind picks what it
 * does when called. Kinds 0, 1 and 2 cast the target to a wallpaper list fragment, favorites
 * activity or search activity, then open the wallpaper in arg2 with the shared element in arg3.
 * Kind 3 binds a div item to a view and then finishes binding. Any other kind hands an evaluator,
 * a view and a list to an action dispatcher. Every branch casts its arguments without checks, so
 * arguments that don't match the kind throw ClassCastException when the function is called.
 */
package app.collections

import android.view.View
import app.div.actions.ActionDispatcher
import app.div.data.DivDataRef
import app.div.errors.ErrorFilter
import app.div.model.DivItem
import app.div.parsing.ParsingError
import app.div.view.DivHostView
import app.div.view.ExpressionEvaluator
import app.transition.SharedElement
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.main.FavoriteActivity
import com.galvovan.wallpapers.main.SearchActivity

class ClickAction(
    private val target: Any,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int
) : Function0<Unit> {

    /**
     * Delegates to dispatch, so the object works anywhere a () -> Unit is expected.
     */
    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        // Negative kinds and kinds above 3 fall into the else branch.
        when (kind) {
            0 -> {
                val wallpaperListFragment = target as WallpaperListFragment
                val wallpaper = arg2 as Wallpaper
                val wallpaperAnimation = arg3 as SharedElement
                val defaultId = WallpaperListFragment.DEFAULT_ID
                wallpaperListFragment.openWallpaper(wallpaper, wallpaperAnimation)
            }
            1 -> {
                val favoriteActivity = target as FavoriteActivity
                val wallpaper = arg2 as Wallpaper
                val wallpaperAnimation = arg3 as SharedElement
                val defaultIndex = FavoriteActivity.DEFAULT_INDEX
                favoriteActivity.openWallpaper(wallpaper, wallpaperAnimation)
            }
            2 -> {
                val searchActivity = target as SearchActivity
                val wallpaper = arg2 as Wallpaper
                val wallpaperAnimation = arg3 as SharedElement
                val defaultInt = SearchActivity.DEFAULT_INT
                searchActivity.openWallpaper(wallpaper, wallpaperAnimation)
            }
            3 -> {
                val divView = target as DivHostView
                val view = arg1 as View
                val divItem = arg2 as DivItem
                val divData = arg3 as DivDataRef
                // A ParsingError that ErrorFilter marks as ignorable is swallowed, so
                // finishBinding still runs. Any other ParsingError propagates and finishBinding is
                // skipped.
                try {
                    divView.div2Component.binder().bind(
                        divView.bindingContext,
                        view,
                        divItem.value,
                        divData
                    )
                } catch (e: ParsingError) {
                    if (!ErrorFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                // Reached only after a bind that succeeded or failed in an ignorable way.
                divView.div2Component.binder().finishBinding()
            }
            else -> {
                val dispatcher = target as ActionDispatcher
                val expressionResolver = arg1 as ExpressionEvaluator
                val viewToBind = arg2 as View
                // The cast to List<Nothing> is unchecked, so the element types are not checked
                // here.
                @Suppress("UNCHECKED_CAST")
                val inputsToBind = arg3 as List<Nothing>
                // The fixed string double_click goes to the dispatcher along with the evaluator,
                // view and list.
                dispatcher.handleActions(expressionResolver, viewToBind, inputsToBind, "double_click")
            }
        }
    }
}
