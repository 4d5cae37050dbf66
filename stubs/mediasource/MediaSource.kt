// Stand-ins for the bundled media library's media-source types (ExoPlayer-like): a period's id, a
// load's data, and the listener and dispatcher of source events.
package mediasource

class PeriodId(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long)

class LoadData(@JvmField val dataType: Int)

interface SourceEventListener {
    fun onMediaLoadData(windowIndex: Int, periodId: PeriodId?, loadData: LoadData?)
}

class SourceEventDispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
