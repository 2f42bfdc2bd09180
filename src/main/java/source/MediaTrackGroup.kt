/*
 * Wraps a vararg of formats; length counts them, so an empty group has length 0.
 */
package source

import androidx.media3.common.Format

// The formats of one group of tracks, in track order.
class MediaTrackGroup(vararg val formats: Format) {
    val length: Int get() = formats.size
}
