package app.wallpaper.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.skydoves.transformationlayout.TransformationLayout
import com.galvovan.wallpaperx.R

/**
 * Holds a section card with its nested list. The inflated layout must contain every id below.
 */
class RecyclerSectionViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    val transformationLayout: TransformationLayout = view.findViewById(R.id.transformationLayout)
    val card: MaterialCardView = view.findViewById(R.id.card)
    val categoryText: TextView = view.findViewById(R.id.categoryTV)
    val descriptionText: TextView = view.findViewById(R.id.descriptionTV)
    val lockIcon: ImageView = view.findViewById(R.id.lock)
    /**
     * A nested list that this holder only exposes.
     */
    val recyclerView : RecyclerView = view.findViewById(R.id.recyclerView)

}
