// Stand-in for the bundled media library's AitDecoder (ExoPlayer-like); no media engine here.
package metadata.ait

import decoding.MetadataDecoder

class AitDecoder : MetadataDecoder
