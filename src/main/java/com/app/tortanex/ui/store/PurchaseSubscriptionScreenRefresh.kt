package com.app.tortanex.ui.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Refreshes the store data only if the screen is currently started.
internal suspend fun LifecycleOwner.refreshDataWhenStarted(
    viewModel: SubscriptionStoreViewModel,
) {
    val lifecycle = this.lifecycle
    // STARTED or RESUMED triggers a refresh; any lower state skips it.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        viewModel.refreshData()
    }
}
