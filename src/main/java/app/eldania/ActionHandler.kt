/*
 * Routes many unrelated callbacks through one function object whose integer kind picks the
 * behaviour, while the three untyped slots first, second and third hold the values that kind
 * needs. invoke(Any?) is the entry point. It sends kinds 1, 2 and 6 to onClick and the
 * view-binding kinds to onChanged. It handles kinds 3, 10 and 15 itself and passes kind 0 and any
 * unlisted kind to invoke(Throwable?). Each branch casts the slots to the types its kind expects,
 * so a mismatched kind and slot set fails with ClassCastException when called. The object holds
 * nothing beyond its four constructor values.
 */
package app.eldania

import app.ads3.AdManager
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.main.WallpaperActivity
import com.galvovan.wallpaperx.R
import databinding.BottomSheetWallpaperApplyBinding
import databinding.BottomSheetWallpaperQualityBinding
import app.ads2.b4_2
import app.ads2.e5_2
import app.ads2.eg_2
import app.ads2.f5_2
import app.ads2.fg_2
import app.ads2.j6_2
import app.ads2.pd_2
import app.ads2.s4_2
import app.ads2.s5
import app.ads2.y4_2
import app.ads2.ye_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import app.core.ApplyWallpaperBothJob
import app.core.ApplyWallpaperHomeJob
import app.core.ApplyWallpaperLockJob
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.galvovan.util.WallpaperHelper
import util.getAppPreferences

/**
 * The meaning of first, second and third changes with kind; kind 1, for example, expects an
 * activity, an apply-sheet binding and a dialog.
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Stores predicate in first and source in second, which is not argument order, because kind 15
     * reads the predicate from first, the source from second and the result set from third.
     */
    constructor(source: ag.l_2, predicate: (Any?) -> Boolean, set: LinkedHashSet<*>) : this(predicate, source, set, 15)

    /**
     * Only kinds 1 and 2 have their own branches; kind 6, the only other kind invoke routes here,
     * goes to the bindView call.
     */
    fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = first as WallpaperActivity
                activity.binding.progressLayout.visibility = View.VISIBLE
                val dialogBinding = second as BottomSheetWallpaperApplyBinding
                // The checks run in order, so home wins if several are checked, and when neither
                // home nor lock is checked the both-screens job runs, each in a fresh MainScope.
                if (dialogBinding.homeScreen.isChecked) {
                    MainScope().launch(block = ApplyWallpaperHomeJob(activity, null) as suspend CoroutineScope.() -> Unit)
                } else if (dialogBinding.lockScreen.isChecked) {
                    MainScope().launch(block = ApplyWallpaperLockJob(activity, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    MainScope().launch(block = ApplyWallpaperBothJob(activity, null) as suspend CoroutineScope.() -> Unit)
                }
                (third as Dialog).dismiss()
            }
            2 -> {
                val dialogBinding = first as BottomSheetWallpaperQualityBinding
                // The resulting string later picks image for high, thumbnail for medium and
                // background for anything else.
                val quality: String = if (dialogBinding.highQuality.isChecked) {
                    "high"
                } else if (dialogBinding.mediumQuality.isChecked) {
                    "medium"
                } else {
                    "low"
                }
                val activity = second as WallpaperActivity
                val wallpaper: Wallpaper = activity.wallpaperItem
                val premium = getAppPreferences(activity).isPremium
                val hasAccess = getAppPreferences(activity).hasCategoryAccess(wallpaper.categoryId.toString())
                // An ad is shown and adPosition stored as 1 only when the user is neither premium
                // nor has access to this wallpaper's category; the download goes ahead either way.
                if (!premium && !hasAccess) {
                    val adManager = AdManager()
                    adManager.activity = activity
                    adManager.showAd(true)
                    getAppPreferences(activity).prefs.edit().putInt("adPosition", 1).apply()
                }
                WallpaperHelper.showToast(activity, "Downloading, check progress in the notification...")
                activity.binding.downloadButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Taken from image for every quality; a URL ending in a.jpg gives jpg, and a URL
                // with no dot gives back the whole string.
                val extension: String = activity.wallpaperItem.image.substringAfterLast(".")
                val timestamp: String = SimpleDateFormat(activity.getString(R.string.time_pattern), Locale.getDefault())
                    .format(Date())
                // The name joins save_pattern, the current time formatted with time_pattern in the
                // default locale, a dot and the extension.
                val fileName: String = activity.getString(R.string.save_pattern) + timestamp + "." + extension
                val image: String = if (quality == "high") {
                    activity.wallpaperItem.image
                } else if (quality == "medium") {
                    activity.wallpaperItem.thumbnail
                } else {
                    activity.wallpaperItem.background
                }
                val uri: Uri = Uri.parse(image)
                val request = DownloadManager.Request(uri)
                // The file is saved under the public Pictures directory, inside a folder named
                // after app_name.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES,
                    activity.resources.getString(R.string.app_name) + "/" + fileName
                )
                request.setTitle(activity.resources.getString(R.string.app_name))
                request.setDescription("Downloading wallpapers, please wait...")
                // The notification stays after the download finishes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // With metered and roaming both allowed, the download can run over mobile data.
                request.setAllowedOverMetered(true)
                request.setAllowedOverRoaming(true)
                // enqueue only hands the request to DownloadManager, so the dialog is dismissed
                // without waiting for the download.
                manager.enqueue(request)
                (third as Dialog).dismiss()
            }
            else -> {
                ((first as androidx.appcompat.widget.z_2).c as jd.p_2).bindView(view, second as s5, third as ge.p_2)
            }
        }
    }

    /**
     * Kinds 4, 5, 7, 8, 9, 11, 12 and 13 have branches; kind 14 falls to the else branch, which
     * resolves second against third and passes the result to the function in first.
     */
    fun onChanged(value: Any?) {
        when (kind) {
            // Kinds 4 and 5 differ only in the view type held in third; both resolve m and n with
            // the same resolver and pass them to b_2.V for the gravity.
            4 -> {
                val gallery = first as y4_2
                val resolver = second as xf.h_2
                val horizontal = gallery.m.a(resolver)
                val vertical = gallery.n.a(resolver) as f5_2
                (third as ne.u_2).setGravity(
                    com.google.android.play.core.appupdate.b_2.V(horizontal as e5_2, vertical)
                )
            }
            5 -> {
                val gallery = first as y4_2
                val resolver = second as xf.h_2
                val horizontal = gallery.m.a(resolver)
                val vertical = gallery.n.a(resolver) as f5_2
                (third as ne.g0_2).setGravity(
                    com.google.android.play.core.appupdate.b_2.V(horizontal as e5_2, vertical)
                )
            }
            7 -> {
                val text = first as pd_2
                val resolver = second as xf.h_2
                val longValue = (text.l.a(resolver) as Number).toLong()
                // Clamp the long font size into the int range
                val high = longValue shr 31
                var size = Int.MAX_VALUE
                if (high != 0L && high != -1L) {
                    if (longValue <= 0L) {
                        size = Int.MIN_VALUE
                    }
                } else {
                    size = longValue.toInt()
                }
                val view: TextView = third as ne.a0_2
                com.google.android.play.core.appupdate.b_2.k(view, size, text.m.a(resolver) as ye_2)
                // Letter spacing is the resolved u divided by the clamped size, so spacing 2 at
                // size 20 gives 0.1.
                view.letterSpacing = (text.u.a(resolver) as Number).toDouble().toFloat() / size
            }
            8 -> {
                // The call to lg.g0_2.B is skipped while the view has no adapter; kind 9 applies
                // the same rule to its view pager.
                if ((first as ne.z_2).adapter as ke.a_2? != null) {
                    lg.g0_2.B(second as s4_2, (third as ge.i_2).b)
                }
            }
            9 -> {
                if ((first as ne.y_2).viewPager.adapter as le.a_2? != null) {
                    lg.g0_2.B(second as s4_2, (third as ge.i_2).b)
                }
            }
            11 -> {
                val tabs = first as fg_2
                // Falls back to me.g_2.l when tabs.B is null.
                val style: eg_2 = tabs.B ?: me.g_2.l
                val titlePaddings: j6_2 = style.r
                val lineHeight = style.q
                val resolver = second as xf.h_2
                // Without q, the text height is the resolved i times 1.3, truncated, so 12 gives
                // 15.6 and then 15.
                val textHeight: Long = if (lineHeight != null) {
                    (lineHeight.a(resolver) as Number).toLong()
                } else {
                    ((style.i.a(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                // The total adds f and a of the title paddings and f and a of the tab paddings to
                // the text height. With text height 15 and values 4, 4, 8 and 8 it is 39, which K0
                // takes together with the display metrics to give the new layout height.
                val withTitleTop = (titlePaddings.f.a(resolver) as Number).toLong() + textHeight
                val withTitleBottom = (titlePaddings.a.a(resolver) as Number).toLong() + withTitleTop
                val tabsPaddings: j6_2 = tabs.C
                val withTabsTop = (tabsPaddings.f.a(resolver) as Number).toLong() + withTitleBottom
                val total = (tabsPaddings.a.a(resolver) as Number).toLong() + withTabsTop
                val view: View = third as vf.c0_2
                val displayMetrics: DisplayMetrics = view.resources.displayMetrics
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = com.google.android.play.core.appupdate.b_2.K0(total, displayMetrics)
            }
            12 -> {
                val style = first as eg_2
                val resolver = second as xf.h_2
                // Clamped like kind 7; the unit from j is resolved once for the size call and
                // again for the line-height call.
                val longValue = (style.i.a(resolver) as Number).toLong()
                // Clamp the long font size into the int range
                val high = longValue shr 31
                var size = Int.MAX_VALUE
                if (high != 0L && high != -1L) {
                    if (longValue <= 0L) {
                        size = Int.MIN_VALUE
                    }
                } else {
                    size = longValue.toInt()
                }
                val view: TextView = third as vf.g0_2
                val unit = style.j
                com.google.android.play.core.appupdate.b_2.k(view, size, unit.a(resolver) as ye_2)
                view.letterSpacing = (style.p.a(resolver) as Number).toDouble().toFloat() / size
                val lineHeight = style.q
                // A null line height is passed when q is absent.
                com.google.android.play.core.appupdate.b_2.n(
                    view,
                    if (lineHeight != null) lineHeight.a(resolver) as Long? else null,
                    unit.a(resolver) as ye_2
                )
            }
            13 -> {
                val container = first as ne.f_2
                // The update runs before invalidate so that the redraw sees the new values.
                container.b(second as b4_2, third as xf.h_2)
                container.b.invalidate()
            }
            else -> {
                (first as (Any?) -> Any?).invoke((second as xf.i_2).a(third as xf.h_2))
            }
        }
    }

    /**
     * Returns Unit for every kind except 3, which returns the variable it was given.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        1, 2, 6 -> {
            onClick(p1 as View)
            Unit
        }
        3 -> {
            val variable = p1 as xe.r_2
            if (variable !is xe.m_2) {
                // Errors are not thrown. They go to r9.b_2.Y together with first, and the variable
                // is still returned unchanged.
                r9.b_2.Y(first as ge.p_2, IllegalArgumentException("dict_set_value action requires dict variable"))
            } else {
                val value = variable.c()
                val dict: JSONObject? = if (value is JSONObject) value else null
                if (dict == null) {
                    r9.b_2.Y(first as ge.p_2, IllegalArgumentException("Invalid variable value"))
                } else {
                    // The entries are copied into a new JSONObject, so the change reaches the
                    // variable by handing a new object to h rather than by editing its current
                    // value.
                    val newDict = JSONObject()
                    val keys = dict.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        newDict.put(key, dict.get(key))
                    }
                    val newValue = second
                    // A null second removes key third, and any other value is put under it.
                    // Because JSONObject.put returns the same object, h receives the updated copy.
                    // For example, {"a":1} with third "b" and second 2 becomes {"a":1,"b":2}.
                    if (newValue == null) {
                        newDict.remove(third as String?)
                        variable.h(newDict)
                    } else {
                        variable.h(newDict.put(third as String?, newValue))
                    }
                }
            }
            variable
        }
        4, 5, 7, 8, 9, 11, 12, 13, 14 -> {
            onChanged(p1)
            Unit
        }
        10 -> {
            // true clears the disabled set. false disables every page index from 0 to size minus
            // one, so three tabs give {0,1,2} and no tabs give an empty range.
            val enabled = p1 as Boolean
            val divTabsAdapter = (first as ne.e0_2).divTabsAdapter
            if (divTabsAdapter != null) {
                val lastIndex = (third as fg_2).o.size - 1
                val pages: Set<Int> = if (enabled) LinkedHashSet() else IntRange(0, lastIndex).toSet()
                divTabsAdapter.d.setDisabledScrollPages(pages)
            }
            Unit
        }
        15 -> {
            val statement = p1 as cg.h_2
            val cursor: Cursor = statement.d()
            // Rows are read only when the cursor has some and can move to the first. Each row
            // becomes an ag.h_2, its d joins the set when the predicate returns true, and c is set
            // to true on every row, matching or not.
            if (cursor.count != 0 && cursor.moveToFirst()) {
                do {
                    val record = ag.h_2(second as ag.l_2, cursor)
                    if ((first as (Any?) -> Any?).invoke(record) as Boolean) {
                        (third as MutableSet<Any?>).add(record.d)
                    }
                    record.c = true
                } while (cursor.moveToNext())
            }
            Unit
        }
        else -> {
            invoke(p1 as Throwable?)
            Unit
        }
    }

    /**
     * Kind 0, and every kind that invoke(Any?) does not list, arrives here.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                (first as (Throwable?) -> Any?).invoke(cause)
                // first is told of cause before the channel closes. A closed channel still yields
                // the elements buffered before close, and tryReceive drains them one by one.
                val actor = second as gb.r_2
                (actor.d as Channel<Any?>).close(cause)
                // Hand every element still queued to the undelivered-element callback
                do {
                    // A failed or closed result counts as no element, which ends the loop just like null.
                    val element: Any? = (actor.d as Channel<Any?>).tryReceive().getOrNull()
                    var delivered: Unit? = null
                    if (element != null) {
                        (third as (Any?, Throwable?) -> Any?).invoke(element, cause)
                        delivered = Unit
                    }
                } while (delivered != null)
            }
            16 -> {
                // Nothing happens when first is the very object ri.g_2.l.
                if (first !== ri.g_2.l) {
                    com.bumptech.glide.d_2.i((second as ri.e_2).c, first, (third as wi.h_2).b)
                }
            }
            else -> {
                // Any other kind passes the function in first, the value in second and the context
                // in third to d_2.i.
                com.bumptech.glide.d_2.i(first as (Any?) -> Unit, second, third as CoroutineContext)
            }
        }
    }
}
