/*
 * Jumps the tablet sheet to Expanded while the player is in picture-in-picture.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState

suspend fun snapSheetForPictureInPicture(
    playerUiState: PlayerUiState,
    tabletDraggableState: AnchoredDraggableState<PlayerSheetState>
    ) {
    // Outside picture-in-picture nothing happens; inside it, snapTo moves the sheet instantly with
    // no animation.
    if (playerUiState.isInPictureInPicture) {
        tabletDraggableState.snapTo(PlayerSheetState.Expanded)
    }
}
