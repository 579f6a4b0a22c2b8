/*
 * Dispatches one composable call on an integer kind, holding its two arguments untyped and casting
 * them only when invoked.
 */
package com.app.tortanex.ui.player.controls

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.app.tortanex.ui.player.LivestreamExpandedLayout

internal class SliderComposableLambda(private val kind: Int, private val first: Any, private val second: Any, private val size: Dp, private val modifier: Modifier) {

    @Composable
    fun invoke() {
        // Kind 0 needs a SliderState and SliderColors, while any other kind needs two composable
        // lambdas, and a mismatch throws ClassCastException here.
        when (kind) {
            0 -> Track(first as SliderState, second as SliderColors, size, modifier)
            else -> LivestreamExpandedLayout(first as @Composable () -> Unit, second as @Composable () -> Unit, modifier, size)
        }
    }
}
