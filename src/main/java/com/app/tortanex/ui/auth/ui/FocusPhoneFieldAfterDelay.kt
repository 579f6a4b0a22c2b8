/*
 * Waits 900 ms, then requests focus on the given FocusRequester within the scope's coroutine
 * context.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun focusPhoneFieldAfterDelay(scope: CoroutineScope, focusRequester: FocusRequester) {
    delay(900L)
    withContext(scope.coroutineContext) {
        focusRequester.requestFocus()
    }
}
