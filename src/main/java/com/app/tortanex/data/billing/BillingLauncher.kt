/*
 * Starts a Play purchase for the chosen offer once the billing manager is ready.
 */
package com.app.tortanex.data.billing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.app.tortanex.ui.store.Id

/** Opens Play's purchase flow for an offer, through the billing manager of [service]. */
class BillingLauncher(private val service: BillingService) {
    suspend fun startPurchaseFlow(id: Id, activity: Activity): Result<Purchase?> {
        val manager = service.billingManager
        // A missing manager, or one that is not ready, gives a failure without touching Play.
        if (manager?.waitUntilReady() != true) return Result.failure(BillingException("BillingManager is not ready"))
        // In-app products pass just the sku string; subscription offers pass the whole id.
        return when (id) {
            is Id.GooglePlayInAppProductId -> manager.buy(id.sku.value, activity)
            is Id.GooglePlaySubscriptionOfferId -> manager.buy(id, activity)
            Id.None -> Result.failure(IllegalArgumentException("No product to buy"))
        }
    }
}
