/*
 * Tests AppUtils in six areas: reading status codes from ASCII bytes, choosing metadata decoders
 * by MIME type, building track selections, comparing layout nodes, running data migrations and
 * sizing write buffers. Each test builds its own inputs inline. The instance helpers go through
 * the utils field, and the rest are called on the class itself.
 */
package app.util3

import app.ads2.ContainerNode
import app.ads2.ContainerWrapper
import app.ads2.CustomNode
import app.ads2.CustomWrapper
import app.ads2.LayoutData
import app.ads2.Mode
import app.ads2.NodeBase
import app.ads2.Orientation
import app.ads2.TextWrapper
import app.eldania.MigrationApi
import androidx.datastore.core.DataMigration
import common.RpcStatus
import expressions.ExpressionResolver
import kotlinx.coroutines.runBlocking
import media.TrackFormat
import metadata.id3.Id3Decoder
import metadata.scte35.SpliceInfoDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import selection.AdaptiveTrackSelection
import selection.FixedTrackSelection
import selection.SelectionDefinition
import source.TrackGroup
import values.ConstantExpressions

class AppUtilsTest {
    /**
     * JUnit 4 creates a new test object for each test method, so every test gets its own AppUtils.
     */
    private val utils = AppUtils()

    @Test
    fun statusCodesParseFromAsciiDigits() {
        // Known codes return the shared objects themselves, which is why assertSame is used. 0
        // maps to OK, and 7 and 14 map to the CODES entries at those indexes.
        assertSame(RpcStatus.OK, utils.parseCode("0".toByteArray()))
        assertSame(RpcStatus.CODES[7], utils.parseCode("7".toByteArray()))
        assertSame(RpcStatus.CODES[14], utils.parseCode("14".toByteArray()))
        // A number with no entry gives a new UNKNOWN status whose description includes the number
        // as written, so 99 reads "Unknown code 99".
        val unknown = utils.parseCode("99".toByteArray()) as RpcStatus
        assertEquals(RpcStatus.Code.UNKNOWN, unknown.code)
        assertEquals("Unknown code 99", unknown.description)
        // Bytes that are not all digits, as in "1x", also give UNKNOWN instead of an exception.
        assertEquals(RpcStatus.Code.UNKNOWN, (utils.parseCode("1x".toByteArray()) as RpcStatus).code)
    }

    @Test
    fun metadataDecodersFollowTheMimeType() {
        // Only the ID3 and SCTE-35 decoders are checked by type. The other metadata types only
        // have to build a decoder without throwing.
        assertTrue(utils.createMetadataDecoder(TrackFormat("application/id3")) is Id3Decoder)
        assertTrue(utils.createMetadataDecoder(TrackFormat("application/x-scte35")) is SpliceInfoDecoder)
        assertFalse(utils.isMetadataMimeType(TrackFormat("video/mp4")))
        for (mime in listOf("application/id3", "application/x-emsg", "application/x-scte35", "application/x-icy", "application/vnd.dvb.ait")) {
            assertTrue(utils.isMetadataMimeType(TrackFormat(mime)))
            utils.createMetadataDecoder(TrackFormat(mime))
        }
        // With a null MIME type there is no decoder, so the call must throw
        // IllegalArgumentException. If it returns, the next line fails the test.
        try {
            utils.createMetadataDecoder(TrackFormat(null))
            throw AssertionError("no decoder for a missing MIME type")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun oneTrackIsFixedAndSeveralAdapt() {
        val group = TrackGroup()
        // Results match the definitions slot for slot. A null definition and one with no tracks
        // both give null. One track gives a FixedTrackSelection on that track (3). Two or more
        // give an AdaptiveTrackSelection that keeps the definition's type (2).
        val selections = utils.createTrackSelections(arrayOf(null, SelectionDefinition(group, intArrayOf(), 1),
            SelectionDefinition(group, intArrayOf(3), 1), SelectionDefinition(group, intArrayOf(0, 1), 2)), object : bandwidth.BandwidthMeter {})
        assertNull(selections[0])
        assertNull(selections[1])
        assertEquals(3, (selections[2] as FixedTrackSelection).tracks.single())
        assertEquals(2, (selections[3] as AdaptiveTrackSelection).type)
    }

    @Test
    fun nodesAreCompatibleByTypeIdsAndContainerLayout() {
        val resolver = object : ExpressionResolver {}
        // Builds a container with constant orientation and mode, NO_WRAP by default, and any
        // number of child nodes.
        fun container(orientation: Orientation, mode: Mode = Mode.NO_WRAP, vararg items: app.ads2.LayoutNode) =
            ContainerWrapper(ContainerNode("c", items.toList(), ConstantExpressions.constant(orientation), ConstantExpressions.constant(mode)))
        // Only the first of the three transition slots can be set; the other two are always null.
        fun text(id: String, transition: Any? = null) = TextWrapper(NodeBase(id, transitions = listOf(transition, null, null)))
        // Text nodes with different ids still match. A set first transition ("fade" against null)
        // breaks the match, and so does a different node type.
        assertTrue(AppUtils.isCompatibleNode(text("a"), text("b"), resolver, resolver))
        assertFalse(AppUtils.isCompatibleNode(text("a", "fade"), text("b"), resolver, resolver))
        assertFalse(AppUtils.isCompatibleNode(text("a"), CustomWrapper(CustomNode("a", "x")), resolver, resolver))
        // Custom nodes with the same id but different custom values do not match.
        assertFalse(AppUtils.isCompatibleNode(CustomWrapper(CustomNode("a", "x")), CustomWrapper(CustomNode("a", "y")), resolver, resolver))
        // Vertical and horizontal containers match each other, but neither matches overlap. A
        // different wrap mode or a different number of children also breaks the match.
        assertTrue(AppUtils.isCompatibleNode(container(Orientation.VERTICAL), container(Orientation.HORIZONTAL), resolver, resolver))
        assertFalse(AppUtils.isCompatibleNode(container(Orientation.VERTICAL), container(Orientation.OVERLAP), resolver, resolver))
        assertFalse(AppUtils.isCompatibleNode(container(Orientation.VERTICAL), container(Orientation.VERTICAL, Mode.WRAP), resolver, resolver))
        assertFalse(AppUtils.isCompatibleNode(container(Orientation.VERTICAL, Mode.NO_WRAP, text("a")),
            container(Orientation.VERTICAL, Mode.NO_WRAP, text("a"), text("b")), resolver, resolver))
        // The data holds one state with id 1. Lookup by 1 succeeds and lookup by 2 fails, even
        // with the same data on both sides.
        val data = LayoutData(listOf(LayoutData.State(text("a"), 1)))
        assertTrue(AppUtils.isSameItemById(data, data, 1, resolver, resolver))
        assertFalse(AppUtils.isSameItemById(data, data, 2, resolver, resolver))
    }

    @Test
    fun migrationsRunInOrderAndCleanUpAfterwards() {
        // One failing clean-up only: Kotlin's addSuppressed looks up android.os.Build, which a plain JVM test must not load.
        val log = ArrayList<String>()
        // Each migration says whether it applies, appends its name to the data, and logs its
        // clean-up, throwing the given exception there if one was passed.
        fun migration(name: String, applies: Boolean, failure: Exception? = null) = object : DataMigration<String> {
            override suspend fun shouldMigrate(currentData: String) = applies
            override suspend fun migrate(currentData: String) = "$currentData+$name"
            override suspend fun cleanUp() {
                log.add("clean $name")
                if (failure != null) throw failure
            }
        }
        val api = object : MigrationApi<String> {
            // The transform runs once on "v" and its result is logged. The log therefore shows the
            // combined output of every applicable migration before any clean-up entry.
            override suspend fun updateData(transform: suspend (String) -> String) = transform("v").also { log.add(it) }
        }
        val first = IllegalStateException("first")
        try {
            // "b" does not apply, so the data becomes v+a+c. Clean-up runs only for the applied
            // migrations and only after the update. The failure in "a" does not stop the clean-up
            // of "c", and the same exception object is rethrown.
            runBlocking { AppUtils.invokeAllSuspending(listOf(migration("a", true, first), migration("b", false), migration("c", true)), api) }
            throw AssertionError("a failed clean-up was not thrown")
        } catch (e: IllegalStateException) {
            assertSame(first, e)
        }
        assertEquals(listOf("v+a+c", "clean a", "clean c"), log)
    }

    @Test
    fun writeBuffersAreClamped() {
        // Capacities are clamped between 4096 and 1048576: 100 rises to 4096, 50000 stays as it
        // is, and 2000000 drops to 1048576.
        assertEquals(4096, AppUtils.createBuffer(100).capacity)
        assertEquals(50000, AppUtils.createBuffer(50000).capacity)
        assertEquals(1048576, AppUtils.createBuffer(2000000).capacity)
    }
}
