package com.app.tortanex.ui.livestream

import androidx.compose.runtime.MutableState

import com.app.tortanex.ui.account.NotificationsUIState

import kotlinx.coroutines.delay

suspend fun promptNotificationPermissionAfterDelay(notificationsUIState: MutableState<NotificationsUIState?>, onFinished: MutableState<() -> Unit>) {
    // Waits one second before prompting, and the wait is cancelled along with the calling
    // coroutine.
    delay(1000)
    val nonNullNotificationsUIState = notificationsUIState.value
    if (nonNullNotificationsUIState != null) {
        // The enable request is made only when permission is not yet granted; a null state skips
        // it.
        if (!nonNullNotificationsUIState.grantedPermission) {
            nonNullNotificationsUIState.setNotificationsEnabled(true)
        }
    }
    // onFinished runs whether or not a prompt was made, reading the callback current at that
    // moment.
    onFinished.value()
}
