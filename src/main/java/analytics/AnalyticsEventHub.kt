/*
 * Builds media3 event times from the tracked period queue and the player's position, and records
 * one per event flag before telling the listener registry. eventTimeFor resolves a period id
 * against the tracker's timeline, currentEventTime applies it to the current period, and sendEvent
 * stores the result under its flag.
 */
package analytics

import android.os.SystemClock
import android.util.SparseArray
import androidx.media3.common.C
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.source.MediaSource
import events.PeriodQueueTracker
import listeners.ListenerRegistry
import player.PlayerApi

// Sends the player's analytics events, each with its event time, to the registered listeners.
class AnalyticsEventHub(val player: PlayerApi) {
    val queueTracker = PeriodQueueTracker()
    val eventTimes = SparseArray<EventTime>()
    val listeners = ListenerRegistry()

    fun currentEventTime(): EventTime = eventTimeFor(queueTracker.currentPeriodId)

    /**
     * A null id, or one whose period is not in the timeline, gets window index 0. The same
     * timeline, window and position fill both the event fields and the current fields, and total
     * buffered duration is 0.
     */
    fun eventTimeFor(id: MediaSource.MediaPeriodId?): EventTime {
        val timeline = queueTracker.timeline
        val periodIndex = if (id == null) C.INDEX_UNSET else timeline.getIndexOfPeriod(id.periodUid)
        val window = if (periodIndex == C.INDEX_UNSET) 0 else timeline.getPeriod(periodIndex, queueTracker.period).windowIndex
        val position = player.currentPositionMs
        return EventTime(
            SystemClock.elapsedRealtime(), timeline, window, id, position,
            timeline, window, queueTracker.currentPeriodId, position, 0
        )
    }

    /**
     * A later event with the same flag replaces the stored time.
     */
    fun sendEvent(eventTime: EventTime, eventFlag: Int, event: IndexedEvent) {
        eventTimes.put(eventFlag, eventTime)
        listeners.send(eventFlag)
    }
}

// An event known by the index of its kind; listeners learn of it through its flag.
class IndexedEvent(val index: Int)
