// Stand-in for a bundled media library callback type (ExoPlayer-like).
package playback

interface PlaybackCallback
