/*
 * Sets the tablet sheet to a given anchor state at once.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import com.app.tortanex.ui.player.PlayerSheetState

suspend fun snapSheetState(tabletDraggableState: AnchoredDraggableState<PlayerSheetState>,
                           playerSheetState: PlayerSheetState) {
    // snapTo skips the animation that collapseTabletSheet's animateTo plays.
    tabletDraggableState.snapTo(playerSheetState)
}
