/*
 * Lays out the collapsing player and, outside picture-in-picture, the mini controls side by side
 * in a full-width, vertically centred row. The player's drag behaviour comes from a
 * CollapsingPlayerState built from the sheet's anchored draggable state and the height supplier.
 * Picture-in-picture disables that state and removes the mini controls. Everything drawn inside
 * the player is delegated to CollapsingPlayerContent with the same arguments.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.CollapsingPlayerState
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.controls.MiniControls
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CollapsingPlayerLayout(
    playerUiState: PlayerUiState,
    totalHeight: () -> Float, draggableState: AnchoredDraggableState<PlayerSheetState>,
    productTitle: String,
    mediaController: MediaController,
    onCloseClick: () -> Unit,
    player: VideoPlayer?,
    uiState: ControlsState,
    productThumbnail: String?,
    onExpandedPlayerClick: () -> Unit,
    coroutineScope: CoroutineScope
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The state is rebuilt only when the height lambda instance, the draggable state or the
        // picture-in-picture flag changes. The wrapper calls totalHeight on every read and rounds
        // it, so 812.6 becomes 813, while CollapsingPlayer's maxHeight gets the raw float.
        val state = remember(totalHeight, draggableState, playerUiState.isInPictureInPicture) {
            CollapsingPlayerState(
                totalHeight = { totalHeight().roundToInt() },
                draggableState = draggableState,
                enabled = !playerUiState.isInPictureInPicture
            )
        }
        CollapsingPlayer(
            modifier = null,
            draggableState = draggableState,
            maxHeight = totalHeight,
            state = state,
            content = {
                CollapsingPlayerContent(
                    playerUiState,
                    player,
                    productTitle,
                    uiState,
                    productThumbnail,
                    onExpandedPlayerClick,
                    coroutineScope,
                    mediaController
                )
            }
        )
        // In picture-in-picture this block is skipped, so the Row holds only the player.
        if (!playerUiState.isInPictureInPicture) {
            MiniControls(
                title = productTitle,
                playPauseState = playerUiState.playPauseState,
                mediaController = mediaController,
                onClick = onCloseClick,
            )
        }
    }
}
