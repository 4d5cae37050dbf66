// Stand-in for the bundled media library's initial bandwidth estimates (ExoPlayer-like), in bits per second.
package app.network2

object BandwidthTable {
    // Per country, one group index for each of the six tables below, in the order ConnectionProfile reads them; group 0 is the fastest.
    private val groups = mapOf(
        "KR" to intArrayOf(0, 0, 0, 0, 0, 0), "JP" to intArrayOf(0, 1, 0, 0, 0, 1), "US" to intArrayOf(1, 1, 1, 0, 1, 1),
        "DE" to intArrayOf(1, 1, 1, 1, 1, 2), "GB" to intArrayOf(1, 1, 1, 1, 2, 2), "BR" to intArrayOf(2, 3, 3, 2, 3, 3),
        "IN" to intArrayOf(3, 3, 3, 3, 3, 4), "NG" to intArrayOf(4, 4, 4, 4, 4, 4)
    )

    /**
     * Only eight codes are listed, so any other gets group 2 in all six tables; ExoPlayer's table
     * covers nearly every country.
     */
    @JvmStatic
    fun groupIndicesFor(countryCode: String): IntArray = groups[countryCode] ?: intArrayOf(2, 2, 2, 2, 2, 2)

    // Wi-Fi (also used for Ethernet), 2G, 3G, 4G, 5G non-standalone, 5G standalone
    @JvmField val defaultsForType2 = longArrayOf(8_000_000, 5_000_000, 3_000_000, 1_800_000, 900_000)
    @JvmField val defaultsForType3 = longArrayOf(180_000, 130_000, 100_000, 70_000, 45_000)
    @JvmField val defaultsForType4 = longArrayOf(1_500_000, 1_000_000, 700_000, 450_000, 250_000)
    @JvmField val defaultsForType5 = longArrayOf(7_000_000, 4_500_000, 3_000_000, 1_800_000, 900_000)
    @JvmField val defaultsForType10 = longArrayOf(15_000_000, 10_000_000, 7_000_000, 4_000_000, 2_000_000)
    @JvmField val defaultsForType9 = longArrayOf(30_000_000, 20_000_000, 12_000_000, 7_000_000, 4_000_000)
}
