/*
 * Bundles everything the controls overlay reads into one immutable value, so a change to any field
 * gives a new, unequal state.
 */
package com.app.tortanex.ui.player.controls

import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.Timeline
import com.app.tortanex.ui.player.cast.CastState

/** What the player's controls overlay shows. */
data class PlayerControlsUiState(
    val playPauseState: PlayPause,
    val timeline: Timeline,
    val fullscreen: Boolean,
    val showTimeline: Boolean,
    val title: String?,
    val canShowCaptions: Boolean,
    val castState: CastState,
) {
    /**
     * Only the Play state counts as playing.
     */
    fun isPlaying(): Boolean = playPauseState == PlayPause.Play
}
