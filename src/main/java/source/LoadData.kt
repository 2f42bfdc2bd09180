/*
 * An empty load payload, and a listener told of each load by window and period.
 */
package source

import androidx.media3.exoplayer.source.MediaSource

class LoadData

interface SourceEventListener {
    fun onLoadData(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, data: LoadData)
}
