/*
 * Shows a list of wallpapers as cards. Each row gets its thumbnail through Glide, a lock icon when
 * the item is premium, and the wallpaper id as the card's transition name. The host sets
 * onItemClick and replaces the whole list with submitList. The click builds its shared-element
 * pair from the same holder views, so the card, the transformation layout and the name stay
 * matched.
 */
package app.wallpaper.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpaperx.R
import com.google.android.material.card.MaterialCardView
import com.skydoves.transformationlayout.TransformationLayout

/**
 * Wallpaper grid. layoutId 0 means item_wallpaper; kind tells the hosts apart (4 the lists, 6
 * search). A tap hands the item, with its card as the shared element, to [onItemClick].
 */
class WallpaperAdapter(val context: Context, layoutId: Int = 0, kind: Int = 0) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {

    /**
     * A custom layout must hold the same four view ids that Holder looks up.
     */
    private val layout = if (layoutId == 0) R.layout.item_wallpaper else layoutId

    // FavoriteResponseHandler reads the list as items, SearchResponseCallback as getItems().
    @get:JvmName("items")
    var items: List<Wallpaper> = emptyList()
        private set

    /**
     * The getter above is renamed items() on the JVM so that it does not clash with this explicit
     * getItems(). Java callers can use either one.
     */
    fun getItems() = items

    var onItemClick: ((TransformationLayout, Wallpaper, Pair<View, String>) -> Unit)? = null

    fun submitList(list: List<Wallpaper>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = items[position]
        holder.lock.visibility = if (wallpaper.isPremium) View.VISIBLE else View.GONE
        // For example, wallpaper 42 gets the name "42", which the click then passes on as the
        // shared element's name.
        holder.card.transitionName = wallpaper.id.toString()
        Glide.with(context).load(wallpaper.thumbnail).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumb)
        // Rebinding a recycled holder replaces the old listener. onItemClick is read at tap time,
        // so a handler set after binding still takes effect.
        holder.card.setOnClickListener {
            onItemClick?.invoke(holder.transformationLayout, wallpaper, Pair(holder.card, holder.card.transitionName))
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val transformationLayout: TransformationLayout = view.findViewById(R.id.transformationLayout)
        val card: MaterialCardView = view.findViewById(R.id.card)
        val thumb: ImageView = view.findViewById(R.id.ivThumb)
        val lock: ImageView = view.findViewById(R.id.lock)
    }
}
