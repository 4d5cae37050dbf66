// Stand-in for the bundled media library's EventMessageDecoder (ExoPlayer-like); no media engine here.
package metadata.emsg

import decoding.MetadataDecoder

class EventMessageDecoder : MetadataDecoder
