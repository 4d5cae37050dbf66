/*
 * Gathers app-wide helpers and also acts as a codec query handler and an object constructor. The
 * companion's static functions build AndroidNetworking GET and POST requests whose parsed
 * responses go to a ResponseListener wrapping the caller's callback. They also build view models
 * from x0_2, j0_2 and n0_2 inputs and wrap common Context actions such as starting activities,
 * showing toasts and opening URLs. Instance methods answer codec queries through MediaCodecList,
 * construct a collection chosen by the type field, and hand out the AppDatabase singleton, whose
 * creation is guarded by a lock on the AppDatabase companion.
 */
package app.galvovan.util

import ab.a_2
import ab.d_2
import ab.l_2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.work.AppStatics

import b7.x

import network.ResponseCallback
import network.ResponseListener
import app.collections.WallpaperListFragment
import database.AppDatabase
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.CategoryResponse
import com.galvovan.wallpapers.data.response.WallpaperResponse
import com.galvovan.wallpapers.main.SettingsActivity
import com.galvovan.wallpaperx.R

import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import ma.j0_2
import ma.n0_2
import ma.x0_2

import p6.q_2

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority

/**
 * type is the only instance state; it is public and mutable, so construct() uses whatever value it
 * holds at call time, and the default 1 falls to the else branch.
 */
class WallpaperHelper(var type:Int = 1):x,ObjectConstructor<Any>{

    // Types 18..29 are kept as given, every other value becomes 17
    constructor(type: Int, ignored: Int) : this(if (type in 18..29) type else 17)

    companion object {

        @JvmStatic
        fun fetchRandomWallpapers(isPremiumChecked: Boolean?, callback: ResponseCallback?) {
            // true maps to "1" and false to "0", while a null flag stays null and is passed as the
            // isPremium parameter as such.
            val isPremium = isPremiumChecked?.let { if (it) "1" else "0" }

            val request = AndroidNetworking.get("https://backend.example/api/wallpapers")
            request.setTag("SLIDE")
            request.addQueryParameter("category_id", "-1")
            request.addQueryParameter("order_by", "random")
            request.addQueryParameter("type", "mobile")
            request.addQueryParameter("isCollection", "0")
            request.addQueryParameter("isPremium", isPremium)
            request.addQueryParameter("per_page", "24")
            // The body is parsed into WallpaperResponse; the listener gets the callback plus the
            // code 4, whereas fetchCategories passes 0 and fetchWallpapersFromUrl passes 5.
            request.build().getAsObject(WallpaperResponse::class.java, ResponseListener(callback, 4))
        }

        @JvmStatic
        fun buildTextModel(text: x0_2): l_2 {
            val textColor = if (!TextUtils.isEmpty(text.c())) text.c() else null
            val textContent = if (!TextUtils.isEmpty(text.d())) text.d() else null
            // Only the color is mandatory: empty content becomes null, but an empty c() throws
            // before l_2 is built. For example, c() set with d() empty yields l_2(null, color),
            // while c() empty throws.
            if(TextUtils.isEmpty(textColor)) throw IllegalArgumentException("Text model must have a color")
            return l_2(textContent,textColor)
        }

        @JvmStatic
        fun createTitleBuilder(action: j0_2): q_2 {
            val normalBuilder = q_2()
            // An empty b() leaves the builder's b untouched.
            if (!TextUtils.isEmpty(action.b())) {
                val actionUrl = action.b()
                if (!TextUtils.isEmpty(actionUrl)) normalBuilder.b = actionUrl
            }
            return normalBuilder
        }

        @JvmStatic
        fun buildButtonModel(action: j0_2, button: n0_2): a_2
        {
            val buttonBuilder = createTitleBuilder(action)
            // When button equals n0_2.c(), nothing is checked and c keeps whatever
            // createTitleBuilder left in it.
            if (button != n0_2.c()) {
                val buttonColor = if (!TextUtils.isEmpty(button.b())) button.b() else null
                var buttonText: l_2? = null
                if (button.e()) {
                    buttonText = buildTextModel(button.d())
                }
                // The color is checked first and then the text. Text exists only when e() is true,
                // so e() false throws "must have text" even when a color is set.
                if (TextUtils.isEmpty(buttonColor)) throw IllegalArgumentException("Button model must have a color")
                if (buttonText == null) throw IllegalArgumentException("Button model must have text")
                buttonBuilder.c = d_2(buttonText, buttonColor)
            }
            // The builder fields are cast back to nullable types before a_2 is built from the URL
            // and the button parts.
            return a_2(buttonBuilder.b as String?, buttonBuilder.c as d_2?)
        }

        @JvmStatic
        fun fetchCategories(
            tag: String?,
            userId: String,
            type: String?,
            callback: ResponseCallback?
        ) {
            val request = AndroidNetworking.get("https://backend.example/api/categories")
            request.setTag(tag)
            request.addQueryParameter("profile_id", userId)
            request.addQueryParameter("type", type)
            request.addQueryParameter("isCollection", "0")
            // Categories are parsed as CategoryResponse, and the tag set here is what enqueue
            // later cancels by.
            request.build().getAsObject(CategoryResponse::class.java, ResponseListener(callback, 0))
        }

        @JvmStatic
        fun newWallpaperFragment(
            categoryId: Int,
            TAG: String?,
            isDesktopType: Boolean):WallpaperListFragment{
            val wallpaperListFragment = WallpaperListFragment()
            val args = Bundle()
            args.putString("TAG", TAG)
            args.putInt("CAT_ID", categoryId)
            args.putBoolean("DESKTOP", isDesktopType)
            // The keys TAG, CAT_ID and DESKTOP are the names under which these values are stored
            // for whoever reads the arguments.
            wallpaperListFragment.arguments = args
            return wallpaperListFragment
        }

        @JvmStatic
        fun fetchWallpapersFromUrl(tag: String?, url: String?, callback: ResponseCallback?, type: Class<*> = WallpaperResponse::class.java) {
            val request = AndroidNetworking.get(url)
            request.setTag(tag)
            // The url is used exactly as given, with no query parameters added; type defaults to
            // WallpaperResponse, but any class can be passed to parse the reply.
            request.build().getAsObject(type, ResponseListener(callback, 5))
        }

        // Colors the characters alternately with the two app colors
        @JvmStatic
        fun alternateColorText(context: Context, text: String):SpannableString{
            val str = SpannableString(text)
            val colors = listOf(
                ContextCompat.getColor(context, R.color.app_color),
                ContextCompat.getColor(context, R.color.app_color_light)
            )

            text.forEachIndexed { index, c ->
                val color = colors[index % colors.size]
                str.setSpan(ForegroundColorSpan(color), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return str
        }

        @JvmStatic
        fun enqueue(url: String?){
            // Cancels the requests tagged url. Any failure is printed and swallowed, so the
            // caller gets no signal.
            try {
                // The url argument is used as the request tag, so only requests whose setTag
                // matched this value are cancelled.
                AndroidNetworking.cancel(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun openStorePage(context: Context) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.galvovan.wallpapers")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // This is reached only when no app handles the market: scheme, and an exception
                // from this second start is not caught.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.galvovan.wallpapers")
                    )
                )
            }
        }

        @JvmStatic
        fun startActivityOfClass(context: Context, activityClass: Class<*>?) {
            context.startActivity(Intent(context, activityClass))
        }

        @JvmStatic
        fun showToast(context:Context, msg:String){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).apply {
                // Places the toast at the bottom center, raised by a y offset of 400 pixels.
                apply { setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400); show() }
            }
        }

        @JvmStatic
        fun updateWallpaperColumn(column:String?,wallpaper: Wallpaper){
            val request = AndroidNetworking.post("https://backend.example/api/wallpaper_update_column/" + wallpaper.id)
            request.addBodyParameter("column", column)
            request.setPriority(Priority.HIGH)
            // The wallpaper is identified by its id in the path and the column travels in the
            // body; the JSON reply goes to AppStatics(1).
            request.build().getAsJSONObject(AppStatics(1))
        }

        @JvmStatic
        fun openUrl(context: SettingsActivity, url: String) {
            var uri: Uri = Uri.parse(url)
            if (!url.startsWith("http://") && !url.startsWith("https://")) uri = Uri.parse("http://$url")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        @JvmStatic
        fun logError(anError: Any) {
            // Both log helpers write at info level under the tag AFN, printing the value's
            // toString between dashed banners.
            Log.i("AFN","------------------------")
            Log.i("AFN","----------ERROR---------")
            Log.i("AFN","------------------------")
            Log.i("AFN","---------$anError-------")
        }

        @JvmStatic
        fun logSuccess(response: Any) {
            Log.i("AFN","------------------------")
            Log.i("AFN","---------SUCCESS--------")
            Log.i("AFN","------------------------")
            Log.i("AFN","---------$response-------")
        }

    }

    override fun d(codecString: String?, mime: String?, codecCapabilities: MediaCodecInfo.CodecCapabilities?):Boolean {
        // Returns true only for the pair secure-playback and video/avc, ignoring the capabilities;
        // == also compares safely when either argument is null.
        return "secure-playback" == codecString && "video/avc" == mime
    }

    /**
     * This check never accepts a codec, whatever the arguments.
     */
    override fun f(codecString: String?, codecCapabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

    override fun secureDecodersExplicit() = false

    /**
     * Both codec methods delegate to the platform MediaCodecList, so i must lie in 0 until
     * getCodecCount().
     */
    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun getCodecInfoAt(i: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)

    /**
     * Types 12 to 15 choose a specific collection; anything else gets LinkedTreeMap(true). The secondary
     * constructor only yields 17 to 29, so instances built through it always construct LinkedTreeMap.
     */
    override fun construct(): Any = when(type){
        12  -> TreeSet<Int>()
        13 -> ArrayDeque<Int>()
        14 -> ConcurrentSkipListMap<Int,Int>()
        15 -> TreeMap<Int,Int>()
        else -> LinkedTreeMap<Any, Any>(true)
    }

    // Lazily creates the shared instance with double-checked locking
    fun getInstance(context: Context): AppDatabase {
        // The fast path reads without locking once the database exists.
        AppDatabase.instance?.let { return it }
        // Locked on AppDatabase's companion, which every helper shares, so only one database is made.
        synchronized(AppDatabase) {
            // The instance is read again under the lock because another thread may have created it
            // after the first check, and creating it twice would replace the shared one.
            val current = AppDatabase.instance
            if (current == null) {
                return AppDatabase(context, AppDatabase.databaseName).also { AppDatabase.instance = it }
            }
            return current
        }
    }
}
