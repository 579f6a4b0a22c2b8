/*
 * Supplies a shared continue-button label and a private preview that drives ContinueLoadingButton
 * through a simulated loading cycle. A click launches onErrorScreenLoadingClick, which turns
 * isLoading on, waits, then turns it off. Because enabled is derived from these flags on each
 * recomposition, the button disables itself for the whole wait and re-enables afterwards.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.app.tortanex.R

import kotlinx.coroutines.launch

object `ComposableSingletons$ErrorScreenContainerKt` {
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.fui_continue))
    }

    // Preview content, not referenced elsewhere
    private val loadingButtonPreview: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            // The scope is tied to the composition and is cancelled when the preview leaves it, so
            // a pending wait does not outlive the preview.
            val coroutineScope = rememberCoroutineScope()
            val isLoading = remember { mutableStateOf(false) }
            val isError = remember { mutableStateOf(false) }
            // Either flag disables the button. The preview never sets isError, so only loading
            // does.
            val enabled = !isLoading.value && !isError.value
            val context = LocalContext.current
            // rememberSaveable keeps the click count across configuration changes, whereas the two
            // remember'd flags reset.
            val counter = rememberSaveable { mutableIntStateOf(0) }
            ContinueLoadingButton(isLoading.value, enabled, {
                coroutineScope.launch { onErrorScreenLoadingClick(context, isLoading, counter) }
            })
        }
    }
}
