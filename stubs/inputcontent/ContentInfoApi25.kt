// Stand-in for androidx.core's private API 25 input content info: the framework's InputContentInfo.
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class ContentInfoApi25(uri: Uri, description: ClipDescription, link: Uri?) {
    @JvmField val info = InputContentInfo(uri, description, link)
}
