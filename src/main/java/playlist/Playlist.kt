/*
 * Holds a fixed list of media period ids and hands it back.
 */
package playlist

import androidx.media3.exoplayer.source.MediaSource

class Playlist(private val periodIds: List<MediaSource.MediaPeriodId>) {
    fun getPeriodIds(): List<MediaSource.MediaPeriodId> = periodIds
}
