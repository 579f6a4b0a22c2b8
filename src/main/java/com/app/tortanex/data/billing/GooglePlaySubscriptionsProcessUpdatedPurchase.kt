package com.app.tortanex.data.billing

import com.android.billingclient.api.Purchase
import com.app.tortanex.common.util.logd

/**
 * Log the state of an updated [purchase] and, if it hasn't been acknowledged yet,
 * process it as a subscription or as an in-app purchase.
 *
 * @see processUpdatedPurchases
 */
internal suspend fun GooglePlaySubscriptions.processUpdatedPurchase(purchase: Purchase) {
    // The "null" fallback is only for the log text.
    val orderId: String = purchase.orderId ?: "null"
    val skus: List<String> = purchase.products
    val isAcknowledged: Boolean = purchase.isAcknowledged
    val isAutoRenewing: Boolean = purchase.isAutoRenewing
    logd(
        "Billing",
        """processPurchaseIfNeeded: $orderId
            |   skus=$skus
            |   isAcknowledged=$isAcknowledged
            |   isAutoRenewing=$isAutoRenewing
            |
            """.trimMargin()
    )

    // Don't process purchases which have been acknowledged
    if (!isAcknowledged) {
        // isAutoRenewing picks the same branch that processPurchaseResult uses to choose
        // subscriptionId or inAppPurchaseId.
        if (purchase.isAutoRenewing)
            processSubPurchaseIfNeeded(purchase)
        else
            processIapPurchaseIfNeeded(purchase)
    }
}
