/*
 * Fills item_wallpaper cards with thumbnails and reuses WallpaperAdapter's holder. Callers hand
 * new lists to differ.submitList, and both the count and the binding read differ.currentList.
 */
package app.wallpaper.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import com.bumptech.glide.Glide
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpaperx.R

/** The login screen's background: a slowly scrolling grid of wallpaper thumbnails. */
class WallpaperSliderAdapter(val context: Context) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {

    /**
     * The differ computes the diff off the main thread and tells this adapter only about the rows
     * that changed.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback(1) as DiffUtil.ItemCallback<Wallpaper>)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WallpaperAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: WallpaperAdapter.Holder, position: Int) {
        // Only the thumbnail is bound here. The lock icon keeps its layout default, and no click
        // listener is set.
        Glide.with(context).load(differ.currentList[position].thumbnail).centerCrop().into(holder.thumb)
    }
}
