/*
 * Tells a list differ which rows are the same item and whether their content changed, using casts
 * that must match the kind.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.galvovan.wallpapers.data.models.Category
import com.galvovan.wallpapers.data.models.Wallpaper

/** Items are the same when their ids match: kind 0 compares categories, other kinds wallpapers. */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        if (kind == 0) (oldItem as Category).id == (newItem as Category).id else (oldItem as Wallpaper).id == (newItem as Wallpaper).id

    /**
     * Contents are compared with equals on the whole item, whatever the kind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
