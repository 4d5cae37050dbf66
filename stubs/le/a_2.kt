// Stand-in for the template library's pager adapter (DivKit-like).
package le

import androidx.recyclerview.widget.RecyclerView

abstract class a_2 : RecyclerView.Adapter<RecyclerView.ViewHolder>()
