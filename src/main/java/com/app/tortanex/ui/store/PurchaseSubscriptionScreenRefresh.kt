package com.app.tortanex.ui.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Refreshes the store data only if the screen is currently started.
internal suspend fun LifecycleOwner.refreshDataWhenStarted(
    viewModel: SubscriptionStoreViewModel,
) {
    val lifecycle = this.lifecycle
    // Only the exact STARTED state triggers a refresh; RESUMED or any other state skips it.
    if (lifecycle.currentState == Lifecycle.State.STARTED) {
        viewModel.refreshData()
    }
}
