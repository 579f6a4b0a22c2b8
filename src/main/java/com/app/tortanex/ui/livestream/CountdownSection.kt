/*
 * Shows a countdown to an event date and reports completion by flipping a shared Boolean state to
 * false. The section draws a divider and a spacer above the countdown. The standalone variant
 * keeps its own state and renders only for a pre-event stage whose date is still ahead.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.app.tortanex.core.model.Stage
import com.app.tortanex.util.ByteStreamsKt
import java.util.Date

@Composable
fun AnimatedVisibilityScope.CountdownSection(
    verticalSpacing: Dp,
    eventDate: Date,
    isInFuture: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider()
        Spacer(Modifier.height(verticalSpacing))

        // The lambda is remembered per state object, so Countdown receives the same callback
        // instance across recompositions until a different isInFuture state is passed in.
        val onFinishedState = remember(isInFuture) { { isInFuture.value=false } }
        ByteStreamsKt.Countdown(
            date = eventDate,
            onFinished = onFinishedState,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** Counts down to [date] while the event has not started; hides itself when the countdown ends. */
@Composable
fun LivestreamCountdownIfNeeded(stage: Stage, date: Date, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // This compares the date with the clock only when the date first enters composition or
    // changes. A date already in the past starts as false, so no countdown is ever shown.
    val isInFuture = remember(date) { mutableStateOf(date.after(Date())) }
    // Both conditions must hold. The callback sets the state to false, which triggers
    // recomposition and drops the countdown.
    if (stage == Stage.Pre && isInFuture.value) ByteStreamsKt.Countdown(date, { isInFuture.value = false }, modifier)
}
