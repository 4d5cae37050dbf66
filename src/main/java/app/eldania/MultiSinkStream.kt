/*
 * Presents a FileOutputStream, a t3_2 or an okio Buffer as a single OutputStream. Each override
 * switches on mode and either forwards straight to the sink or falls back to the OutputStream base
 * behaviour.
 */
package app.eldania

import java.io.FileOutputStream
import java.io.OutputStream
import mg.t3_2
import okio.Buffer

/**
 * The mode selects the sink type: 0 is FileOutputStream, 1 is t3_2, and any other mode is an okio Buffer.
 * The sink must match the mode, or the casts throw.
 */
class MultiSinkStream(val sink: Any?, var mode: Int) : OutputStream() {

    constructor(sink: FileOutputStream) : this(sink, 0)

    constructor(sink: t3_2) : this(sink, 1)

    /**
     * No mode closes the underlying sink here: modes 0 and 2 return at once, and any other mode
     * reaches OutputStream.close, which does nothing.
     */
    override fun close() {
        if (mode != 0 && mode != 2) {
            super.close()
        }
    }

    override fun flush() {
        when (mode) {
            0 -> {
                (sink as FileOutputStream).flush()
            }
            2 -> {
                // no-op
            }
            else -> {
                super.flush()
            }
        }
    }

    override fun toString(): String {
        return when (mode) {
            2 -> (sink as Buffer).toString() + ".outputStream()"
            else -> super.toString()
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> {
                (sink as FileOutputStream).write(b)
            }
            1 -> {
                // A single byte is wrapped in a one-byte array so that it goes through the same g
                // call as bulk writes.
                write(byteArrayOf(b.toByte()), 0, 1)
            }
            else -> {
                (sink as Buffer).writeByte(b)
            }
        }
    }

    override fun write(b: ByteArray) {
        when (mode) {
            0 -> {
                (sink as FileOutputStream).write(b)
            }
            else -> {
                // OutputStream.write(byte[]) forwards to write(b, 0, b.length), so these modes
                // still end in the three-argument write.
                super.write(b)
            }
        }
    }

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        when (mode) {
            0 -> {
                (sink as FileOutputStream).write(bytes, offset, length)
            }
            // Note the argument order: g takes offset and length before the array.
            1 -> {
                (sink as t3_2).g(offset, length, bytes)
            }
            else -> {
                (sink as Buffer).write(bytes, offset, length)
            }
        }
    }
}
