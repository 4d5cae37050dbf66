package app.widget

import android.content.Context
import com.google.android.material.imageview.ShapeableImageView

/** A category card's small wallpaper thumbnail (the int is the default style, 0). */
class ThumbImageView(context: Context, defStyle: Int) : ShapeableImageView(context, null, defStyle)
