/*
 * Carries out the player screen's transport actions (skips, seeks, play and pause) on the view
 * model's published player. Each action does nothing while no player is published yet. Before
 * telling the player, each action first writes the view model's UI progress or play/pause state,
 * so the UI shows the target at once. Seeks, skips and play restart the five-second controls-hide
 * timer; pause does not restart it.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.common.util.logd
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class PlayerControls(private val model: PlayerViewModel) : MediaController {
    /**
     * Both fixed-step skips move by 10 seconds through rewindBy or forwardBy.
     */
    override fun rewindBySeconds() {
        rewindBy(10.seconds)
    }

    override fun forwardBySeconds() {
        forwardBy(10.seconds)
    }

    override fun seekTo(position: Duration) {
        val player = model._player.value ?: return
        logd("Cast", "seekTo: $position")
        // Duration.INFINITE means "go to the default position", which for a live stream is the
        // live edge. In that case uiProgress is left unchanged.
        if (position == Duration.INFINITE) player.seekToDefaultPosition()
        else {
            model.uiProgress.value = position
            player.seekTo(position.inWholeMilliseconds)
        }
        model.launchDelayedControlsHide()
    }

    override fun rewindBy(duration: Duration) {
        val player = model._player.value ?: return
        // player.value is the wrapped player, and its positions are in milliseconds.
        val mediaController = player.value
        mediaController.apply {
            val progress = currentPosition
            // Clamped at the start. Example: at 4000 ms, rewinding 10 s gives -6000, which becomes
            // 0.
            val newProgress = (progress - duration.inWholeMilliseconds).coerceAtLeast(0)
            model.uiProgress.value = newProgress.milliseconds
            logd("Cast", "rewindBy: $duration. from $currentPosition to $newProgress")
            player.seekTo(newProgress)
        }

        model.launchDelayedControlsHide()
    }

    override fun forwardBy(duration: Duration) {
        val player = model._player.value ?: return
        val mediaController = player.value
        mediaController.apply {
            val progress = currentPosition
            // Inside apply, this.duration is the player's length, not the parameter. Example:
            // length 60000 ms at position 55000 ms plus 10 s gives 65000, clamped to 59800.
            val newProgress = (progress + duration.inWholeMilliseconds).coerceAtMost(this.duration - 200)
            model.uiProgress.value = newProgress.milliseconds
            logd("Cast", "forwardBy: $duration. from $currentPosition to $newProgress")
            player.seekTo(newProgress)
        }

        model.launchDelayedControlsHide()
    }

    override fun play() {
        val player = model._player.value ?: return
        // The state is set ahead of the player so the button flips at once. The view model's
        // listener later sets it again from the player's playWhenReady.
        model.playPauseState.value = PlayPause.Play
        player.play()
        model.launchDelayedControlsHide()
    }

    override fun pause() {
        val player = model._player.value ?: return
        model.playPauseState.value = PlayPause.Pause
        player.pause()
    }
}
