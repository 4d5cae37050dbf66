// Stand-in for the bundled media library's IcyDecoder (ExoPlayer-like); no media engine here.
package metadata.icy

import decoding.MetadataDecoder

class IcyDecoder : MetadataDecoder
