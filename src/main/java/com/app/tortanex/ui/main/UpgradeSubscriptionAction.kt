/*
 * Runs one purchase for each picked plan inside a coroutine, and the billing service stays bound
 * only while that purchase runs.
 */
package com.app.tortanex.ui.main

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.app.tortanex.data.billing.BillingService
import com.app.tortanex.ui.bundles.bindService
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.SubscriptionStoreViewModel
import kotlinx.coroutines.launch

/**
 * The upgrade sheet's action: starts the purchase of the picked plan from [activity] through the billing
 * service, in the store view model's scope (a success refreshes its subscription, a failure's message goes to its errors), then closes the sheet.
 */
class UpgradeSubscriptionAction(private val storeViewModel: SubscriptionStoreViewModel, private val activity: Activity, private val onDismiss: () -> Any?) :
    (SubscriptionPlan) -> Unit {
    override fun invoke(plan: SubscriptionPlan) {
        storeViewModel.viewModelScope.launch {
            val (binder, connection) = activity.bindService(Intent(activity, BillingService::class.java))
            try {
                // A failure without a message submits nothing to the errors flow.
                binder.billingLauncher.startPurchaseFlow(plan.id, activity).onSuccess { storeViewModel.refreshData() }
                    .onFailure { e -> e.message?.let { storeViewModel.errorsFlow.submit(it) } }
            } finally {
                // Because this is in finally, the service is unbound even when the purchase throws
                // or the coroutine is cancelled.
                activity.unbindService(connection)
            }
        }
        // launch returns at once, so the sheet closes before the purchase flow finishes or fails.
        onDismiss()
    }
}
