/*
 * Screen scaffolding for error messages: a snackbar host stacked over the content, fed by
 * collecting a Flow<String> for as long as the container is composed. Also provides a Continue
 * button with an in-place spinner. ChannelFlowCollector's kind 9 shows each value as a snackbar
 * and suspends until that snackbar is gone.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [content] with a snackbar that shows each message of [errors]. */
@Composable
fun ErrorScreenContainer(errors: Flow<String>, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on errors: a new flow restarts collection, and leaving composition cancels it.
    LaunchedEffect(errors) { errors.collectErrorMessages(snackbarHostState) }
    Box(modifier.fillMaxSize()) {
        content()
        // Drawn after content, so the snackbar sits above it at the bottom center.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/** The compiled form: [content] takes the container's padding. */
@Composable
fun ErrorScreenContainer(errors: Flow<String>, modifier: Modifier?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
    ErrorScreenContainer(errors, modifier ?: Modifier) { invokeComposable(content, PaddingValues(0.dp)) }

/** A Continue button that shows a spinner in place of its label while [isLoading]. */
@Composable
fun ContinueLoadingButton(isLoading: Boolean, enabled: Boolean, onClick: () -> Unit, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // enabled is not tied to isLoading; callers must pass false themselves to block taps while
    // loading.
    Button(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) {
        if (isLoading) CircularProgressIndicator(Modifier.padding(4.dp).size(20.dp)) else `ComposableSingletons$ErrorScreenContainerKt`.lambda_1(this)
    }
}

/** The flow collectors R8 merged into one class; [kind] 9 shows each message as a snackbar of [target]. */
class ChannelFlowCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // showSnackbar suspends until the snackbar is dismissed, so the collector takes the
            // next message only after that. Any kind other than 9 throws.
            9 -> (target as SnackbarHostState).showSnackbar(value as String)
            else -> error("ChannelFlowCollector kind $kind")
        }
    }
}
