package com.app.tortanex.ui.player.material3

import com.app.tortanex.ui.player.PlayerViewModel
import com.app.tortanex.ui.tablet.VideoPlayer

/**
 * Stops the current video player, if there is one, and then runs [onStopped].
 * Both variants do the same work.
 */
class StopPlayerAndInvoke(
    val playerViewModel: PlayerViewModel,
    val onStopped: () -> Unit,
    val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Any variant other than 0 takes the second branch; both branches stop the player before
        // calling onStopped.
        when (variant) {
            0 -> {
                // A null player means nothing is playing, so only onStopped runs.
                val videoPlayer: VideoPlayer? = playerViewModel._player.value
                videoPlayer?.stop()
                onStopped()
            }
            else -> {
                val videoPlayer: VideoPlayer? = playerViewModel._player.value
                videoPlayer?.stop()
                onStopped()
            }
        }
    }
}
