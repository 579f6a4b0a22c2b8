package com.app.tortanex.data.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Process the incoming [updatedPurchases] list.
 *
 * Each purchase is processed in a separate job.
 */
internal fun GooglePlaySubscriptions.processUpdatedPurchases(
    scope: CoroutineScope,
    updatedPurchases: MutableList<Purchase>?
) {
    // A null list does nothing. Jobs run concurrently, so purchases may finish in any order. A
    // missing orderId names the coroutine "order=null".
    updatedPurchases?.forEach { purchase ->
        // Process each purchase in a new job
        scope.launch(CoroutineName("order=${purchase.orderId}")) {
            // Handle the potential new subscription or INAPP purchase
            processUpdatedPurchase(purchase)
        }
    }
}
