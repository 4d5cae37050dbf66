// Stand-in for the template library's gallery adapter (DivKit-like).
package ke

import androidx.recyclerview.widget.RecyclerView

abstract class a_2 : RecyclerView.Adapter<RecyclerView.ViewHolder>()
