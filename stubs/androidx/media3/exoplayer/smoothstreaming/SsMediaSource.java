// Stand-in for media3-exoplayer-smoothstreaming's SsMediaSource (not served at 1.5.1): only its manifest reload.
package androidx.media3.exoplayer.smoothstreaming;

/**
 * In media3 SsMediaSource extends BaseMediaSource; this stub extends nothing.
 */
public final class SsMediaSource {
    private final Runnable manifestLoader;

    public SsMediaSource(Runnable manifestLoader) {
        this.manifestLoader = manifestLoader;
    }

    // The delayed manifest refresh: starts loading the manifest again.
    public static void a(SsMediaSource source) {
        source.manifestLoader.run();
    }
}
