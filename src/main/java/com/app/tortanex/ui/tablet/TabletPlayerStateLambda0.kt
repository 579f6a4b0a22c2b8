/*
 * Returns one reading of a player sheet's draggable state, chosen by classId, as a callable. Some
 * branches return the offset, some a sheet value, some a Boolean test and some a progress figure.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.gestures.AnchoredDraggableState
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.material3.getSheetProgress

@Suppress("UNCHECKED_CAST")
class TabletPlayerStateLambda0<T>(
    private val state: AnchoredDraggableState<PlayerSheetState>,
    private val classId: Int
) : () -> T {
    /**
     * The result is cast to T without checking, so T must match the branch: Boolean for 2, 5, 7, 8
     * and 9.
     */
    override fun invoke(): T =
        when (classId) {
            // Branches 0 and 1 give the same NaN-safe offset.
            0 -> state.offset.takeIf { !it.isNaN() } ?: 0f
            1 -> state.offset.takeIf { !it.isNaN() } ?: 0f
            2 -> state.currentValue == PlayerSheetState.Closed
            3 -> state.getSheetProgress()
            4 -> state.settledValue
            5 -> state.currentValue == PlayerSheetState.Closed
            6 -> state.currentValue
            // True when the sheet is collapsed or moving toward Collapsed.
            7 -> state.currentValue == PlayerSheetState.Collapsed ||
                state.targetValue == PlayerSheetState.Collapsed
            // False only when the sheet is collapsed and not heading to Expanded.
            8 -> state.currentValue != PlayerSheetState.Collapsed ||
                state.targetValue == PlayerSheetState.Expanded
            9 -> state.currentValue == PlayerSheetState.Expanded
            // Any classId above 10 yields an alpha from 0.4 to 1.
            10 -> FloatProgress(state.getSheetProgress())
            else -> state.progress * 0.6f + 0.4f
        } as T
}
