// Stand-ins for the bundled media library's media-source types (ExoPlayer-like): a period's id and a
// load's data (under their other names), and the listener and dispatcher of source events.
package mediasource

typealias PeriodId = media.PeriodId

typealias LoadData = media.LoadData

interface SourceEventListener {
    fun onMediaLoadData(windowIndex: Int, periodId: PeriodId?, loadData: LoadData?)
}

class SourceEventDispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
