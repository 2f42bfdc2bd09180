package source

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.MediaSource

// The formats of one group of tracks, in track order.
class MediaTrackGroup(vararg val formats: Format) {
    val length: Int get() = formats.size
}

// A period in the player's queue is media3's MediaPeriodId.
typealias PeriodId = MediaSource.MediaPeriodId
typealias PeriodKey = MediaSource.MediaPeriodId
