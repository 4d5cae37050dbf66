/*
 * Feeds two kinds of list from one adapter, with the mode fixed by the constructor used. Category
 * mode (viewType 0) keeps its rows in an AsyncListDiffer that submitList updates. It binds each
 * category as a blurred card with a lock icon, a Glide thumbnail, up to three preview images and a
 * one-time zoom-in. Colour mode binds each colour number as a swatch, inflating the layout id held
 * in lastPosition, and passes taps to onItemClick. Item reads must match the mode: currentList
 * needs differ set, and colour mode reads data as a List.
 */
package app.wallpaper.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import util.getAppPreferences
import app.diff.ItemDiffCallback
import app.ui.ClickHandler
import app.widget.ThumbImageView
import com.galvovan.wallpapers.data.models.Category
import com.galvovan.wallpaperx.R
import eightbitlab.com.blurview.RenderScriptBlur
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * viewType picks the mode. 0 is categories from an AsyncListDiffer. Any other value is a plain
 * list of colour ints.
 */
class CollectionAdapter private constructor(
    val viewType: Int,
    val context: Context,
    val data: Any?,
    var lastPosition: Int = -1,
    var differ: Any? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In category mode all item reads go through differ.currentList, not data.
     */
    constructor(context: Context, owner : FragmentActivity) : this(0, context, owner) {
        // The differ starts with an empty list, so getItemCount is 0 until submitList is called.
        // owner lands in data, which category mode does not read.
        differ = AsyncListDiffer(this, ItemDiffCallback(0))
    }

    /**
     * In colour mode layoutId is stored in lastPosition. It is then used for inflation and for the
     * hex-label check.
     */
    constructor(context: Context, items: ArrayList<*>, layoutId: Int) : this(1, context, items, layoutId)

    /** Category mode too, for the desktop list (kind 0) and the premium screen's slider (kind 1). */
    constructor(context: Context, kind: Int) : this(0, context, kind) {
        // Same setup as the constructor above; kind ends up in data and changes nothing in
        // binding.
        differ = AsyncListDiffer(this, ItemDiffCallback(0))
    }

    // Colour mode: what a tap on a colour hands on.
    var onItemClick: ((Any) -> Unit)? = null

    /**
     * Valid only in category mode: in colour mode differ is null and the cast throws.
     */
    val currentList: List<Category>
        get() = (differ as AsyncListDiffer<Category>).currentList

    fun getItems() = currentList

    /**
     * The diff runs off the main thread and the adapter is then notified of the changes. A list
     * submitted in colour mode fails the cast just as currentList does.
     */
    fun submitList(list: List<*>) = (differ as AsyncListDiffer<Any>).submitList(list as List<Any>)

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> currentList.size
            else -> (data as List<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val collectionHolder = holder as CollectionViewHolder
                val category = currentList[position]

                val blurLayout = collectionHolder.blurLayout

                // Blur is set up on every bind, including when a holder is recycled.
                blurLayout.setupWith(collectionHolder.transformationLayout, RenderScriptBlur(context))
                    .setBlurRadius(25f)

                // Clipping to the background outline keeps the blur inside the shape of the
                // layout's background.
                blurLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
                blurLayout.clipToOutline = true
                // The icon shows only for premium categories; the image set below picks between
                // locked and unlocked.
                collectionHolder.lockIcon.visibility = if (category.isPremium) View.VISIBLE else View.GONE
                val subscribed = getAppPreferences(context).isSubscribed()
                // The lock icon shows the locked state only if the category is neither purchased
                // nor covered by a subscription.
                if (!category.isPurchased && !subscribed) {
                    collectionHolder.lockIcon.setImageResource(R.drawable.ws_lock_stroke)
                } else {
                    collectionHolder.lockIcon.setImageResource(R.drawable.ws_unlock_stroke)
                }

                collectionHolder.categoryText.text = category.name
                // Rounds down to a multiple of ten, so a count of 47 shows "40+ walls".
                val wallpaperCount = category.count / 10 * 10
                collectionHolder.descriptionText.text = "$wallpaperCount+ walls"
                val categoryId = category.id.toString()
                val card = collectionHolder.card
                // The category id becomes the card's transition name, one per category.
                card.transitionName = categoryId
                // The click handler gets kind 2, this adapter and the bound category.
                card.setOnClickListener(ClickHandler(2, this, category))
                val partiallyTransformedBackgroundRequest = Glide.with(context)
                    .asBitmap()
                    .load(category.thumbnail)
                    .dontAnimate()
                    .transform(CenterCrop(), RoundedCorners(card.radius.toInt()))
                val transitionOptions = BitmapTransitionOptions()
                transitionOptions.crossFade(DrawableCrossFadeFactory.Builder().build())
                // Listener kind 0 builds a palette from the loaded bitmap for this holder.
                partiallyTransformedBackgroundRequest
                    .transition(transitionOptions)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(GlideRequestListener(collectionHolder, 0))
                    .into(collectionHolder.thumbnail)

                val rowLayout = collectionHolder.thumbnailRow
                // A recycled holder still has the previous category's thumbnails, so the row is
                // cleared first.
                rowLayout.removeAllViews()

                // With fewer than three wallpapers, or none, the row stays empty; with more, only
                // the first three are shown.
                if (category.wallpapers != null && category.wallpapers!!.size >= 3) {
                    for (index in 0..2) {
                        val wallpaper = category.wallpapers!![index]
                        val shapeableImageView = ThumbImageView(context, 0)
                        // Width 0 with weight 1 gives each thumbnail an equal share of the row, at
                        // full height.
                        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                        shapeableImageView.layoutParams = layoutParams
                        rowLayout.addView(shapeableImageView)
                        // Each preview is a separate Glide load into its own new view, cropped to
                        // fill it.
                        Glide.with(context).load(wallpaper.thumbnail).centerCrop().into(shapeableImageView)
                    }
                }
                // Only positions past the furthest one bound so far play the zoom-in. Scrolling
                // back up does not replay it.
                if (position > lastPosition) {
                    val animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
                    collectionHolder.transformationLayout.startAnimation(animation)
                    // In category mode lastPosition keeps the furthest position bound. After
                    // binding 0 to 7, a bind of 5 skips the animation and a bind of 8 plays it.
                    lastPosition = position
                }
            }
            else -> {
                val colorHolder = holder as ColorHolder
                // Any Number works, so a Long colour 0xFF336699 becomes the Int with the same
                // bits.
                val colorValue = ((data as List<*>)[position] as Number).toInt()
                colorHolder.cardColor.setCardBackgroundColor(colorValue)
                // toHexColor forces an FF alpha, so a half-transparent swatch is labelled as if
                // opaque while the card keeps the real alpha.
                colorHolder.textColor.text = toHexColor(colorValue)
                // The hex label shows only when the inflated layout is item_palette_name.
                colorHolder.textColor.visibility = if (lastPosition == R.layout.item_palette_name) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // A new listener is set on each bind, so a recycled holder always reports the
                // colour it now shows.
                colorHolder.cardColor.setOnClickListener(ColorClickListener(this, colorHolder, colorValue))
            }
        }
    }

    /**
     * The viewType argument is ignored. The adapter mode alone picks the layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_collection, parent, false)
                CollectionViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(lastPosition, parent, false)
                ColorHolder(view)
            }
        }
    }

     companion object {
         /**
          * Always writes alpha as FF, so 0x80FF0000 gives "#FFFF0000".
          */
         fun toHexColor(colorInt: Int): String {
             // Set the alpha to 1.0
             val alpha = 0xFF

             // Get the red, green, and blue components
             val red = colorInt shr 16 and 0xFF
             // Shifting a negative colour int keeps its sign bits, and masking with 0xFF removes
             // them: 0xFF336699 gives red 0x33, green 0x66 and blue 0x99.
             val green = colorInt shr 8 and 0xFF
             val blue = colorInt and 0xFF

             // Construct the hex color string with alpha set to 1.0
             return String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
         }
     }
}
