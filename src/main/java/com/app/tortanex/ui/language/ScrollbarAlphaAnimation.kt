/*
 * Animates a shared scrollbar alpha toward 1 while scrolling and toward 0 otherwise; a set
 * shouldDelay flag adds one 1.5 s wait before that animation.
 */
package com.app.tortanex.ui.language

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun animateScrollbarAlpha(
    scrollbarAlpha: Animatable<Float, AnimationVector1D>,
    isScrollInProgress: Boolean,
    shouldDelay: MutableState<Boolean>
) {
    if (shouldDelay.value) {
        delay(1500)
        // Clearing the flag means only the next call waits, not every call.
        shouldDelay.value = false
    }
    val targetAlpha = if (isScrollInProgress) {
        1f
    } else {
        0f
    }
    scrollbarAlpha.animateTo(
        targetValue = targetAlpha,
        animationSpec = if (isScrollInProgress) {
            tween()
        } else {
            tween(durationMillis = 700, delayMillis = 200)
        }
    )
}
