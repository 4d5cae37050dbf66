/*
 * Holds the views of one collection list item. They are looked up once by id when the holder is
 * created, so binding code can reuse them without searching the item view again.
 */
package app.wallpaper.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.skydoves.transformationlayout.TransformationLayout
import com.galvovan.wallpaperx.R
import eightbitlab.com.blurview.BlurView

/**
 * GlideRequestListener kind 0 takes this holder as its target, and ActivityPaletteListener
 * receives it with the extracted palette.
 */
class CollectionViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val transformationLayout: TransformationLayout = view.findViewById(R.id.transformationLayout)
    val card: MaterialCardView = view.findViewById(R.id.card)
    val categoryText: TextView = view.findViewById(R.id.categoryTV)
    val descriptionText: TextView = view.findViewById(R.id.descriptionTV)
    val thumbnail: ImageView = view.findViewById(R.id.ivThumb)
    val lockIcon: ImageView = view.findViewById(R.id.lock)
    val thumbnailRow: LinearLayout = view.findViewById(R.id.rows)
    val blurLayout: BlurView = view.findViewById(R.id.blurLayout)
}
