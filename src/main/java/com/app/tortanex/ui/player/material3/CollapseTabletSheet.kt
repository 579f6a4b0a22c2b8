/*
 * Animates the tablet player sheet down to its collapsed anchor.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.app.tortanex.ui.player.PlayerSheetState

suspend fun collapseTabletSheet(tabletDraggableState: AnchoredDraggableState<PlayerSheetState>) {
    // Suspends the caller until the sheet has finished moving.
    tabletDraggableState.animateTo(PlayerSheetState.Collapsed)
}
