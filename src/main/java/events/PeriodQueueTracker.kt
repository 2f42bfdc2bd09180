package events

import androidx.media3.common.Timeline
import com.google.common.collect.ImmutableList
import player.Period
import player.PlayerApi
import source.PeriodId

// The periods queued in the player and which of them plays, is read and is current.
class PeriodQueueTracker {
    var queue: ImmutableList<PeriodId> = ImmutableList.of()
    var playingPeriodId: PeriodId? = null
    var readingPeriodId: PeriodId? = null
    var currentPeriodId: PeriodId? = null
    var period = Period()
    var timeline: Timeline = Timeline.EMPTY

    fun updateTimeline(timeline: Timeline) {
        this.timeline = timeline
    }

    companion object {
        // The queued id of the player's current period, else the playing one.
        fun findCurrentPeriodId(player: PlayerApi, queue: ImmutableList<PeriodId>, playing: PeriodId?, period: Period?): PeriodId? {
            val uid = player.currentPeriodUid(period ?: Period())
            return queue.firstOrNull { it.periodUid == uid } ?: playing
        }
    }
}
