// Stand-ins for a renamed RecyclerView owner and the observer built around its list.
package recycler

import androidx.recyclerview.widget.RecyclerView

interface RecyclerOwner {
    val recyclerView: RecyclerView?
}

class RecyclerObserver(@JvmField val recyclerView: RecyclerView, @JvmField val owner: RecyclerOwner)
