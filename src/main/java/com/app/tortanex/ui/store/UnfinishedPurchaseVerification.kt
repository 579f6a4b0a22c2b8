package com.app.tortanex.ui.store

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.home.UiState
import kotlinx.coroutines.delay

// Shows the loading state for a moment, then clears it.
internal suspend fun unfinishedPurchaseVerification(verificationState: MutableState<UiState?>) {
    // Loading is set first so the card shows progress during the wait.
    verificationState.value = UiState.Loading
    // The wait is 2.4 seconds; cancellation of the calling scope ends it here and leaves the state
    // at Loading.
    delay(2400)

    verificationState.value = null
}
