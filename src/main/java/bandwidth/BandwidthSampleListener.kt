/*
 * Hands each bandwidth sample, with its elapsed time, bytes and bitrate estimate, to a
 * TaskDispatcher that is built with this listener and run at once.
 */
package bandwidth

import analytics.AnalyticsEventHub
import androidx.media3.exoplayer.upstream.BandwidthMeter
import app.dispatch.TaskDispatcher

// Reports each bandwidth sample to the hub's listeners.
class BandwidthSampleListener(val events: AnalyticsEventHub) : BandwidthMeter.EventListener {
    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        TaskDispatcher(this, elapsedMs, bytesTransferred, bitrateEstimate).run()
    }
}
