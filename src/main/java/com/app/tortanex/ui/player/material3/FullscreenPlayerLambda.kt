/*
 * Hands the video player to one of two slots, depending on a shared fullscreen flag.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.tablet.VideoPlayer

class FullscreenPlayerLambda(
    private val player: VideoPlayer,
    private val isFullscreen: MutableState<Boolean>,
    private val classId: Int
) : () -> VideoPlayer? {

    override fun invoke(): VideoPlayer? {
        // Id 0 returns the player only outside fullscreen and other ids only in fullscreen, so two
        // instances sharing one flag never both return it.
        return when(this.classId) {
            0 -> {
                if (this.isFullscreen.value) null else this.player
            }
            else -> {
                if (this.isFullscreen.value) this.player else null
            }
        }
    }
}
