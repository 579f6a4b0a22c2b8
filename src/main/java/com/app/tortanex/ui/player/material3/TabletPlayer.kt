/*
 * Hands one optional video player to a full-size or mini slot based on the sheet's current drag
 * value, so at most one slot holds it at a time.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.tablet.VideoPlayer

class TabletPlayer(
    player: VideoPlayer?,
    draggableState: AnchoredDraggableState<PlayerSheetState>,
) {
    val mainPlayer by derivedStateOf {
        if (draggableState.currentValue == PlayerSheetState.Expanded)
            player
        else
            null
    }
    /**
     * When currentValue is neither Expanded nor Collapsed, both slots read null.
     */
    val miniPlayer by derivedStateOf {
        if (draggableState.currentValue == PlayerSheetState.Collapsed)
            player
        else
            null
    }
}
