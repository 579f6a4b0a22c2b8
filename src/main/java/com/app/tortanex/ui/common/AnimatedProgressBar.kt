// A thin progress bar that animates to the given fraction.
package com.app.tortanex.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * percentage becomes the indicator's progress, so it is a fraction from 0 to 1, not a percent;
 * each change animates from the value currently shown.
 */
@Composable
fun AnimatedProgressBar(percentage: Float, modifier: Modifier = Modifier) {
    val progress by animateFloatAsState(percentage, label = "Progress")
    // Read inside the lambda, the animated value updates the drawing without recomposing.
    LinearProgressIndicator(progress = { progress }, modifier = modifier)
}
