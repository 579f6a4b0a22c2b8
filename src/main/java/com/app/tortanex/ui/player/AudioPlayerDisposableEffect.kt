/*
 * Cleans up player resources when a Compose effect is disposed, with the cleanup chosen by kind.
 * Kinds 0 and 1 both detach a PlayerView from its player. Any other kind stops a VideoPlayer and
 * then releases it. A null state value leaves nothing to do in every branch.
 */
package com.app.tortanex.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.tablet.VideoPlayer

/**
 * Detaches or releases the player held in [state] when the effect leaves the composition.
 */
class AudioPlayerDisposableEffect(
    private val state: MutableState<*>,
    private val kind: Int,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> (state.value as PlayerView?)?.setPlayer(null)
            1 -> (state.value as PlayerView?)?.setPlayer(null)
            else -> {
                logd("PlayerRoute", "onDispose. Stop player")
                // The cast assumes that, for this kind, the state holds a VideoPlayer; any other
                // value type throws ClassCastException.
                val videoPlayer = state.value as VideoPlayer?
                if (videoPlayer != null) {
                    videoPlayer.stop()
                    videoPlayer.release()
                }
            }
        }
    }
}
