// Stand-in for exoplayer2's SphericalGLSurfaceView (that library is left out): only its surface release.
package com.google.android.exoplayer2.video.spherical;

import android.view.Surface;

/**
 * In exoplayer2 this class extends GLSurfaceView; this stub is a plain class.
 */
public class SphericalGLSurfaceView {
    public Surface surface;

    // The task run once the view is detached: releases its surface.
    public static void a(SphericalGLSurfaceView view) {
        if (view.surface != null) {
            view.surface.release();
            view.surface = null;
        }
    }
}
