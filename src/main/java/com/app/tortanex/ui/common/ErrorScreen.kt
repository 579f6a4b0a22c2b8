// Whole-area screens for a failed load (with retry) and for a load that found nothing.
package com.app.tortanex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.util.ByteStreamsKt

/** noConnection tells a missing network (an unknown host) from other failures. */
@Composable
fun ErrorScreen(noConnection: Boolean = false, onRetry: () -> Unit, modifier: Modifier = Modifier) = Column(
    modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The icon has no content description; the message text carries the meaning.
    Icon(Icons.Outlined.WarningAmber, null)
    // noConnection defaults to false, so callers that don't know the cause get the generic
    // message.
    Text(stringResource(if (noConnection) R.string.fui_no_internet else R.string.unknown_error_try_again), textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge)
    // Retry only calls onRetry; the screen holds no state of its own.
    OutlinedButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
}

/**
 * Same centered layout as ErrorScreen, but with no action to take.
 */
@Composable
fun NoDataScreen(modifier: Modifier = Modifier) = Column(
    modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Icon(Icons.Filled.ErrorOutline, null)
    // The text is a literal here, not a string resource like the other texts.
    Text("Nothing here yet", textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
}

/** A list row's shimmering stand-in while its product loads. */
@Composable
fun ProductPlaceholderListItem(modifier: Modifier = Modifier) = ByteStreamsKt.ProductPlaceholder(modifier)
