/*
 * Player-side types: a listener for track changes, a one-shot task, and a player whose mutable
 * timeline and period index decide which period uid it reports.
 */
package player

import androidx.media3.common.Timeline
import source.MediaTrackGroup
import trackselection.SelectedTracks

class PlaybackState(val trackGroups: List<MediaTrackGroup>)

interface PlayerEventListener {
    fun onTracksChanged(trackGroups: List<MediaTrackGroup>, selectedTracks: SelectedTracks?)
}

fun interface PlayerTask {
    fun perform()
}

interface PlayerApi {
    val currentPositionMs: Long
    fun currentPeriodUid(period: Timeline.Period): Any?
}

class PlayerImpl(var timeline: Timeline, var periodIndex: Int, override var currentPositionMs: Long) : PlayerApi {
    fun getCurrentTimeline(): Timeline = timeline

    /**
     * An empty timeline gives null; otherwise the caller's Period is filled with ids requested
     * (the true flag) so its uid is set.
     */
    override fun currentPeriodUid(period: Timeline.Period): Any? =
        if (timeline.isEmpty) null else timeline.getPeriod(periodIndex, period, true).uid
}

// The player's period queue, which reports its updates to the analytics hub.
class QueueUpdater(val analyticsCollector: analytics.AnalyticsEventHub)
