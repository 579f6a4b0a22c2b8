/*
 * Builds countdown units by passing a numeric value and a localized unit label to a shared
 * countdown component, one composable per unit label.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tortanex.R
import com.app.tortanex.util.ByteStreamsKt

@Composable
fun AnimatedVisibilityScope.CountdownDays(days: Long) {
    // The composable relies on the receiver's animation scope, so it can only be called inside an
    // AnimatedVisibility content block.
    ByteStreamsKt.CountdownComponent(
        value = days,
        label = stringResource(R.string.livestream_countdown_days),
    )
}

@Composable
fun AnimatedVisibilityScope.CountdownHours(days: Long) {
    // The label uses the hours string resource, while the value comes from the parameter named
    // days.
    ByteStreamsKt.CountdownComponent(
        value = days,
        label = stringResource(R.string.livestream_countdown_hours),
    )
}
