/*
 * Tests the actor loop run by CounterCoroutine and the MultiSinkStream output stream. The loop
 * takes one message off the channel for every pending count and passes it to the consume callback.
 * MultiSinkStream writes bytes through to an okio sink or to an output stream, and closing it
 * leaves that stream open.
 */
package app.eldania

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EldaniaTest {
    @Test
    fun actorLoopConsumesOneMessagePerPendingCount() = runBlocking {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        listOf("a", "b", "c").forEach { channel.send(it) }
        val seen = mutableListOf<Any?>()
        val consume: suspend (Any?) -> Any? = { seen.add(it) }
        // With a pending count of 2, only the first two of the three messages are taken; "c" stays
        // in the channel.
        val counter = AtomicInteger(2)
        CounterCoroutine(gb.r_2(this, consume, channel, counter)).runBlockingLoop()
        assertEquals(listOf("a", "b"), seen)
        // Each consumed message lowered the counter by one, down to 0.
        assertEquals(0, counter.get())
    }

    @Test
    fun sinkStreamWritesThroughAndLeavesItsSinkOpen() {
        val buffer = Buffer()
        val toBuffer = MultiSinkStream(buffer, 2)
        toBuffer.write('h'.code)
        toBuffer.write("ey".toByteArray())
        toBuffer.close()
        assertEquals("hey", buffer.readUtf8())
        // Its text form ends with the name of the method that produced it.
        assertTrue(toBuffer.toString().endsWith(".outputStream()"))

        val file = File.createTempFile("sink", ".txt")
        FileOutputStream(file).use { out ->
            val toFile = MultiSinkStream(out)
            // Writes one byte starting at offset 1, so only "b" reaches the file.
            toFile.write("ab".toByteArray(), 1, 1)
            toFile.close()
            // The file stream still accepts writes after the wrapper is closed, so the file ends
            // up "bc".
            out.write('c'.code)
        }
        assertEquals("bc", file.readText())
        file.delete()
    }
}
