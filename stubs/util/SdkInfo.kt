// Stand-in for a media library's SDK level constant.
package util

import android.os.Build

object SdkInfo {
    @JvmField val sdkInt = Build.VERSION.SDK_INT
}
