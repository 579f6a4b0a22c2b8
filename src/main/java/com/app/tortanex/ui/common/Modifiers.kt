// Width helpers of the app's layouts.
package com.app.tortanex.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Fills [fraction] of the available width, but no more than [maxWidth]. */
fun Modifier.fillMaxWidth(fraction: Float, maxWidth: Dp): Modifier = widthIn(max = maxWidth).fillMaxWidth(fraction)
