package app.ads

import android.content.Context

/**
 * Represents a width and height of an ad.
 *
 * @property width Integer value assigned to ad width size.
 * @property height Integer value assigned to ad height size.
 */
class AdSize(val width: Int, val height: Int) {

	companion object {
		@JvmField
		val BANNER: AdSize = AdSize(320, 50)
		@JvmField
		val LEADERBOARD: AdSize = AdSize(728, 90)
		@JvmField
		val MEDIUM_RECTANGLE: AdSize = AdSize(300, 250)
	}

	val isFluid: Boolean
		/**
		 * @return Always `false`.
		*/
		get() {
			return false
		}

	/**
	 * @return The ad height in pixels.
	 */
	fun heightPx(context: Context): Int {
		val density: Float = context.getResources().getDisplayMetrics().density
		// Adding 0.5 before truncating rounds to the nearest pixel: 50 at density 2.625 gives
		// 131.25 + 0.5 = 131.75, which becomes 131.
		return (height.toFloat() * density + 0.5f).toInt()
	}

	/**
	 * @return The ad width in pixels.
	 */
	fun widthPx(context: Context): Int {
		val density: Float = context.getResources().getDisplayMetrics().density
		return (width.toFloat() * density + 0.5f).toInt()
	}

	/**
	 * @return If this instance represents the same ad size is equal to otherSize.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is AdSize) {
			return (this.width == other.width && this.height == other.height)
		} else {
			return false
		}
	}

	/**
	 * {@inheritDoc}
	 */
	override fun hashCode(): Int {
		// Built from the same two fields equals compares, so equal sizes share a hash.
		return width * 31 + height
	}

	/**
	 * Returns the largest standard ad size that fits within this width and
	 * height, or `null` if none fits.
	 */
	fun findLargestFit(): AdSize? {
		// Ordered by area, largest first, so the first fit is the largest; 728x250 yields
		// MEDIUM_RECTANGLE, not LEADERBOARD.
		val adSizes: Array<AdSize> =
			arrayOf<AdSize>(MEDIUM_RECTANGLE, LEADERBOARD, BANNER)
		for (adSize: AdSize in adSizes) {
			if (width >= adSize.width && height >= adSize.height) {
				return adSize
			}
		}
		return null
	}

	/**
	 * {@inheritDoc}
	 */
	override fun toString(): String {
		return "(" + width + ", " + height + ")"
	}
}
