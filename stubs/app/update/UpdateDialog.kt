// Stand-in for a renamed update prompt of a bundled library: the update info and the list dialog
// that shows it.
package app.update

import android.app.Dialog
import android.widget.ListView

class UpdateDialog(@JvmField val listDialog: ListDialog) {
    @JvmField var updateInfo: String? = null

    class ListDialog(@JvmField val dialog: Dialog) {
        @JvmField var _listView: ListView? = null

        fun show() = dialog.show()
    }
}
