package app.preview

// GlideRequestListener hides the wallpaper screen's image spinner through this name.
typealias ImagePreviewHolder = databinding.ActivityWallpaperBinding
