// Stand-in for the video_player plug-in: a drops a disposed player from the registry.
package io.flutter.plugins.videoplayer;

import plugin.PlayerRegistry;

public class VideoPlayerPlugin {
    public static void a(PlayerRegistry players, String id) {
        if (players != null) {
            players.players.remove(id);
        }
    }
}
