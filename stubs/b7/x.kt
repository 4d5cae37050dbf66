// Stand-in for ExoPlayer's MediaCodecUtil.MediaCodecListCompat (R8-renamed), which WallpaperHelper implements.
package b7

import android.media.MediaCodecInfo

interface x {
    fun getCodecCount(): Int
    fun getCodecInfoAt(i: Int): MediaCodecInfo
    fun secureDecodersExplicit(): Boolean
    fun d(codecString: String?, mime: String?, codecCapabilities: MediaCodecInfo.CodecCapabilities?): Boolean
    fun f(codecString: String?, codecCapabilities: MediaCodecInfo.CodecCapabilities?): Boolean
}
