// Stand-in for the bundled media library's decoder reuse evaluation (ExoPlayer-like).
package decoder

class DecoderReuseInfo(@JvmField val decoderName: String, @JvmField val result: Int)
