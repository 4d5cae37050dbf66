/*
 * Holds one palette swatch's card and hex label, and forwards a tap on the card as the colour the
 * swatch was bound with.
 */
package app.wallpaper.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvovan.wallpaperx.R
import com.google.android.material.card.MaterialCardView

/** One colour of the search palette (item_palette or item_palette_name). */
class ColorHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardColor: MaterialCardView = view.findViewById(R.id.cardColor)
    /**
     * Both ids must exist in each palette layout the adapter inflates; a missing one makes
     * construction throw, as the fields are non-null.
     */
    val textColor: TextView = view.findViewById(R.id.textColor)
}

/** A tap on a palette colour hands the colour to the adapter's [CollectionAdapter.onItemClick]. */
class ColorClickListener(private val adapter: CollectionAdapter, private val holder: ColorHolder, private val color: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens while onItemClick is null.
        adapter.onItemClick?.invoke(color)
    }
}
