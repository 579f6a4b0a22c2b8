/*
 * Stacks the sheet's player content in one top-start Box, so later children draw over earlier
 * ones: an audio or picture-in-picture video player at the bottom, an optional thumbnail above it,
 * and a tap-to-seek layer on top when the timeline is seekable. Either player keeps the screen on
 * only while the play/pause state is Play.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.AudioPlayer
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.controls.TapToSeekOverlay
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CollapsingPlayerContent(
    playerUiState: PlayerUiState,
    player: VideoPlayer?,
    productTitle: String,
    uiState: ControlsState,
    productThumbnail: String?,
    onExpandedPlayerClick: () -> Unit,
    coroutineScope: CoroutineScope,
    mediaController: MediaController
) {
    Box(contentAlignment = Alignment.TopStart) {
        // isAudioOnly picks the full-width audio player; otherwise the video player also gets
        // canShowCaptions from the controls state.
        if (playerUiState.isAudioOnly) {
            AudioPlayer(
                player = player,
                modifier = Modifier.fillMaxWidth(),
                keepScreenOn = playerUiState.playPauseState == PlayPause.Play
            )
        } else {
            PictureInPictureVideoPlayer(
                player = player,
                productTitle = productTitle,
                canShowCaptions = uiState.canShowCaptions,
                keepScreenOn = playerUiState.playPauseState == PlayPause.Play
            )
        }

        // Nothing is composed when the URL is null. Otherwise showThumbnail is passed through as
        // show, and the thumbnail still covers the player because it is declared after it.
        productThumbnail?.let {
            ProductThumbnail(show = playerUiState.showThumbnail, url = it)
        }

        // Tapping either side seeks and then hides the controls.
        if (playerUiState.timeline.isSeekable) TapToSeekOverlay(
            { mediaController.rewindBySeconds(); coroutineScope.launch { uiState.hideControls() } },
            { mediaController.forwardBySeconds(); coroutineScope.launch { uiState.hideControls() } },
            onExpandedPlayerClick,
            Modifier.fillMaxWidth(),
        )
    }
}
