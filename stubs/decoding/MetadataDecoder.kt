// Stand-in for the bundled media library's metadata decoder (ExoPlayer-like).
package decoding

interface MetadataDecoder
