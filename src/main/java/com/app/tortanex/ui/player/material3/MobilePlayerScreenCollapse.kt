/*
 * Collapses the player sheet as a suspending function of a coroutine scope by animating the shared
 * draggable state to the Collapsed anchor.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

import com.app.tortanex.ui.player.PlayerSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Animates the player sheet to the collapsed state.
 */
class MobilePlayerScreenCollapse(
  private val draggableState: AnchoredDraggableState<PlayerSheetState>,
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    // Suspends until the animation ends; cancelling the calling coroutine stops it partway.
    draggableState.animateTo(PlayerSheetState.Collapsed)
  }
}
