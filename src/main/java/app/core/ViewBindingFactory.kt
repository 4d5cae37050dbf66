/*
 * Builds a fresh binding for WallpaperActivity chosen by kind and serves as a lazy initializer, as
 * in lazy(ViewBindingFactory(activity, 4)). Any kind outside 0 to 3 gives the report sheet, so
 * both 4 and -1 yield BottomSheetReportBinding.
 */
package app.core

import com.galvovan.wallpapers.main.WallpaperActivity
import com.galvovan.wallpaperx.R
import databinding.ActivityWallpaperBinding
import databinding.BottomSheetDetailBinding
import databinding.BottomSheetReportBinding
import databinding.BottomSheetWallpaperApplyBinding
import databinding.BottomSheetWallpaperQualityBinding

/**
 * Inflates one of the layouts used by [WallpaperActivity] and binds it:
 * 0 main screen, 1 apply sheet, 2 quality sheet, 3 detail sheet, otherwise the report sheet.
 */
class ViewBindingFactory(val activity: WallpaperActivity, val kind: Int) : () -> Any {

    /**
     * Each layout is inflated with no parent and not attached, so the caller must place the
     * returned root, for example through setContentView, and must cast the Any result to the
     * binding it expects.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ActivityWallpaperBinding.bind(activity.layoutInflater.inflate(R.layout.activity_wallpaper, null, false))
        1 -> BottomSheetWallpaperApplyBinding.bind(activity.layoutInflater.inflate(R.layout.bottom_sheet_wallpaper_apply, null, false))
        2 -> BottomSheetWallpaperQualityBinding.bind(activity.layoutInflater.inflate(R.layout.bottom_sheet_wallpaper_quality, null, false))
        3 -> BottomSheetDetailBinding.bind(activity.layoutInflater.inflate(R.layout.bottom_sheet_detail, null, false))
        else -> BottomSheetReportBinding.bind(activity.layoutInflater.inflate(R.layout.bottom_sheet_report, null, false))
    }
}
