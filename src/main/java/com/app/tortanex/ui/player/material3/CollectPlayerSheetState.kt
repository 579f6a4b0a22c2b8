/*
 * Reports each change of the tablet sheet's current anchor to a callback.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.snapshotFlow
import com.app.tortanex.ui.player.PlayerSheetState
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPlayerSheetState(
    onPlayerSheetStateChanged: (PlayerSheetState) -> Unit,
    tabletDraggableState: AnchoredDraggableState<PlayerSheetState>
) {
        // snapshotFlow emits only when currentValue changes and never completes, so this call
        // suspends until its coroutine is cancelled.
        snapshotFlow { tabletDraggableState.currentValue }.collectLatest(action = onPlayerSheetStateChanged)
}
