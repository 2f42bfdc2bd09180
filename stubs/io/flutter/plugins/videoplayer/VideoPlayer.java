// Stand-in for the video_player plug-in's player: dispose() tells its dispose handler.
package io.flutter.plugins.videoplayer;

public class VideoPlayer {
    public interface DisposeHandler {
        void onDispose();
    }

    private final DisposeHandler handler;

    public VideoPlayer(DisposeHandler handler) {
        this.handler = handler;
    }

    public void dispose() {
        handler.onDispose();
    }
}
