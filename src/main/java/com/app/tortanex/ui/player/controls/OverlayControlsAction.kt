/*
 * Wraps a media controller as a no-argument callback for the overlay's rewind and forward buttons,
 * choosing the action by an integer kind.
 */
package com.app.tortanex.ui.player.controls

import com.app.tortanex.ui.player.MediaController

/** A playback button of the controls overlay: [kind] 4 rewinds by the seek step, any other kind skips forward. */
class OverlayControlsAction(private val controller: MediaController, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 4) controller.rewindBySeconds() else controller.forwardBySeconds()
}
