// Stand-in for the bundled media library's decoder reuse evaluation (ExoPlayer-like).
package decoder

class DecoderReuseInfo(decoderName: String, @JvmField val result: Int)
