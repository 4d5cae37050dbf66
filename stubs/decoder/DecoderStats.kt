// Stand-in for the bundled media library's decoder counters (ExoPlayer-like).
package decoder

class DecoderStats
