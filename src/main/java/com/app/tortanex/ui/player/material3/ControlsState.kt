/*
 * Decides whether player controls and captions show, based on the player UI state and the sheet's
 * drag position. The derived states recompute when playerState, draggableState or controlsVisible
 * change. onPlayerClick expands the sheet, or shows or toggles the controls, with a 2500 ms
 * auto-hide while playing. updatePlayerState hides the controls whenever playback is Play.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue

import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.cast.CastState

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlsState(
    playerState: PlayerUiState,
    state: AnchoredDraggableState<PlayerSheetState>?
) {

    var playerState: PlayerUiState by mutableStateOf(playerState, neverEqualPolicy())
        private set

    var draggableState: AnchoredDraggableState<PlayerSheetState>? by mutableStateOf(
        state,
        neverEqualPolicy()
    )

    var displayTimeoutJob: Job? = null

    /**
     * This is computed once from the constructor argument, so later updatePlayerState calls do not
     * change it.
     */
    val isFullscreenModeAllowed: Boolean =
        !playerState.isAudioOnly && playerState.castState != CastState(4)

    // Without a draggable state the sheet counts as expanded
    val isExpanded: Boolean by derivedStateOf {
        draggableState?.let {
            // The sheet counts as expanded only when the anchor is Expanded and the offset is 0 or
            // NaN, so a sheet in the middle of a drag hides the controls.
            it.currentValue == PlayerSheetState.Expanded &&
                    (it.offset == 0f || it.offset.isNaN())
        } ?: true
    }

    val showControls: Boolean by derivedStateOf {
        // When castState equals CastState(4), the controls stay visible regardless of
        // controlsVisible.
        val visible = isExpanded && !playerState.isInPictureInPicture
                && (controlsVisible || playerState.castState == CastState(4))
        logd(
            "ControlsState",
            "showControls = $visible[isExpanded: $isExpanded, controlsVisible: $controlsVisible, isInPictureInPicture: ${playerState.isInPictureInPicture}, cast = ${playerState.castState}]"
        )
        visible
    }

    val canShowCaptions: Boolean by derivedStateOf {
        isExpanded && !playerState.isInPictureInPicture
                && (playerState.castState != CastState(4))
    }

    var controlsVisible: Boolean by mutableStateOf(playerState.controlsVisible, neverEqualPolicy())

    fun hideControls() {
        // The guard skips the write, which would still notify readers under neverEqualPolicy.
        if (controlsVisible) {
            controlsVisible = false
        }
    }

    suspend fun onPlayerClick() {
        if (playerState.isInPictureInPicture) {
            // Clicks are ignored in picture-in-picture mode
        } else if (!isExpanded) {
            draggableState?.animateTo(PlayerSheetState.Expanded)
        } else {
            if (!controlsVisible && (playerState.playPauseState == PlayPause.Play)) {
                // coroutineScope suspends onPlayerClick until the launched timeout job finishes or
                // is cancelled, about 2.5 s later.
                coroutineScope {
                    // Cancelling the previous job stops an earlier timeout from hiding the
                    // controls this click shows.
                    displayTimeoutJob?.cancel()
                    displayTimeoutJob = launch {
                        controlsVisible = true
                        delay(2500)
                        logd("ControlsState", "launchDelayedControlsHide TIMEOUT")
                        // This is checked again after the delay, so pausing during the 2500 ms
                        // keeps the controls up.
                        if (playerState.playPauseState == PlayPause.Play)
                            controlsVisible = false
                    }
                }
            } else {
                // Shown controls, or hidden ones while paused, are toggled.
                controlsVisible = !controlsVisible
            }
        }
    }

    fun updatePlayerState(playerUiState: PlayerUiState) {
        playerState = playerUiState
        // For example, a new state with PlayPause.Play hides visible controls, while any other
        // state leaves controlsVisible unchanged.
        val isPlaying = playerState.playPauseState == PlayPause.Play
        logd("ControlsState", "updatePlayerState, isPlaying = $isPlaying")
        if (isPlaying) {
            logd("ControlsState", "updatePlayerState hideControls")
            hideControls()
        }
    }
}
