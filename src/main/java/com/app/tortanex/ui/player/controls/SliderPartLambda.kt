/*
 * Renders one part of a slider from a shared thumb size state and a set of colors, with the part
 * chosen by kind when invoked with the current SliderState.
 */
package com.app.tortanex.ui.player.controls

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

import com.app.tortanex.ui.player.BottomSheetLambda10

// Kind 0 renders the slider thumb, any other kind renders the track.
internal class SliderPartLambda(private val kind: Int, private val thumbSize: State<Dp>, private val sliderColors: SliderColors) {

    @Composable
    fun invoke(state: SliderState) {
        when (kind) {
            0 -> {
                // Remembered per state and thumbSize pair, so the derived state is rebuilt only
                // when either object changes, not on every recomposition.
                val thumbState = remember(state, thumbSize) { derivedStateOf(BottomSheetLambda10<Dp>(10, thumbSize, state)) }
                Thumb(thumbSize, thumbState, sliderColors, null)
            }
            else -> Track(state, sliderColors, thumbSize.value, null)
        }
    }
}
