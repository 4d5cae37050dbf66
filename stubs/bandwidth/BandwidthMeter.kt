// Stand-in for the bundled media library's bandwidth meter (ExoPlayer-like).
package bandwidth

interface BandwidthMeter
