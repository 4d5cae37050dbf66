// Stand-in for the bundled media library's sample buffer (ExoPlayer-like); flag 4 marks the end of the stream.
package buffers

open class InputBuffer {
    @JvmField var flags = 0
}
