// Stand-in for the Sentry SDK's pixel-copy callback of a capture of a view: a failed copy is logged and stops the capture.
package io.sentry.android.replay;

import android.view.PixelCopy;
import android.view.View;
import io.sentry.SentryLevel;

public final class p implements PixelCopy.OnPixelCopyFinishedListener {
    private final r_2 recorder;

    public p(r_2 recorder, View view) {
        this.recorder = recorder;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        if (result != PixelCopy.SUCCESS) {
            recorder.b.getLogger().k(SentryLevel.INFO, "Failed to capture replay recording: %d", result);
            recorder.n.set(false);
        }
    }
}
