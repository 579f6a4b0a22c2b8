package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.coroutines.CoroutineScope

/** Content of the player scaffold: the collapsing player layout on a surface. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BoxScope.PlayerScaffoldContent(
    playerUiState: PlayerUiState,
    totalHeight: () -> Float,
    draggableState: AnchoredDraggableState<PlayerSheetState>,
    productTitle: String,
    mediaController: MediaController,
    onCloseClick: () -> Unit,
    player: VideoPlayer,
    uiState: ControlsState,
    productThumbnail: String?,
    onExpandedPlayerClick: () -> Unit,
    coroutineScope: CoroutineScope
) {
    // The surface provides the background and content colour behind the player layout.
    Surface {
        // All arguments pass through unchanged, so this layer adds only the surface.
        CollapsingPlayerLayout(
            playerUiState = playerUiState,
            totalHeight = totalHeight,
            draggableState = draggableState,
            productTitle = productTitle,
            mediaController = mediaController,
            onCloseClick = onCloseClick,
            player = player,
            uiState = uiState,
            productThumbnail = productThumbnail,
            onExpandedPlayerClick = onExpandedPlayerClick,
            coroutineScope = coroutineScope
        )
    }
}
