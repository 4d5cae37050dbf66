// Stand-ins for the bundled media library's media period ids, load events and their listener (ExoPlayer-like).
package media

import java.io.IOException

// sequenceNumber tells periods of one source apart; periodUid says which source they belong to.
class PeriodId(@JvmField val periodUid: Any, @JvmField val sequenceNumber: Long) {
    /**
     * Only the sequence number carries over, while ExoPlayer's copyWithPeriodUid also keeps the ad
     * indices.
     */
    fun withPeriodUid(uid: Any) = PeriodId(uid, sequenceNumber)
}

class LoadInfo

class LoadData

interface MediaEventListener {
    fun onLoadStarted(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData)

    fun onLoadCompleted(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData)

    fun onLoadCanceled(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData)

    fun onLoadError(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData, iOException: IOException, z: Boolean)

    fun onFormatChanged(i: Int, x: PeriodId?, s: LoadData)
}
