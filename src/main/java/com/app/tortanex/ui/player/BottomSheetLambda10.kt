/*
 * Holds one callable class that the player screens create with different classIds. How its two
 * captured values are cast depends on the id, so an id paired with the wrong arguments throws
 * ClassCastException.
 */
package com.app.tortanex.ui.player

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared no-argument lambda of the player screens; [classId] picks the body: 1 and 11 hand the captured
 * item to the captured callback, 10 gives the slider thumb's drawn size (none while there is no range to
 * seek), 12 tells whether picture-in-picture needs the sheet expanded.
 */
@Suppress("UNCHECKED_CAST")
class BottomSheetLambda10<T>(private val classId: Int, private val first: Any?, private val second: Any?) : () -> T {
    override fun invoke(): T = when (classId) {
        10 -> {
            val state = second as SliderState
            // A range whose start equals its end, such as 0f..0f before a duration is known, gives
            // a 0.dp thumb.
            if (state.valueRange.isEmpty() || state.valueRange.start == state.valueRange.endInclusive) 0.dp else (first as State<Dp>).value
        }
        // True only in picture-in-picture while the sheet rests anywhere other than Expanded.
        12 -> (second as PlayerUiState).isInPictureInPicture &&
            (first as AnchoredDraggableState<PlayerSheetState>).currentValue != PlayerSheetState.Expanded
        else -> (first as (Any?) -> Unit).invoke(second)
    } as T
}
