/*
 * Keeps two untyped slots, primary and secondary, whose contents depend on the kind and
 * constructor chosen, and each method casts them to the types its role expects, so calling a
 * method meant for another role fails with a cast error. The roles shown are a transport-backend
 * registry built lazily from service metadata, a reflection-based cache of mediation adapters, and
 * forwarders that remap child media period ids before posting load and DRM events to a playlist
 * handler. Others are caption cue timelines backed by either a list or a long array, JS script
 * download and storage callbacks that call into a second holder, and bitmap write, transition and
 * decode wrappers. Some methods fill a slot on their first call and reuse it afterwards, so those
 * slots act as caches. The companion object holds stateless helpers for adapter class names,
 * adapter settings and animated image decoding.
 */
package ads.mediation

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import app.ads.AdsManager
import app.ads.ClassFinder
import app.dispatch.DispatchTask
import app.dispatch.IndexedTask
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.util2.LogUtil
import app.ads3.InterstitialAdListener
import app.ads3.RewardedListener
import callbacks.NativeCallback
import captions.CaptionCue
import captions.CueTimeline
import collect.FrozenList
import androidx.collection.ArrayMap
import com.applovin.impl.bt
import com.applovin.impl.ys
import com.velvovik.internal.consent.zv
import com.velvovik.internal.mediation.g_2
import com.velvovik.mediation.MediationAdapter
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.mobile.ads.common.BidderTokenLoadListener
import ads.dispatch.DispatchRunnable
import app.util2.RequestUtils
import crypto.StringEncryptor
import decoder.DecoderStats
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import drm.DrmEventListener
import com.bumptech.glide.load.engine.Resource
import errors.ErrorCategory
import errors.ErrorReason
import errors.ErrorReporter
import events.AdLoadEvents
import com.bumptech.glide.load.Options
import imaging.ResourceWriter
import layout.RelativePadding
import media.LoadData
import media.LoadInfo
import media.MediaEventListener
import media.PeriodId
import playback.DrmEventTask
import playback.LoadEventTask
import playback.MediaSourceEntry
import playback.PlaylistHost
import playback.RendererEventListener
import pool.ArrayStore
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import renderer.DecoderCountersTask
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import support.SdkHelpers
import text.TextJoin
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.request.transition.Transition
import util.SearchUtil
import util.SystemMessageHandler
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Several unrelated roles share this class; kind selects which one an instance plays.
class AdMediationHolder(
    val kind: Int,
    var primary: Any?,
    var secondary: Any?,
) : ResourceWriter, BitmapDecodeListener, Transition<Any>,
    com.velvovik.adapters.exchange.rendering.mraid.methods.network.b_2,
    com.velvovik.adapters.exchange.rendering.loading.c_2, BidderTokenLoadListener,
    OnApplyWindowInsetsListener, AdsManager, MediaEventListener, DrmEventListener, CueTimeline {

    /**
     * Builds kind 29 with an empty HashSet in primary and nothing in secondary, which is the slot
     * layout notifySessionsFailed reads.
     */
    constructor()
            : this(29, HashSet<Any?>(), null)

    /**
     * Starts with both slots null and then fills them by type. For example, type 16 gives an empty
     * HashMap in primary, the layout the adapter cache methods cast to, while types 19, 20 and 21
     * leave both slots null.
     */
    constructor(type: Int)
            : this(type, null, null) {
        when (type) {
            11 -> {
                primary = HashSet<Any?>()
                secondary = com.velvovik.adapters.exchange.rendering.utils.url.c_2.e
            }

            16 -> primary = HashMap<Any?, Any?>()
            // Type 23 pairs an empty string in primary with an empty list in secondary.
            23 -> {
                primary = ""
                secondary = ArrayList<Any?>()
            }

            // Type 24 fills only secondary, so primary stays null.
            24 -> secondary = HashMap<Any?, Any?>()
            19, 20, 21 -> {}
            else -> {
                // Kinds not listed above get an AtomicReference and an ArrayMap.
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
            }
        }
    }

    /**
     * Both slots stay null here, whatever the type.
     */
    constructor(type: Int, id: Int)
            : this(type, null, null)

    // The first argument is stored as secondary, the second as primary.
    constructor(second: Any?, first: Any?, type: Int)
            : this(type, first, second)

    /**
     * Each branch builds a slot layout that one role of a(str) or createBackendInstance reads
     * back.
     */
    constructor(c1: Context, type: Int)
            : this(type, null, null) {
        when (type) {
            // Type 18 holds private "odt_storage" preferences and a StringEncryptor, which is the
            // layout the encrypting else-branch of a(str) casts to.
            18 -> {
                primary = c1.getSharedPreferences(
                    "odt_storage",
                    Context.MODE_PRIVATE
                )
                secondary = StringEncryptor(6)
            }

            // Type 22 keeps the context in primary and leaves secondary null, so
            // createBackendInstance builds its backend map on the first lookup.
            22 -> {
                secondary = null
                primary = c1
            }

            else -> {
                // Any other type pairs the default preferences with the app files directory, which
                // is the layout the kind-10 branch of a(str) uses to forget a script and delete
                // its file.
                primary = PreferenceManager.getDefaultSharedPreferences(c1)
                secondary = c1.filesDir
            }
        }
    }

    /**
     * Kind 28 keeps the handler in primary, and notifyDecoderCounters posts to it.
     */
    constructor(c1: Handler, d: RendererEventListener)
            : this(28, c1, d)

    /**
     * getUnitId returns this id, and getLoadEvents returns the events object.
     */
    constructor(managerId: String)
            : this(15, managerId, AdLoadEvents(28, 0))

    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Hands the counters to a DecoderCountersTask and posts it to the handler in primary, so the
     * task runs on that handler's thread and not on the caller's.
     */
    fun notifyDecoderCounters(counters: DecoderStats) {
        synchronized(counters) {}
        // A null handler skips the post, so nothing is delivered.
        val handler = primary as Handler?
        handler?.post(DecoderCountersTask(this, counters, 0))
    }

    /**
     * Resolves a backend name to a CctBackendFactory. The name-to-class map is read once from the
     * meta-data of the TransportBackendDiscovery service and cached in secondary.
     */
    fun createBackendInstance(str: String): CctBackendFactory? {
        // Secondary is the cache, so it must be null before the first call for the metadata to be
        // read. After that the stored map, empty or not, is reused without reading the manifest
        // again.
        if (secondary == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                // A missing PackageManager, missing service info or NameNotFoundException all end
                // with a null bundle, which becomes an empty map below.
                bundle = if (packageManager == null) {
                    Log.w(
                        "BackendRegistry",
                        "Context has no PackageManager."
                    )
                    null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(
                            context,
                            TransportBackendDiscovery::
                                class.java
                        ),
                        PackageManager
                            .GET_META_DATA
                    )
                    if (serviceInfo == null) {
                        Log.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info."
                        )
                        null
                    } else {
                        serviceInfo.metaData
                    }
                }
            } catch (unused: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                // The empty map is also cached, so later calls return null without retrying the
                // lookup.
                map = Collections.emptyMap()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val obj = bundle.get(key)
                    // Only string values whose key carries the "backend:" prefix are used, and
                    // other meta-data entries are skipped.
                    if (obj is String && key.startsWith("backend:")) {
                        // The value is a comma-separated list of names. Empty trailing pieces are
                        // dropped, and any piece that trims to nothing is skipped as well.
                        for (factory in obj.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()) {
                            val trim = factory.trim { it <= ' ' }
                            if (trim.isNotEmpty()) {
                                // substring(8) removes the eight-character "backend:" prefix. For
                                // example, a key "backend:a.B" with the value "cct, x" maps both
                                // "cct" and "x" to "a.B". A name listed under two keys keeps
                                // whichever key is visited last.
                                hashMap[trim] = key.substring(8)
                            }
                        }
                    }
                }
                map = hashMap
            }
            secondary = map
        }
        // A name that is absent from the map skips the reflection and returns null.
        val className = (secondary as Map<*, *>)[str] as String?
        if (className != null) {
            try {
                // Needs a no-argument constructor. The checked reflection failures below are each
                // logged with the class name and end in a null return.
                return Class.forName(className)
                    .asSubclass(CctBackendFactory::class.java)
                    .getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                Log.w(
                    "BackendRegistry",
                    String.format("Class %s is not found.", className),
                    e
                )
            } catch (e: IllegalAccessException) {
                Log.w(
                    "BackendRegistry",
                    String.format("Could not instantiate %s.", className),
                    e
                )
            } catch (e: InstantiationException) {
                Log.w(
                    "BackendRegistry",
                    String.format("Could not instantiate %s.", className),
                    e
                )
            } catch (e: NoSuchMethodException) {
                Log.w(
                    "BackendRegistry",
                    String.format("Could not instantiate %s", className),
                    e
                )
            } catch (e: InvocationTargetException) {
                Log.w(
                    "BackendRegistry",
                    String.format("Could not instantiate %s", className),
                    e
                )
            }
        }
        return null
    }

    // Maps a child period id to the playlist's id space; null when the period is no longer active.
    fun mapEventIds(i: Int, x: PeriodId?): Pair<*, *>? {
        // A null period id is passed through as null, but the window index is still shifted.
        var x2: PeriodId? = null
        if (x != null) {
            val entry = primary as MediaSourceEntry
            var index = 0
            // Searches the entry's active periods for one with the same sequence number. The first
            // match wraps the child's period uid in a pair with the entry's uid.
            while (index < entry.activePeriodIds.size) {
                if ((entry.activePeriodIds[index] as PeriodId).sequenceNumber == x.sequenceNumber) {
                    x2 = x.withPeriodUid(Pair.create(entry.uid, x.periodUid))
                    break
                }
                index++
            }
            // A non-null id with no active match drops the event, and every forwarder below
            // returns early on this null.
            if (x2 == null) {
                return null
            }
        }
        // The window index is shifted by the entry's offset, so index 2 with windowIndexOffset 3
        // becomes 5.
        return Pair.create(
            i + (primary as MediaSourceEntry).windowIndexOffset,
            x2
        )
    }

    /**
     * Calls FirebaseAnalytics.logEvent through reflection. The first call resolves the instance
     * into primary and the logEvent Method into secondary, and later calls reuse both. Reflection
     * exceptions are passed on to the caller.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun logFirebaseEvent(content: Bundle, eventName: String) {
        if (primary == null) {
            val instance = FirebaseAnalytics::class.java.getMethod("getInstance", Context::class.java)
                .invoke(
                    null,
                    (com.velvovik.internal.services.n_2.h
                            as com.velvovik.internal.services.e_2).c()
                )
            // The non-null assertion throws if getInstance returned null, so primary stays null
            // and the next call tries again.
            primary = instance!!
            secondary = FirebaseAnalytics::class.java.getMethod(
                "logEvent",
                String::class.java,
                Bundle::class.java
            )
        }
        val analytics = primary
        if (analytics != null) {
            val logEvent = secondary as Method?
            logEvent?.invoke(analytics, eventName, content)
        }
    }

    /**
     * The AdsManager ad members in this class do nothing: the readiness checks always return
     * false, and the load and show calls have empty bodies.
     */
    override val isInterstitialReady: Boolean get() {
        return false
    }

    /**
     * Uses the ResourceWriter held in secondary to pick the write strategy.
     */
    override fun getWriteStrategy(o: Options): Int {
        return (secondary as ResourceWriter).getWriteStrategy(o)
    }

    /**
     * Without an ArrayStore in secondary, each call allocates a new array of exactly i bytes.
     * Otherwise the array is obtained from the store.
     */
    fun obtainByteArray(i: Int): ByteArray {
        if (secondary == null) {
            return ByteArray(i)
        }
        return (secondary as ArrayStore).obtain(
            i,
            ByteArray::class.java
        ) as ByteArray
    }

    /**
     * Clears secondary, empties the session set in primary, and fails each session it held. The
     * code passed is 1 when z is true and 3 otherwise.
     */
    fun notifySessionsFailed(e: Exception, z: Boolean) {
        secondary = null
        // The set is copied before it is cleared, so changes that the session callbacks make to
        // the set do not disturb this loop.
        val sessions = FrozenList.copyOf(primary as Set<*>)
        (primary as MutableSet<*>).clear()
        val iterator = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a_2
            session.f(if (z) 1 else 3, e)
        }
    }

    /**
     * Returns null both for a network that was never tried and for one whose creation failed,
     * because both leave no adapter in the map.
     */
    fun getCachedAdapter(net: String): MediationAdapter? {
        return (primary as HashMap<String, MediationAdapter?>)[net]
    }

    /**
     * Looks up or creates the adapter for a network. A failed attempt is stored as a null value,
     * so containsKey tells "failed before" apart from "never tried", and a failure is not retried.
     */
    fun getOrCreateAdapter(net: String): MediationAdapter? {
        val map = primary as HashMap<String, MediationAdapter?>
        val entry = map[net]
        if (entry != null) {
            return entry
        }
        if (map
                .containsKey(net)
        ) {
            return null
        }
        var adapter: MediationAdapter? = null
        try {
            // For example, "yandex" loads com.velvovik.adapters.YandexAdapter through
            // buildClassName.
            adapter = createAdapterInstance(net)
        } catch (e: NoClassDefFoundError) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                TextJoin.concat(
                    "Create [", net, "] ", "SDK not found: "
                            + e.localizedMessage
                )
            )
        } catch (e: ClassNotFoundException) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                TextJoin.concat("Create [", net, "] ", "adapter not found: " + e.localizedMessage)
            )
        } catch (th: Throwable) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                TextJoin.concat("Create [", net, "] ", "failed: $th")
            )
        }
        (primary as HashMap<String, MediationAdapter?>)[net] = adapter
        return adapter
    }

    /**
     * Answers without creating an adapter. An empty name is false and "DSPExchange" is always
     * true. A cached adapter is true and a cached failure is false. Otherwise only the presence of
     * the adapter class is probed, and that answer is not cached.
     */
    fun isAdapterAvailable(net: String): Boolean {
        if (net.isEmpty()) {
            return false
        }
        if (net == "DSPExchange") {
            return true
        }
        if ((primary as HashMap<String, Any?>)[net] != null) {
            return true
        }
        return if ((primary as HashMap<String, Any?>).containsKey(net)) {
            false
        } else ClassFinder.findClass(
            "com.velvovik" + buildClassName(net)
        ) != null
    }

    /**
     * Only logs that expand failed at debug level.
     */
    override fun a() {
        LogUtil.log(Log.DEBUG, "g", "Expand failed")
    }

    /**
     * What the single-string callback does depends on kind. Kind 9 reports a finished script
     * download, kind 10 forgets a partial script, and every other kind encrypts the string into
     * preferences.
     */
    override fun a(str: String) {
        val jsScriptName: String = str
        when (kind) {
            // Here primary is the script name and secondary is another holder. If that holder's
            // kind is not 9, its b() stores true under the name in its own preferences, which
            // marks the script as saved.
            9 -> {
                LogUtil.log(
                    Log.INFO,
                    "JsScriptsDownloader",
                    "JS scripts saved: " + (primary as String)
                )
                (secondary as AdMediationHolder)
                    .b(primary as String)
                // When there is no app context, the n() step on the rendering SDK object is
                // skipped, but the name is still removed from c_2.c.
                val context = SdkHelpers.getAppContext()
                if (context != null) {
                    com.velvovik.adapters.exchange.rendering.sdk.b_2.l(context)
                        .n()
                }
                val forgetDownload =
                    com.velvovik.adapters.exchange.rendering.sdk.c_2.c
                forgetDownload.remove(primary as String)
            }

            // Removes the script's preference key and deletes the file of the same name in the
            // directory held in secondary. A log line is written only when the delete returns
            // true, and any throwable from the delete is swallowed.
            10 -> {
                (primary as SharedPreferences).edit()
                    .remove(jsScriptName).apply()
                val file = File(secondary as File, jsScriptName)
                try {
                    if (file.delete()) {
                        LogUtil.log(
                            Log.INFO,
                            "JsScriptsStorage",
                            "Not fully downloaded file removed."
                        )
                    }
                } catch (th2: Throwable) {
                }
            }

            else -> {
                // Every failure, including the final catch-all Exception, is reported under
                // ENCRYPTION_EXCEPTION with FAILED_STORE_ENCRYPTED_DATA, so nothing is thrown to
                // the caller.
                val cls = ErrorCategory.ENCRYPTION_EXCEPTION
                try {
                    val pair =
                        (secondary as StringEncryptor)
                            .encrypt(jsScriptName)
                    // Stores the two parts of the encryption result as a two-element JSON array
                    // under the key "odt", replacing any earlier value.
                    val jSONArray =
                        JSONArray()
                            .put(
                                pair.first
                            )
                            .put(
                                pair.second
                            )
                    // apply() commits the change asynchronously, so a read straight after this
                    // call sees the new value in memory before it reaches disk.
                    val edit = (primary as SharedPreferences).edit()
                    edit.putString(
                        "odt",
                        jSONArray.toString()
                    )
                        .apply()
                } catch (e: IOException) {
                    ErrorReporter.report(
                        cls, SdkHelpers.wrapError(
                            e,
                            ErrorReason.FAILED_STORE_ENCRYPTED_DATA
                        )
                    )
                } catch (e: InvalidAlgorithmParameterException) {
                    ErrorReporter.report(
                        cls, SdkHelpers.wrapError(
                            e,
                            ErrorReason.FAILED_STORE_ENCRYPTED_DATA
                        )
                    )
                } catch (e: NoSuchAlgorithmException) {
                    ErrorReporter.report(
                        cls, SdkHelpers.wrapError(
                            e,
                            ErrorReason.FAILED_STORE_ENCRYPTED_DATA
                        )
                    )
                } catch (e: NoSuchPaddingException) {
                    ErrorReporter.report(
                        cls, SdkHelpers.wrapError(
                            e,
                            ErrorReason.FAILED_STORE_ENCRYPTED_DATA
                        )
                    )
                } catch (e: InvalidKeyException) {
                    ErrorReporter.report(
                        cls, SdkHelpers.wrapError(
                            e,
                            ErrorReason.FAILED_STORE_ENCRYPTED_DATA
                        )
                    )
                } catch (e: Exception) {
                    ErrorReporter.report(
                        cls, SdkHelpers.wrapError(
                            e,
                            ErrorReason.FAILED_STORE_ENCRYPTED_DATA
                        )
                    )
                }
            }
        }
    }

    /**
     * When c_2.l accepts the action, the URL is played as a video right away. Otherwise the call
     * needs a context from the bridge and posts a bt task.
     */
    override fun a(str: String, str2: String) {
        val url: String = str
        val action: String = str2
        if (com.velvovik.adapters.exchange.rendering.utils.helpers.c_2.l(action)) {
            (secondary as com.velvovik.adapters.exchange.rendering.mraid.methods.g_2).b
                .playVideo(url)
            return
        }
        val methodsBridge =
            secondary as com.velvovik.adapters.exchange.rendering.mraid.methods.g_2
        val methodsNativeCallback =
            primary as NativeCallback
        val context = methodsBridge.d
        // Without a context the request is logged as an error and dropped.
        if (context == null) {
            LogUtil.log(Log.ERROR, "g", "Context is null")
            return
        }
        // Posting to the main looper makes the bt task run on the UI thread, whatever thread
        // called this method.
        Handler(Looper.getMainLooper()).post(
            bt(
                methodsBridge,
                url, context, methodsNativeCallback, 10
            )
        )
    }

    /**
     * Wraps the decoded bitmap in a BitmapDrawable that uses the target view's resources, then
     * lets the drawable transition in primary do the work and returns its result.
     */
    override fun transition(
        obj: Any,
        decodingParameters: Transition.ViewAdapter
    ): Boolean {
        val resources: Resources = decodingParameters.view.resources
        secondary as BitmapTransitionFactory
        return (primary as Transition<Any>).transition(
            BitmapDrawable(
                resources,
                obj as Bitmap?
            ), decodingParameters
        )
    }

    /**
     * Kind 9 reports a failed script download. Every other kind marks the given string as true in
     * the preferences held in primary.
     */
    override fun b(str: String) {
        val throwable: String = str
        when (kind) {
            // Primary is the script name. The secondary holder's a() is asked to forget it, which
            // for a kind-10 holder deletes the partly written file and its preference key.
            9 -> {
                LogUtil.log(
                    Log.ERROR,
                    "JsScriptsDownloader",
                    RequestUtils.buildMessage(
                        StringBuilder(
                            "Can't download script "
                        ), primary as String, "(", throwable, ")"
                    )
                )
                (secondary as AdMediationHolder)
                    .a(primary as String)
                // The name is removed from c_2.c here too, just as on success.
                com.velvovik.adapters.exchange.rendering.sdk.c_2
                    .c.remove(primary as String)
            }

            else -> {
                (primary as SharedPreferences).edit().putBoolean(
                    throwable,
                    true
                ).apply()
            }
        }
    }

    override val isRewardedReady: Boolean get() {
        return false
    }

    /**
     * Takes the bitmap out of the drawable resource, wraps it as a BitmapResource with the pool in
     * primary, and writes it with the ResourceWriter in secondary. The drawable must be a
     * BitmapDrawable or the cast fails.
     */
    override fun write(
        o: Any,
        file: File,
        options: Options
    ): Boolean {
        return (secondary as ResourceWriter).write(
            BitmapResource(
                ((o as Resource<*>).get() as BitmapDrawable).bitmap,
                primary as BitmapPool
            ), file, options
        )
    }

    /**
     * Each media and DRM callback below follows this pattern: remap the ids, drop the event if the
     * period is gone, then post a task to the playlist's handler. Here the load task codes are 0
     * for started, 1 for completed and 2 for canceled.
     */
    override fun onLoadStarted(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(LoadEventTask(this, a, n, n2, 0))
    }

    /**
     * If the stream in secondary captured an exception during decoding, the decoded bitmap (when
     * there is one) goes back to the pool and the exception is rethrown. Otherwise nothing
     * happens.
     */
    override fun onDecodeFinished(bitmap: Bitmap?, pool: BitmapPool) {
        (secondary as ExceptionPassthroughInputStream).exception?.let {
            bitmap?.let(pool::put)
            throw it
        }
    }

    /**
     * Kind 0 keeps parallel lists, times in secondary and cue lists in primary. Every other kind
     * keeps a LongArray of times with a matching CaptionCue array.
     */
    override fun getCues(j: Long): List<Any> {
        when (kind) {
            0 -> {
                val c = SearchUtil.binarySearchFloorList(
                    secondary as List<*>, j, false
                )
                // A floor index of -1 gives an empty list. Otherwise the whole cue list stored at
                // that index is returned.
                return if (c != -1) (primary as List<*>)[c] as List<Any> else Collections.emptyList()
            }
        }
        val index = SearchUtil.binarySearchFloor(secondary as LongArray, j, false)
        if (index != -1) {
            val cue = (primary as Array<CaptionCue>)[index]
            // The EMPTY sentinel marks a time with no cue, so it gives an empty list and not a
            // singleton.
            if (cue !== CaptionCue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    /**
     * The index is checked against zero and against the time count through c_2.f before the read,
     * in both layouts.
     */
    override fun getEventTime(i: Int): Long {
        when (kind) {
            0 -> {
                com.bumptech.glide.c_2.f(i >= 0)
                val list = secondary as List<*>
                com.bumptech.glide.c_2
                    .f(i < list.size)
                return list[i] as Long
            }
        }
        com.bumptech.glide.c_2.f(i >= 0)
        val times = secondary as LongArray
        com.bumptech.glide.c_2
            .f(i < times.size)
        return times[i]
    }

    /**
     * Counts event times from the list for kind 0 and from the LongArray for every other kind.
     */
    override fun getEventTimeCount(): Int {
        return when (kind) {
            0 -> (secondary as List<*>).size
            else -> (secondary as LongArray).size
        }
    }

    /**
     * Returns the index of the first event time strictly after j, or -1 when there is none.
     */
    override fun getNextEventTimeIndex(j: Long): Int {
        val i = -1
        when (kind) {
            0 -> {
                val list = secondary as List<Long>
                var binarySearch = Collections.binarySearch(list, j)
                // A miss gives the insertion point through inv(). For [0, 1000, 1000, 5000] and j
                // = 2000, binarySearch returns -4 and inv() gives 3.
                binarySearch = if (binarySearch < 0) {
                    binarySearch.inv()
                } else {
                    val size = list.size
                    // A hit steps forward past equal times. For j = 1000 in the same list, the
                    // loop stops at index 3, whichever of the duplicates was found.
                    do {
                        binarySearch++
                        if (binarySearch >= size) {
                            break
                        }
                    } while (list[binarySearch] == j)
                    binarySearch
                }
                // For j of 5000 or more the index reaches the list size, so -1 is returned.
                return if (binarySearch < list.size) binarySearch else i
            }

            else -> {
                val times = secondary as LongArray
                // The array layout finds the same next index through a ceiling search and also
                // maps a result past the end to -1.
                val b = SearchUtil.binarySearchCeil(
                    times, j, false
                )
                return if (b < times.size) b else i
            }
        }
    }

    override fun getLoadEvents(): AdLoadEvents {
        return (secondary as AdLoadEvents)
    }

    override fun loadInterstitial() {}

    /**
     * Copies the top system-bar inset into v.i. When consent.a is set, it also copies the
     * mandatory gesture inset's bottom into v.g and recomputes v.o.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val consent = primary as com.velvovik.internal.consent.k_2
        val state =
            (secondary as RelativePadding).offset
        val ins = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        val v: zv = consent.b
        v.i = ins.top
        val i2 = view.paddingBottom
        val i3 = view.paddingLeft
        val i4 = view.paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        view.setPadding(i3, view.paddingTop, i4, i2)
        if (consent.a) {
            v.g = gestureInsets.bottom
        }
        if (consent.a && v.A != null) {
            // v.o is v.z minus the value from v.a(), floored at v.l when v.a is set. For example,
            // z = 2000, a() = 300 and l = 1800 give 1800.
            val peekHeight = v.a()
            if (v.a) {
                v.o = Math.max(v.z - peekHeight, v.l)
            } else {
                v.o = v.z - peekHeight
            }
            // Only when v.s equals 4 is the view held in v.A asked to lay itself out again.
            if (v.s == 4) {
                val sheetView = v.A?.get() as View?
                sheetView?.requestLayout()
            }
        }
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }

    override fun onLoadCompleted(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(LoadEventTask(this, a, n, n2, 1))
    }

    override fun onFormatChanged(i: Int, x: PeriodId?, s: LoadData) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(DispatchRunnable(this, a, s, 10))
    }

    override fun onLoadCanceled(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(LoadEventTask(this, a, n, n2, 2))
    }

    override fun isBannerReady(): Boolean {
        return false
    }

    override fun loadRewarded() {
    }

    /**
     * Both bidder-token callbacks wrap their result in a dispatch task and hand it to a_2.e, and
     * do not handle it inline.
     */
    override fun onBidderTokenFailedToLoad(failureReason: String) {
        val runnable = DispatchTask(
            24,
            primary as com.velvovik.adapters.yandex.b_2, failureReason
        )
        com.velvovik.sdk.base.a_2.e(runnable)
    }

    override fun onBidderTokenLoaded(str: String) {
        val bidderToken: String = str
        val runnable = DispatchRunnable(
            primary as com.velvovik.adapters.yandex.b_2,
            secondary as com.velvovik.internal.bidding.b_2,
            bidderToken, 6
        )
        com.velvovik.sdk.base.a_2.e(runnable)
    }

    /**
     * DRM task codes are 0 for keys loaded, 1 for keys restored, 2 for keys removed and 3 for
     * session released.
     */
    override fun onKeysRestored(i: Int, x: PeriodId?) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler).post(DrmEventTask(this, a, 1))
    }

    override fun showInterstitialAd(activity: Activity, listener: InterstitialAdListener?) {
    }

    override fun showRewarded(activity: Activity, rewardedListener: RewardedListener?) {
    }

    override fun onKeysRemoved(i: Int, x: PeriodId?) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler).post(DrmEventTask(this, a, 2))
    }

    /**
     * The posted ys task carries the IOException and the z flag along with the remapped ids and
     * the load data.
     */
    override fun onLoadError(
        i: Int,
        x: PeriodId?,
        n: LoadInfo,
        n2: LoadData,
        iOException: IOException,
        z: Boolean
    ) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler).post(
            ys(
                this,
                a,
                n,
                n2,
                iOException,
                z, 1
            )
        )
    }

    override fun getUnitId(): String {
        return (primary as String)
    }

    override fun onSessionReleased(i: Int, x: PeriodId?) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(DrmEventTask(this, a, 3))
    }

    /**
     * Sets the stream's mark limit to its current buffer size while holding the stream's own lock.
     */
    override fun onBoundsObtained() {
        val stream = primary as MarkableBufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun onKeysLoaded(i: Int, x: PeriodId?) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(DrmEventTask(this, a, 0))
    }

    /**
     * Session errors use DispatchRunnable with code 11, which carries the exception.
     */
    override fun onSessionError(i: Int, x: PeriodId?, exception: Exception) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(DispatchRunnable(this, a, exception, 11))
    }

    /**
     * Session acquisition posts an IndexedTask with code 7, which carries the i2 value.
     */
    override fun onSessionAcquired(i: Int, x: PeriodId?, i2: Int) {
        val a = mapEventIds(i, x) ?: return
        ((secondary as PlaylistHost).eventHandler as SystemMessageHandler)
            .post(IndexedTask(this, a, i2, 7))
    }

    companion object {

        /**
         * Fills in a default only for Vungle and Yandex settings, and only when the key is absent.
         * Existing values are kept, and every other network is left untouched.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun applyAdapterDefaults(g: g_2) {
            val adapter: String = g.a
            when (adapter) {
                "Vungle" -> {
                    val c1: JSONObject = g.c()
                    if (!c1.has("EndPointID")) c1.put("EndPointID", "YOUR_VUNGLE_ENDPOINT_ID")
                }

                "Yandex" -> {
                    val c2: JSONObject = g.c()
                    if (!c2.has("sspId")) c2.put(
                        "sspId",
                        "YOUR_YANDEX_SSP_ID"
                    )
                }
            }
        }

        /**
         * Fills the adapter's app id from the config only while it is empty: AdMob takes config.h
         * and AppLovin takes config.j. A null config value leaves the id as it is.
         */
        @JvmStatic
        fun applyAdapterSettings(
            g: g_2,
            config: com.velvovik.internal.a_2,
            adapter: MediationAdapter
        ) {
            if (adapter.getAppID().isEmpty()) {
                val a = g.a
                if (a == "AdMob") {
                    config.h?.let(adapter::setAppID)
                } else if (a == "AppLovin") {
                    config.j?.let(adapter::setAppID)
                }
            }
            // Any throwable from prepareSettings is swallowed. It is logged at debug level only
            // while n_2.m is true.
            try {
                adapter.prepareSettings(g)
            } catch (th: Throwable) {
                val tag = g.a()
                if (com.velvovik.internal.services.n_2.m) {
                    SdkHelpers.log(Log.DEBUG, tag, "Apply settings failed: $th")
                }
            }
        }

        /**
         * Upper-cases only the first letter, so "yandex" becomes ".adapters.YandexAdapter" and
         * "AdMob" stays ".adapters.AdMobAdapter". An empty name throws at name[0], which
         * isAdapterAvailable avoids by returning first.
         */
        @JvmStatic
        fun buildClassName(net: String): String {
            var name = net
            if (Character.isLowerCase(name[0])) {
                name = (name[0].titlecase(
                    Locale.ENGLISH
                ) + name.substring(1))
            }
            return ".adapters." + name + "Adapter"
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Needs a no-argument constructor. A class that is not a MediationAdapter fails at the
         * cast, and getOrCreateAdapter's Throwable catch logs that failure.
         */
        fun createAdapterInstance(net: String): MediationAdapter {
            val cls = Class.forName("com.velvovik" + buildClassName(net))
            return cls.getDeclaredConstructor().newInstance() as MediationAdapter
        }

        /**
         * Decodes with ImageDecoder, which requires API 28. The header listener gets the requested
         * width, height and options, and any result that is not an AnimatedImageDrawable is
         * rejected with an IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            i1: Int, i2: Int, o: Options
        ): AnimatedDrawableResource {
            val decodeDrawable: Drawable = ImageDecoder.decodeDrawable(
                source,
                DefaultOnHeaderDecodedListener(i1, i2, o)
            )
            if (decodeDrawable is AnimatedImageDrawable) {
                return AnimatedDrawableResource(
                    decodeDrawable,
                    2
                )
            }
            throw IOException("Received unexpected drawable type for animated image, failing: $decodeDrawable")
        }
    }
}
