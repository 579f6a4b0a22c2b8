/*
 * When run, stores this sheet's anchored draggable state in ControlsState.draggableState. A
 * property assignment cannot suspend, so the controls state refers to this sheet as soon as run
 * returns.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import com.app.tortanex.ui.player.PlayerSheetState
import kotlinx.coroutines.CoroutineScope

/** Hands the sheet's draggable state to the controls state. */
@OptIn(ExperimentalFoundationApi::class)
internal class DraggableStateSetter(
    private val uiState: ControlsState,
    private val draggableState: AnchoredDraggableState<PlayerSheetState>,
) {
    suspend fun run(scope: CoroutineScope) {
        uiState.draggableState = draggableState
    }
}
