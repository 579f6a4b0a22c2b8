/*
 * Suspends until the anchored draggable state finishes animating to its Collapsed anchor. Code
 * that follows run in the same coroutine therefore resumes only after the animation ends or is
 * cancelled.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.app.tortanex.ui.player.PlayerSheetState
import kotlinx.coroutines.CoroutineScope

/** Animates the player sheet to its collapsed position. */
@OptIn(ExperimentalFoundationApi::class)
internal class SheetCollapser(
    private val draggableState: AnchoredDraggableState<PlayerSheetState>,
) {
    suspend fun run(scope: CoroutineScope) {
        draggableState.animateTo(targetValue = PlayerSheetState.Collapsed)
    }
}
