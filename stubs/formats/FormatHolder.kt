// Stand-in for the bundled media library's format holder (ExoPlayer-like).
package formats

/**
 * Holds nothing here, unlike ExoPlayer's FormatHolder, which carries a format and a DRM session.
 */
class FormatHolder
