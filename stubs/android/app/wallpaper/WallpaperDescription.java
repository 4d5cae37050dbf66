// Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which SDK 35 lacks; without it
// WallpaperManager can't load in the host (the start and the tests). An empty stand-in lets the
// shadow's methods resolve.
package android.app.wallpaper;

public final class WallpaperDescription {}
