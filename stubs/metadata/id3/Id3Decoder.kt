// Stand-in for the bundled media library's Id3Decoder (ExoPlayer-like); no media engine here.
package metadata.id3

import decoding.MetadataDecoder

class Id3Decoder(framePredicate: Any?) : MetadataDecoder
