// Stand-in for the bundled media library's SpliceInfoDecoder (ExoPlayer-like); no media engine here.
package metadata.scte35

import decoding.MetadataDecoder

class SpliceInfoDecoder : MetadataDecoder
