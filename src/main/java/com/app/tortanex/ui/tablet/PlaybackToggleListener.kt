/*
 * Adapts a Boolean callback to the MediaController: true starts playback, and false pauses it.
 */
package com.app.tortanex.ui.tablet

import com.app.tortanex.ui.player.MediaController

internal class PlaybackToggleListener(private val controler: MediaController) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(play: Boolean) {
        if (play) {
            controler.play()
        } else {
            controler.pause()
        }
    }
}
