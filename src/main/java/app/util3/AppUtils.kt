/*
 * Implements many callback and factory interfaces in one class, most with fixed answers: no real
 * seeking, an unknown duration, a sample stream that is always ready, and transcoding or input
 * filtering that hands its input back unchanged. A few members do real work: gRPC-style status
 * codes are turned into ASCII digits and back, a metadata decoder is picked by MIME type, and one
 * track selection is built per definition. The companion object holds shared instances and static
 * helpers. The helpers run DataStore migrations and then their deferred clean-ups, report
 * lifecycle events, size write buffers, and fire tracking URLs. They also delete emoji spans
 * around a collapsed cursor and compare layout trees, where areResolvedListsEqual,
 * isCompatibleNode and resolveChildren call each other recursively down to the leaf nodes.
 */
package app.util3

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.util.Log
import android.view.inputmethod.InputConnection

import androidx.datastore.core.DataMigration
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.p0_2

import app.eldania.Initializer
import app.eldania.MigrationApi

import app.ads2.ContainerNode
import app.ads2.ContainerWrapper
import app.ads2.CustomNode
import app.ads2.CustomWrapper
import app.ads2.GalleryWrapper
import app.ads2.GifImageWrapper
import app.ads2.ImageWrapper
import app.ads2.IndicatorWrapper
import app.ads2.InputWrapper
import app.ads2.LayoutData
import app.ads2.LayoutNode
import app.ads2.NodeBase
import app.ads2.Orientation
import app.ads2.PagerWrapper
import app.ads2.SelectWrapper
import app.ads2.SeparatorWrapper
import app.ads2.SliderWrapper
import app.ads2.StateWrapper
import app.ads2.SwitchWrapper
import app.ads2.TabsWrapper
import app.ads2.TextWrapper
import app.ads2.VideoWrapper

import bandwidth.BandwidthMeter

import buffers.InputBuffer

import callbacks.Callback

import collect.CheckpointTable

import com.airbnb.lottie.parser.moshi.JsonReader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.material.shape.ShapePath

import common.AsciiMarshaller
import common.ItemBuilders
import common.RpcStatus

import decoding.MetadataDecoder

import encoding.CharsetConstants

import events.EventSink

import expressions.ExpressionResolver

import extraction.InputSource
import extraction.SeekMap
import extraction.UnseekableSeekMap

import formats.FormatHolder

import hooks.Hook

import items.ResolvedItem

import keys.ContextKey

import logging.LogUtil

import lookup.Resolver

import media.TrackFormat

import messaging.MessageTarget

import metadata.ait.AitDecoder
import metadata.emsg.EventMessageDecoder
import metadata.icy.IcyDecoder
import metadata.id3.Id3Decoder
import metadata.scte35.SpliceInfoDecoder

import okio.Buffer

import parsers.JsonValues
import parsers.ValueParser

import providers.Provider

import registry.RegistryEntry

import render.RenderContext

import seeking.Seeker

import selection.AdaptiveTrackSelection
import selection.BaseTrackSelection
import selection.FixedTrackSelection
import selection.SelectionDefinition
import selection.TrackSelection
import selection.TrackSelectionFactory

import source.SampleStream
import source.TrackGroup

import tasks.Task

import tracking.TrackingRequests

import transport.WritableBuffer

import validation.TypeHelper

import views.ViewBinder

import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.math.max
import kotlin.math.min

open class AppUtils :
    Callback,
    Initializer,
    Seeker,
    Provider,
    Hook,
    Task,
    SampleStream,
    AsciiMarshaller,
    ValueParser,
    ResourceTranscoder<Any, Any>,
    ContextKey,
    TrackSelectionFactory,
    Resolver,
    MessageTarget,
    TypeHelper {
    constructor()

    constructor(
        renderContext: RenderContext,
        viewBinder: ViewBinder,
        firstModel: com.velvovik.adapters.exchange.rendering.models.internal.b_2,
        eventSink: EventSink,
        secondModel: com.velvovik.adapters.exchange.rendering.models.internal.b_2
    ) {
        LinkedHashMap<Any, Any>()
    }

    constructor(source: Any?)

    /**
     * Returns -1 for every input and never reads it, so no duration is ever found from the stream.
     */
    override fun getDurationUs(input: InputSource): Long {
        return -1
    }

    /**
     * The seek map is always unseekable, so position requests cannot jump within the stream.
     */
    override fun createSeekMap(): SeekMap {
        return UnseekableSeekMap(-9223372036854775807L)
    }

    open fun setMuted(enabled: Boolean) {}

    override fun handleMessage(messageType: Int, payload: Any?) {
    }

    /**
     * Skips nothing: it reports zero skipped samples whatever the position.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }
    override fun prepare() {}
    override fun get(key: String): RegistryEntry? {
        return null
    }

    override fun defaultValue(): Any {
        return false
    }

    override fun isReady(): Boolean = true

    /**
     * Ignores formatHolder and readFlags; each call sets the same flag value on the buffer and
     * returns the same fixed result, so every read looks the same to the caller.
     */
    override fun readData(formatHolder: FormatHolder, buffer: InputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun maybeThrowError() {
    }

    open fun setLooping(enabled: Boolean) {}

    /**
     * Inverse of parseCode: the value must be an RpcStatus, or the cast throws ClassCastException,
     * and its code is written as its ASCII form.
     */
    override fun toBytes(value: Serializable): ByteArray {
        return (value as RpcStatus).code.asciiValue
    }

    companion object {
        @JvmField
        var instance: AppUtils? = null

        @JvmField
        val noOpInstance = AppUtils()

        @JvmStatic
        fun getInstance(): AppUtils {
            // Created lazily on first call and kept afterwards; an instance assigned directly to
            // the field beforehand is returned instead.
            if (instance == null) instance = AppUtils()
            return instance!!
        }

        @JvmField
        val ignoredInstance = AppUtils()

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Does nothing unless the activity is a LifecycleOwner whose lifecycle is a
            // LifecycleRegistry, because only a registry can be driven by handleLifecycleEvent.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) lifecycle.handleLifecycleEvent(event)
            }
        }

        @JvmStatic
        fun attachLifecycleReporter(activity: Activity) {
            // On Android Q and above, a lifecycle-callbacks object is also registered with the
            // activity; the report fragment below is added on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(p0_2())
            }
            val fm = activity.fragmentManager
            // The tag check keeps one report fragment per activity, so a second call does not add
            // a duplicate that would dispatch each event twice.
            if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fm.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                // Runs the commit at once, so the fragment is attached before this method returns
                // rather than on a later pass of the main loop.
                fm.executePendingTransactions()
            }
        }

        @JvmField
        var fallbackInstance: AppUtils? = null

        @JvmField
        val passThroughInstance = AppUtils()

        @JvmField
        val unusedInstance = AppUtils()

        /**
         * Applies [migrations] through [api], then invokes every collected clean-up.
         * Failures of the clean-ups are combined into the first one, which is thrown at the end.
         */
        @JvmStatic
        suspend fun <T> invokeAllSuspending(
            migrations: List<DataMigration<T>>,
            api: MigrationApi<T>
        ) {
            // Holds the first clean-up failure; any later failures are attached to it as
            // suppressed exceptions, so none of them is lost.
            var cause: Throwable? = null
            val listOperations: MutableList<suspend () -> Unit> = ArrayList()
            // Each migration sees the data left by the ones before it and is skipped when
            // shouldMigrate is false. Its clean-up is queued before migrate runs, so clean-ups run
            // in the order of the migrations that applied. If migrate or updateData throws, the
            // exception leaves here and no clean-up runs.
            api.updateData { startingData ->
                var data = startingData
                for (migration in migrations) {
                    if (migration.shouldMigrate(data)) {
                        listOperations.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }
            // Clean-ups run only after updateData has returned, so the migrated data is already
            // stored when they start. Every clean-up is tried, even after an earlier one has
            // failed.
            val it: Iterator<suspend () -> Unit> = listOperations.iterator()
            while (it.hasNext()) {
                try {
                    it.next().invoke()
                } catch (e: Throwable) {
                    if (cause == null) {
                        cause = e
                    } else {
                        cause.addSuppressed(e)
                    }
                }
            }
            if (cause != null) {
                throw cause
            }
        }

        @JvmStatic
        fun fireTrackingUrls(list: List<String>?) {
            // A null list is logged at debug level and nothing is sent; an empty list also sends
            // nothing but logs nothing.
            if (list == null) {
                LogUtil.log(
                    Log.DEBUG,
                    "c",
                    "fireEventTrackingURLs()" +
                            ": Unable to execute event tracking requests. Provided list is null"
                )
                return
            }

            // Requests are started one per URL in list order, with null as the second argument
            // each time.
            for (url in list) TrackingRequests.send(url, null)
        }

        @JvmStatic
        fun createBuffer(capacityHint: Int): WritableBuffer {
            // Clamps the hint into the range 4096 to 1048576: a hint of 100 gives 4096, 10000
            // stays 10000, and 2000000 gives 1048576.
            val bufferSize: Int =
                min(a = 1048576, b = max(a = capacityHint, b = 4096))
            return WritableBuffer(Buffer(), bufferSize)
        }

        @JvmStatic
        fun areResolvedListsEqual(
            oldItems: List<ResolvedItem>,
            newItems: List<ResolvedItem>
        ): Boolean {
            // Lists of different length never match, so the pairwise walk below only runs on lists
            // of equal size.
            if (oldItems.size != newItems.size) {
                return false
            }

            val listPair = oldItems.zip(newItems)
            // Two empty lists count as equal, which ends the recursion at leaf nodes that have no
            // children.
            if (listPair.isEmpty()) {
                return true
            }

            for (pair in listPair) {
                val oldItem = pair.first
                val newItem = pair.second
                // Each pair is compared with its own side's resolver, so expressions are evaluated
                // in the old or new context. The first mismatch stops the walk.
                if (!isCompatibleNode(
                        old = oldItem.node,
                        new = newItem.node,
                        oldResolver = oldItem.resolver,
                        newResolver = newItem.resolver
                    )
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * Determines if an old node is compatible with a new node by checking their types,
         * base attributes and children.
         */
        @JvmStatic
        fun isCompatibleNode(
            old: LayoutNode?,
            new: LayoutNode?,
            oldResolver: ExpressionResolver,
            newResolver: ExpressionResolver
        ): Boolean {
            // Compares runtime classes. Two nulls match, but a null against a node has a different
            // class and fails here, so the null check below only lets both-null through.
            val isSameType: Boolean = old?.javaClass == new?.javaClass
            if (!isSameType) {
                return false
            }

            if (old == null || new == null) {
                return true
            }
            // The same object is compatible with itself at once, so its attributes and children
            // are not evaluated at all.
            if (old === new) {
                return true
            }

            val isSameAttribute = isCompatibleAttribute(
                old = old.base(),
                new = new.base(),
                oldResolver = oldResolver,
                newResolver = newResolver
            )
            if (!isSameAttribute) {
                return false
            }

            // Children are resolved from each node with its own resolver, then compared pairwise.
            // This recursion walks the whole subtree until leaf nodes return empty lists.
            val oldChildren = resolveChildren(node = old, resolver = oldResolver)
            val newChildren = resolveChildren(node = new, resolver = newResolver)

            return areResolvedListsEqual(oldItems = oldChildren, newItems = newChildren)
        }


        /**
         * Compares two node bases for compatibility: differing ids with transitions,
         * custom types and container orientation.
         */
        @JvmStatic
        fun isCompatibleAttribute(
            old: NodeBase,
            new: NodeBase,
            oldResolver: ExpressionResolver,
            newResolver: ExpressionResolver
        ): Boolean {
            // A change of id counts against compatibility only when both ids are set and either
            // side has an in, out or change transition. For example, ids a and b with no
            // transitions still pass this check.
            if (old.id != null
                && new.id != null
                && old.id != new.id
                && (old.transitionIn() != null
                        || old.transitionOut() != null
                        || old.transitionChange() != null
                        || new.transitionIn() != null
                        || new.transitionOut() != null
                        || new.transitionChange() != null)
            ) {
                return false
            }

            // Custom nodes must also share the same customType value; other node types skip this
            // check.
            if (old is CustomNode && new is CustomNode) {
                if (old.customType != new.customType) return false
            }

            if (old is ContainerNode && new is ContainerNode) {
                // Only whether each orientation evaluates to OVERLAP is compared, so any two other
                // orientations count as equal here.
                val oldMeasurement = old.orientation.evaluate(oldResolver) === Orientation.OVERLAP
                val newMeasurement = new.orientation.evaluate(newResolver) === Orientation.OVERLAP
                if (oldMeasurement != newMeasurement) return false

                if (com.google.android.play.core.appupdate.b_2.x0(old, oldResolver)
                    != com.google.android.play.core.appupdate.b_2.x0(new, newResolver)
                ) return false
            }

            return true
        }

        /**
         * Resolves the ordered list of child items for a given node based on its specific type.
         */
        @JvmStatic
        fun resolveChildren(node: LayoutNode, resolver: ExpressionResolver): List<ResolvedItem> {
            // Only container and gallery nodes produce child items; every other listed wrapper is
            // a leaf with an empty list. This is what ends the recursion in areResolvedListsEqual.
            return when (node) {
                is ContainerWrapper -> ItemBuilders.buildContainerItems(
                    node.value,
                    resolver
                )

                is GalleryWrapper -> ItemBuilders.buildGalleryItems(
                    node.value,
                    resolver
                )

                is TextWrapper,
                is ImageWrapper, is GifImageWrapper, is SeparatorWrapper, is IndicatorWrapper,
                is SliderWrapper, is InputWrapper, is SelectWrapper, is VideoWrapper,
                is SwitchWrapper, is StateWrapper, is TabsWrapper, is PagerWrapper,
                is CustomWrapper -> emptyList(
                )
            }
        }

        /**
         * Deletes all spans that intersect the collapsed selection widened by the given lengths.
         *
         * @param ic            The target [InputConnection].
         * @param editable      The [Editable] to search for spans.
         * @param beforeLength  Number of characters before the selection to include in the search.
         * @param afterLength   Number of characters after the selection to include in the search.
         * @param includeOtherComposingSpans If true the lengths are counted in code points.
         * @return `true` if at least one span existed and was deleted.
         */
        @JvmStatic
        fun deleteSurroundingSpans(
            ic: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            includeOtherComposingSpans: Boolean,
        ): Boolean {
            // Needs both the editor and an input connection; a missing one or a negative length
            // returns false without changing the text.
            if (editable == null || ic == null) return false

            if (beforeLength < 0 || afterLength < 0) return false

            var composingRangeStart: Int = Selection.getSelectionStart(editable)
            var composingRangeEnd: Int = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled: a missing selection or a selected range of text
            // returns false.
            if (composingRangeStart == -1 || composingRangeEnd == -1
                || composingRangeStart != composingRangeEnd
            ) return false

            when {
                includeOtherComposingSpans -> {
                    // In code-point mode, both bounds are moved by findSafeBound. A broken
                    // surrogate pair on either side returns -1 and stops the whole deletion.
                    composingRangeStart =
                        editable.findSafeBound(composingRangeStart, reverse = true, beforeLength)
                    composingRangeEnd =
                        editable.findSafeBound(composingRangeEnd, reverse = false, afterLength)
                    if (composingRangeStart == -1 || composingRangeEnd == -1) return false
                }

                else -> {
                    // In plain mode, the lengths count UTF-16 chars and may overshoot the text;
                    // the clamp below brings the bounds back inside it.
                    composingRangeStart -= beforeLength
                    composingRangeEnd += afterLength
                }
            }

            composingRangeStart = maxOf(a = composingRangeStart, b = 0)
            composingRangeEnd =
                minOf(a = composingRangeEnd, b = editable.length)

            val spans: Array<EmojiSpan> = editable.getSpans(
                composingRangeStart,
                composingRangeEnd,
                EmojiSpan::class.java
            )
            // Without an EmojiSpan in the widened range nothing is deleted, even if the range
            // itself is not empty.
            if (spans.isEmpty()) return false

            // Grows the range to cover every span found in full. For example, cursor at 5,
            // beforeLength 2 and afterLength 0 give the range 3 to 5. A span over 2 to 4 then
            // widens it to 2 to 5.
            for (span in spans) {
                composingRangeStart =
                    minOf(
                        a = editable.getSpanStart(span),
                        b = composingRangeStart
                    )
                composingRangeEnd =
                    maxOf(
                        a = editable.getSpanEnd(span),
                        b = composingRangeEnd
                    )
            }

            composingRangeStart = maxOf(a = composingRangeStart, b = 0)
            composingRangeEnd = minOf(a = composingRangeEnd, b = editable.length)

            ic.beginBatchEdit()
            // Deletes every char between the final bounds, including plain text inside the range,
            // not only the span text. The batch edit makes the input connection see this as one
            // change.
            editable.delete(composingRangeStart, composingRangeEnd)
            ic.endBatchEdit()

            return true
        }

        /**
         * Moves [from] by [count] code points, backwards when [reverse] is set.
         * Returns -1 when [from] is out of range or a surrogate pair is broken.
         */
        private fun Editable.findSafeBound(from: Int, reverse: Boolean, count: Int): Int {
            val length = length
            // Rejects a start outside 0..length or a negative count with -1.
            if (from < 0 || length < from || count < 0) return -1
            var index = from
            var remaining = count
            var waitingForPair = false
            while (remaining > 0) {
                if (reverse) {
                    // Walking backwards, a low surrogate must be followed by a high one before it
                    // counts as one code point. A lone high surrogate, or a pair cut off at index
                    // 0, gives -1. Running out of text with no open pair gives 0 instead of
                    // failing.
                    index--
                    if (index < 0) return if (waitingForPair) -1 else 0
                    val c = this[index]
                    if (waitingForPair) {
                        if (!Character.isHighSurrogate(c)) return -1
                        waitingForPair = false
                        remaining--
                    } else if (!Character.isSurrogate(c)) {
                        remaining--
                    } else if (Character.isHighSurrogate(c)) {
                        return -1
                    } else {
                        waitingForPair = true
                    }
                } else {
                    // Walking forwards, the mirror rules apply, and running out of text gives
                    // length. For example, "a" followed by one surrogate pair at indices 1 and 2,
                    // starting at 1 with count 1, gives 3.
                    if (index >= length) return if (waitingForPair) -1 else length
                    val c = this[index]
                    if (waitingForPair) {
                        if (!Character.isLowSurrogate(c)) return -1
                        waitingForPair = false
                        remaining--
                        index++
                    } else if (!Character.isSurrogate(c)) {
                        remaining--
                        index++
                    } else if (Character.isLowSurrogate(c)) {
                        return -1
                    } else {
                        index++
                        waitingForPair = true
                    }
                }
            }
            return index
        }

        @JvmStatic
        fun isSameItemById(
            old: LayoutData?,
            new: LayoutData,
            id: Long,
            oldResolver: ExpressionResolver,
            newResolver: ExpressionResolver
        ): Boolean {
            // Without old data there is nothing to compare, so the item is treated as different.
            if (old == null) return false

            // The first state whose stateId equals id is taken on each side; if either side lacks
            // one, the items are different.
            val oldNode = old.states.find {
                it.stateId == id
            }
            val newNode = new.states.find {
                it.stateId == id
            }

            if (oldNode == null || newNode == null) return false

            return isCompatibleNode(
                old = oldNode.node,
                new = newNode.node,
                oldResolver = oldResolver,
                newResolver = newResolver
            )
        }
    }

    open fun shouldRetry(): Boolean {
        return false
    }

    /**
     * Draws a straight edge of the given length along the x axis; center and interpolation are not
     * used.
     */
    open fun applyTiming(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        path.lineTo(length, 0f)
    }

    open fun createTrackSelections(p_s: Array<SelectionDefinition?>, bandwidthMeter: BandwidthMeter): Array<TrackSelection?> {
        // The checkpoint table is built once for all definitions and indexed with the same
        // position i as each definition.
        val checkpoints: CheckpointTable = AdaptiveTrackSelection.checkpointsFor(p_s)
        val r_s = arrayOfNulls<TrackSelection?>(p_s.size)
        for (i in p_s.indices) {
            val p = p_s[i]
            // A null definition, or one with no tracks, leaves null at its index, so the result
            // always has the input's length and keeps the same positions.
            if (p != null) {
                val vs = p.tracks
                if (vs.isNotEmpty()) {
                    val trackSelection: BaseTrackSelection
                    // A single track gets a fixed selection. Two or more get an adaptive selection
                    // with the two constant arguments shown and the checkpoints for this index.
                    if (vs.size == 1) {
                        trackSelection = FixedTrackSelection(vs[0], p.type, p.group)
                    } else {
                        val a: TrackGroup = p.group
                        val tg = p.type
                        val checkpointList = checkpoints[i]
                        trackSelection = AdaptiveTrackSelection(
                            a,
                            vs,
                            tg,
                            10000,
                            25000, checkpointList
                        )
                    }
                    r_s[i] = trackSelection
                }
            }
        }
        return r_s
    }

    open fun release() {}

    @Throws(IOException::class)
    override fun scaleValue(reader: JsonReader, scale: Float): Any? {
        // Reads one number from the JSON and multiplies it by scale, so 2.5 read with scale 2
        // gives 5.0.
        return JsonValues.readFloat(reader) * scale
    }

    open fun filterInputs(filters: Array<out InputFilter>): Array<out InputFilter> {
        return filters
    }

    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> {
        return resource
    }

    open fun isMetadataMimeType(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        // Accepts exactly the five MIME types that createMetadataDecoder can handle; a null MIME
        // type gives false.
        return "application/id3" == mimeType
                || "application/x-emsg" == mimeType
                || "application/x-scte35" == mimeType
                || "application/x-icy" == mimeType
                || "application/vnd.dvb.ait" == mimeType
    }

    override fun isBooleanValue(value: Any): Boolean {
        return value is Boolean
    }

    /**
     * Matches on the same five MIME types as isMetadataMimeType, so a format that passes that
     * check gets a decoder here. Calling it without that check can throw.
     */
    open fun createMetadataDecoder(format: TrackFormat): MetadataDecoder {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/id3" -> {
                    return Id3Decoder(null)
                }

                "application/x-emsg" -> {
                    return EventMessageDecoder()
                }

                "application/x-scte35" -> {
                    return SpliceInfoDecoder()
                }

                "application/vnd.dvb.ait" -> {
                    return AitDecoder()
                }

                "application/x-icy" -> {
                    return IcyDecoder()
                }
            }
        }
        // A null or unlisted MIME type ends up here, and the message includes the value, which may
        // read as null.
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType)
    }

    override fun parseCode(rawCode: ByteArray): Any {
        // A single ASCII 0 maps straight to OK, without the digit arithmetic below.
        if (rawCode.size == 1 && rawCode[0].toInt() == 0x30) {
            return RpcStatus.OK
        }
        if (rawCode.size == 2 || rawCode.size == 1) {
            var offset = 0
            var value = 0
            var isDigit = true
            // With two bytes, the first must be an ASCII digit and supplies the tens, and the
            // units digit is read at offset 1. For example, bytes for "12" give 10 + 2 = 12.
            if (rawCode.size == 2) {
                val tensDigit = rawCode[0]
                if (tensDigit.toInt() in 0x30..0x39) {
                    value = 10 * (tensDigit.toInt() - 0x30)
                    offset = 1
                } else {
                    isDigit = false
                }
            }
            if (isDigit) {
                val unitsDigit = rawCode[offset]
                if (unitsDigit.toInt() in 0x30..0x39) {
                    val result = (unitsDigit.toInt() - 0x30) + value
                    // The number must index an existing entry in CODES; a larger one, a non-digit,
                    // or any other length returns UNKNOWN.
                    if (result < RpcStatus.CODES.size) {
                        return RpcStatus.CODES[result]
                    }
                }
            }
        }
        // The unknown status carries the raw bytes, decoded with the code charset, in its
        // description.
        return RpcStatus.UNKNOWN
            .withDescription("Unknown code " + String(rawCode, CharsetConstants.CODE_CHARSET))
    }

    open fun reset() {}

    override fun startSeek(position: Long) {
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed; the flag value is passed
        // straight to getPackageInfo.
        val pi = pm.getPackageInfo(packageName, 64)
        return pi.signatures
    }

    open fun setPosition(position: Int) {}

    open fun setAutoPlay(enabled: Boolean) {}

    open fun setDrmEnabled(enabled: Boolean) {}
}
