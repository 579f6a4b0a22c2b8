/*
 * Draws the player's double-tap seek zones: a left and a right area, each showing three chevron
 * icons that light up in a wave and a label with the accumulated seek amount. AnimationContainer
 * owns three alpha animations and hands read-only providers of them to its content; the Forward
 * and Rewind overlays read those providers in graphics layers. TapToSeekOverlay keeps a single
 * signed seek total shared by both sides, adds or subtracts SEEK_STEP per double click, reports
 * the new total to the caller, and clears it after a pause.
 */
package com.app.tortanex.ui.player.controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.theme.material3.onOverlayControls
import com.app.tortanex.ui.theme.material3.overlayControls

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Amount added to or subtracted from the running seek total on each double click.
 */
internal val SEEK_STEP = 10.seconds

/**
 * Wraps its content in a clickable area and runs a one-shot chevron wave each time the
 * double-click path sets the animation flag.
 */
@Composable
fun AnimationContainer(
    modifier: Modifier,
    alignment: Alignment,
    onTap: () -> Unit,
    onDoubleTap: () -> Unit,
    content: @Composable (ImmutableList<() -> Float>) -> Unit
) {
    // The three alphas rest at 0, so content that checks for a non-zero value treats the resting
    // state as hidden.
    val animAlpha1 = remember { Animatable(0f) }
    val animAlpha2 = remember { Animatable(0f) }
    val animAlpha3 = remember { Animatable(0f) }
    // Trigger flag for the wave; the effect below sets it back to false, so a double click that
    // arrives mid-wave leaves the key unchanged and does not restart the sequence.
    var animation by remember { mutableStateOf(false) }

    // Keyed on the flag, so the effect restarts when the flag changes; when it restarts with
    // false, the loop is skipped.
    LaunchedEffect(animation) {
        val durationMillis = 180f.roundToInt()
        val easing = LinearEasing

        // Each step takes 180 ms: alpha1 fades in, then alpha2, then alpha3 fades in while alpha1
        // fades out, then alpha2 and alpha3 fade out, then a 180 ms pause, about 1080 ms in all.
        while (animation) {
            val animationSpec =
                tween<Float>(durationMillis = durationMillis, easing = easing)

            animAlpha1.animateTo(1f, animationSpec)
            animAlpha2.animateTo(1f, animationSpec)

            // awaitAll starts both lazy children and waits for both, so the third fade-in and the
            // first fade-out overlap in the same 180 ms.
            awaitAll(
                async(start = CoroutineStart.LAZY) {
                    animAlpha3.animateTo(1f, animationSpec)
                },
                async(start = CoroutineStart.LAZY) {
                    animAlpha1.animateTo(0f, animationSpec)
                })

            animAlpha2.animateTo(0f, animationSpec)
            animAlpha3.animateTo(0f, animationSpec)
            // Setting the flag to false here ends the loop after one pass.
            delay(durationMillis.toLong())
            animation = false
        }
    }

    val interactionSource = remember { DeboundInteractions() }
    Box(
        // onTap runs and animates on a double click, a single click goes to onDoubleTap
        modifier = modifier.combinedClickable(
            indication = ripple(false),
            interactionSource = interactionSource,
            onClick = { onDoubleTap() },
            onDoubleClick = {
                onTap()
                animation = true
            }
        ),
        contentAlignment = alignment
    ) {
        // Index 0, 1 and 2 of the list return alpha1, alpha2 and alpha3. They are passed as
        // lambdas so readers can sample the values during drawing instead of receiving a snapshot.
        content(persistentListOf({ animAlpha1.value }, { animAlpha2.value }, { animAlpha3.value }))
    }
}

/**
 * Draws three forward chevrons left to right with alpha1, alpha2 and alpha3, so the wave runs
 * rightward.
 */
@Composable
fun ForwardOverlay(
    animAlpha1: () -> Float,
    animAlpha2: () -> Float,
    animAlpha3: () -> Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Reading the alpha inside graphicsLayer updates only the layer on each animation frame
        // and does not recompose the Icon.
        Icon(
            imageVector = MaterialIcons.SingleFastForwardNoPadding,
            contentDescription = stringResource(R.string.player_fast_forward),
            modifier = Modifier
                .size(16.dp, 32.dp)
                .graphicsLayer { alpha = animAlpha1() },
            tint = MaterialTheme.colorScheme.onOverlayControls
        )
        Icon(
            imageVector = MaterialIcons.SingleFastForwardNoPadding,
            contentDescription = stringResource(R.string.player_fast_forward),
            modifier = Modifier
                .size(16.dp, 32.dp)
                .graphicsLayer { alpha = animAlpha2() },
            tint = MaterialTheme.colorScheme.onOverlayControls
        )
        Icon(
            imageVector = MaterialIcons.SingleFastForwardNoPadding,
            contentDescription = stringResource(R.string.player_fast_forward),
            modifier = Modifier
                .size(16.dp, 32.dp)
                .graphicsLayer { alpha = animAlpha3() },
            tint = MaterialTheme.colorScheme.onOverlayControls
        )
    }
}

/**
 * The parameter order is reversed, so the leftmost icon uses animAlpha3 and the rightmost uses
 * animAlpha1. When called with alphas[2], alphas[1], alphas[0], the wave runs leftward.
 */
@Composable
fun RewindOverlay(
    animAlpha3: () -> Float,
    animAlpha2: () -> Float,
    animAlpha1: () -> Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = MaterialIcons.SingleFastRewindNoPadding,
            contentDescription = stringResource(R.string.player_fast_rewind),
            modifier = Modifier
                .size(16.dp, 32.dp)
                .graphicsLayer { alpha = animAlpha3() },
            tint = MaterialTheme.colorScheme.onOverlayControls
        )
        Icon(
            imageVector = MaterialIcons.SingleFastRewindNoPadding,
            contentDescription = stringResource(R.string.player_fast_rewind),
            modifier = Modifier
                .size(16.dp, 32.dp)
                .graphicsLayer { alpha = animAlpha2() },
            tint = MaterialTheme.colorScheme.onOverlayControls
        )
        Icon(
            imageVector = MaterialIcons.SingleFastRewindNoPadding,
            contentDescription = stringResource(R.string.player_fast_rewind),
            modifier = Modifier
                .size(16.dp, 32.dp)
                .graphicsLayer { alpha = animAlpha1() },
            tint = MaterialTheme.colorScheme.onOverlayControls
        )
    }
}

/**
 * Splits the width 2:1:2 into a rewind zone, a gap and a forward zone, and turns double clicks
 * into cumulative seek offsets passed to onRewind or onForward.
 */
@Composable
internal fun TapToSeekOverlay(
    onRewind: (seekTime: Duration) -> Unit,
    onForward: (seekTime: Duration) -> Unit,
    onDoubleTap: () -> Unit,
    modifier: Modifier
) {
    val tag = "Gestures"

    val coroutineScope = rememberCoroutineScope()
    // Pending job that clears the total; each double click cancels it and starts a new one, so the
    // 1.5 s window restarts on every click.
    var delayJob: Job? by remember { mutableStateOf(null) }
    // Signed running total shared by both sides: negative means rewind and positive means forward.
    var timeDiff by remember { mutableStateOf(Duration.ZERO) }

    val isPressed = remember { mutableStateOf(false) }

    val backgroundColor by animateColorAsState(
        label = "Gestures overlay container background color",
        targetValue = if (isPressed.value) MaterialTheme.colorScheme.overlayControls else Color.Transparent
    )

    // The background colour is read inside the draw block, so colour animation frames redraw the
    // row.
    Row(
        modifier = modifier.drawWithCache {
            onDrawBehind {
                drawRect(color = backgroundColor)
            }
        },
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        // On a double click, a positive total is first reset to zero, then SEEK_STEP is
        // subtracted. From zero, three quick clicks report -10 s, -20 s and -30 s. After a forward
        // total of +20 s, one click reports -10 s.
        AnimationContainer(
            modifier = Modifier
                .weight(2f)
                .fillMaxHeight()
                .offsetRelatively { it * 0.5f },
            alignment = Alignment.CenterEnd,
            onTap = {
                logd(tag, "Left double tap")
                timeDiff = (if (timeDiff > Duration.ZERO) Duration.ZERO else timeDiff) - SEEK_STEP
                delayJob?.cancel()
                delayJob = coroutineScope.launch {
                    delay(1.5.seconds)
                    // Runs only if no further double click arrives within 1.5 s, so the next click
                    // after that starts again from one step.
                    timeDiff = Duration.ZERO
                }
                onRewind(timeDiff)
            },
            onDoubleTap = onDoubleTap,
            content = { alphas ->
                val isVisible by remember { derivedStateOf { alphas.any { it() > 0f } } }
                FadeVisibility(isVisible) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Passes the providers in reverse order to match RewindOverlay's reversed
                        // parameters.
                        RewindOverlay(alphas[2], alphas[1], alphas[0])
                        // The label appears only while the shared total is negative, so a click on
                        // the forward side hides it.
                        if (timeDiff < Duration.ZERO) {
                            TimeShiftLabel(timeDiff)
                        }
                    }
                }
            },
        )

        // Gap weighted 1 against the two zones' 2 each, so each zone takes two fifths of the
        // width.
        Spacer(Modifier.weight(1f))

        // Mirror of the left zone: a negative total is reset to zero, then SEEK_STEP is added,
        // giving +10 s, +20 s and so on for quick repeats.
        AnimationContainer(
            modifier = Modifier
                .weight(2f)
                .fillMaxHeight()
                .offsetRelatively { it * 0.5f },
            alignment = Alignment.CenterStart,
            onTap = {
                logd(tag, "Right double tap")
                timeDiff = (if (timeDiff < Duration.ZERO) Duration.ZERO else timeDiff) + SEEK_STEP
                delayJob?.cancel()
                delayJob = coroutineScope.launch {
                    delay(1500)
                    // Clears the total 1500 ms after the last forward double click, unless a newer
                    // click cancels this job.
                    timeDiff = Duration.ZERO
                }
                onForward(timeDiff)
            },
            onDoubleTap = onDoubleTap,
            content = { alphas ->
                val isVisible = alphas.any { it() > 0f }
                FadeVisibility(isVisible) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ForwardOverlay(alphas[0], alphas[1], alphas[2])
                        // The label appears only for a positive total and is hidden once the timer
                        // clears the total to zero.
                        if (timeDiff > Duration.ZERO) {
                            TimeShiftLabel(timeDiff)
                        }
                    }
                }
            },
        )
    }
}

/**
 * Shows the size of the seek in whole seconds without its sign; direction comes from which side
 * shows the label.
 */
@Composable
private fun TimeShiftLabel(timeDiff: Duration) {
    // abs turns -30 s into 30, so the same string resource serves both directions.
    Text(
        text = stringResource(
            R.string.seek_shift_second,
            abs(timeDiff.toLong(DurationUnit.SECONDS))
        ),
        modifier = Modifier,
        color = MaterialTheme.colorScheme.onOverlayControls,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium.copy(
            shadow = Shadow(
                color = Color.Black,
                blurRadius = 8f
            )
        )
    )
}
