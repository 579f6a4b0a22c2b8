/*
 * Closes the player sheet from a non-suspending callback by launching the close work in the given
 * scope, with classId choosing one of two close paths.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.app.tortanex.ui.player.PlayerSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseSheetLambda(private val scope: CoroutineScope,
                       private val draggableState: AnchoredDraggableState<PlayerSheetState>,
                       private val onCloseClicked: () -> Unit,
                       private val classId: Int) : Function0<Unit> {
    override operator fun invoke() {
        // Id 0 animates the sheet to Closed and calls onCloseClicked only after the animation
        // returns; any other id hands the launched coroutine's own scope to
        // MobilePlayerScreenClose.
        when (this.classId) {
            0 -> {
                scope.launch {
                    draggableState.animateTo(PlayerSheetState.Closed)
                    onCloseClicked()
                }
            }
            else -> {
                scope.launch {
                    MobilePlayerScreenClose(
                        draggableState = draggableState,
                        onCloseClick = onCloseClicked
                    ).invoke(this)
                }
            }
        }
    }
}
