/*
 * Exposes one mutable map from string ids to video players.
 */
package plugin

import io.flutter.plugins.videoplayer.VideoPlayer

// The plug-in's players by id.
class PlayerRegistry {
    @JvmField val players = HashMap<String, VideoPlayer>()
}
