/*
 * Wraps a SnackbarHost bound to one SnackbarHostState as a reusable composable function object.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class TTAppSnackbarHostLambda(
    private val snackBarHostState: SnackbarHostState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(hostState = snackBarHostState)
    }
}
