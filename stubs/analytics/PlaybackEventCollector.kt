// Stand-ins for the bundled media library's analytics collector (ExoPlayer-like): it keeps the queue
// of periods, turns source and session events into timed events and hands them to its listeners.
package analytics

import drm.DrmEventListener
import drm.SessionEventListener
import events.FormatChangedEvent
import media.LoadInfo
import media.MediaEventListener
import mediasource.LoadData
import mediasource.PeriodId
import mediasource.SourceEventListener
import player.Playback

class EventTime(realtimeMs: Long, @JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)

class PlaybackEventCollector(@JvmField val player: Playback) : SourceEventListener, SessionEventListener, MediaEventListener, DrmEventListener {
    @JvmField val queueTracker = QueueTracker()
    @JvmField val events = ArrayList<Pair<Int, Any?>>()

    fun currentEventTime() = EventTime(android.os.SystemClock.elapsedRealtime(), 0, queueTracker.currentPeriod)

    /**
     * The eventTime is dropped and no listener is told: the event is only added to events, whereas
     * the library's collector passes each event with its time to its registered listeners.
     */
    fun sendEvent(eventTime: EventTime, eventId: Int, event: FormatChangedEvent) {
        events.add(Pair(eventId, event))
    }

    override fun onMediaLoadData(windowIndex: Int, periodId: PeriodId?, loadData: LoadData?) {
        events.add(Pair(1004, loadData))
    }

    override fun onSessionError(windowIndex: Int, periodId: PeriodId?, error: Exception?) {
        events.add(Pair(1024, error))
    }

    // A playlist source's events, under the analytics event ids
    override fun onLoadStarted(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData) = onMediaEvent(1000, n)
    override fun onLoadCompleted(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData) = onMediaEvent(1001, n)
    override fun onLoadCanceled(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData) = onMediaEvent(1002, n)
    override fun onLoadError(i: Int, x: PeriodId?, n: LoadInfo, n2: LoadData, iOException: java.io.IOException, z: Boolean) = onMediaEvent(1003, iOException)
    override fun onFormatChanged(i: Int, x: PeriodId?, s: LoadData) = onMediaLoadData(i, x, s)
    override fun onSessionAcquired(i: Int, x: PeriodId?, i2: Int) = onMediaEvent(1022, i2)
    override fun onKeysLoaded(i: Int, x: PeriodId?) = onMediaEvent(1023, x)
    override fun onKeysRestored(i: Int, x: PeriodId?) = onMediaEvent(1025, x)
    override fun onKeysRemoved(i: Int, x: PeriodId?) = onMediaEvent(1026, x)
    override fun onSessionReleased(i: Int, x: PeriodId?) = onMediaEvent(1027, x)

    private fun onMediaEvent(eventId: Int, data: Any?) {
        events.add(Pair(eventId, data))
    }
}

class QueueTracker {
    @JvmField var queue: List<Any?> = emptyList()
    @JvmField var playingPeriod: PeriodId? = null
    @JvmField var readingPeriod: PeriodId? = null
    @JvmField var currentPeriod: PeriodId? = null
    @JvmField val period = Any()
    @JvmField var timeline: Any? = null

    fun updateTimelines(timeline: Any?) {
        this.timeline = timeline
    }

    /**
     * findCurrentPeriod ignores player and period and takes the first period in the queue, else
     * playingPeriod; the library's tracker instead matches queue periods against the player's
     * current timeline position.
     */
    companion object {
        // The period now playing: the first of the queue, else the playing one.
        @JvmStatic
        fun findCurrentPeriod(player: Playback, queue: List<Any?>, playingPeriod: PeriodId?, period: Any) =
            queue.firstOrNull() as PeriodId? ?: playingPeriod
    }
}
