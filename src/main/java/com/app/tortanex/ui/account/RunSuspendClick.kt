package com.app.tortanex.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/** Clickable modifier that runs [onClick] in the composition's coroutine scope. */
@Composable
internal fun Modifier.suspendClickable(onClick: suspend () -> Unit): Modifier {
    // The scope is cancelled when this leaves composition, which cancels any running click work.
    val scope = rememberCoroutineScope()
    return clickable {
        // Each click launches a new coroutine; repeated taps can run onClick concurrently.
        scope.launch { onClick() }
    }
}
