/*
 * Candidate records for track selection: each names its renderer, its group and a track index into
 * that group, plus support values; video candidates also record whether they fit the viewport, and
 * text candidates record a language.
 */
package trackselection

import source.MediaTrackGroup

// Viewport limits that video candidates are fitted against.
class SelectorParameters(
    val viewportWidth: Int,
    val viewportHeight: Int,
    val viewportOrientationMayChange: Boolean,
)

class VideoTrackCandidate(
    val rendererIndex: Int,
    val group: MediaTrackGroup,
    val trackIndex: Int,
    val parameters: SelectorParameters,
    val formatSupport: Int,
    val rendererSupport: Int,
    val isSuitableForViewport: Boolean,
)

/**
 * parameters and language may be null here, whereas a video candidate's parameters are required.
 */
class TextTrackCandidate(
    val rendererIndex: Int,
    val group: MediaTrackGroup,
    val trackIndex: Int,
    val parameters: SelectorParameters?,
    val formatSupport: Int,
    val language: String?,
)

interface TrackCandidateFactory {
    fun createCandidates(rendererIndex: Int, group: MediaTrackGroup, formatSupport: IntArray): List<*>
}

class SelectedTracks
