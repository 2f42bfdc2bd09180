/*
 * Holds the player's period queue, the playing, reading and current period ids, and the latest
 * timeline. Its companion finds which queued id matches the player's current period.
 */
package events

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.collect.ImmutableList
import player.PlayerApi

// The periods queued in the player and which of them plays, is read and is current.
class PeriodQueueTracker {
    var queue: ImmutableList<MediaSource.MediaPeriodId> = ImmutableList.of()
    var playingPeriodId: MediaSource.MediaPeriodId? = null
    var readingPeriodId: MediaSource.MediaPeriodId? = null
    var currentPeriodId: MediaSource.MediaPeriodId? = null
    /**
     * A scratch Period that AnalyticsEventHub.eventTimeFor reuses when it reads a period's window
     * index.
     */
    var period = Timeline.Period()
    var timeline: Timeline = Timeline.EMPTY

    fun updateTimeline(timeline: Timeline) {
        this.timeline = timeline
    }

    companion object {
        // The queued id of the player's current period, else the playing one.
        fun findCurrentPeriodId(player: PlayerApi, queue: ImmutableList<MediaSource.MediaPeriodId>, playing: MediaSource.MediaPeriodId?, period: Timeline.Period?): MediaSource.MediaPeriodId? {
            val uid = player.currentPeriodUid(period ?: Timeline.Period())
            // For example, with queue [A, B] and the player's period uid equal to B's, B is
            // returned; with no match, the playing id is returned, which may be null.
            return queue.firstOrNull { it.periodUid == uid } ?: playing
        }
    }
}
