/*
 * Closes the player sheet as a suspending function that takes a coroutine scope: it animates the
 * shared draggable state to Closed, then calls the close callback.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

import com.app.tortanex.ui.player.PlayerSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Animates the player sheet closed, then notifies [onCloseClick].
 */
class MobilePlayerScreenClose(
  private val draggableState: AnchoredDraggableState<PlayerSheetState>,
  private val onCloseClick: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    draggableState.animateTo(PlayerSheetState.Closed)
    // Runs only after animateTo returns, so the sheet has already reached Closed; if the animation
    // is cancelled, the callback is skipped.
    onCloseClick()
  }
}
