/*
 * Simulates a five-second loading step for one click: it sets the loading flag, shows a toast with
 * the click number, suspends, then clears the flag.
 */
package com.app.tortanex.ui.auth.ui

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.app.tortanex.common.util.showToast
import kotlinx.coroutines.delay

suspend fun onErrorScreenLoadingClick(
    context: Context,
    isLoading: MutableState<Boolean>,
    counter: MutableIntState,
) {
    isLoading.value = true
    // The post-increment shows the count from before this click, so the first toast reads "onClick
    // #0".
    context.showToast("onClick #${counter.intValue++}")
    delay(5000L)
    isLoading.value = false
}
