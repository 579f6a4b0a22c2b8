package com.app.tortanex.data.billing

import com.android.billingclient.api.Purchase
import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.core.data.model.PurchaseType

/**
 * Verify the [purchase] of [purchaseProductId] with the user data repository and
 * map the outcome to a [PurchaseUpdateResult].
 */
internal suspend fun GooglePlaySubscriptions.processPurchaseResult(
    purchase: Purchase,
    purchaseProductId: String
): PurchaseUpdateResult {
    // Verify the purchase
    try {
        // A null orderId throws here and is reported as a retryable VerificationError.
        // Auto-renewing purchases are sent as subscriptions and others as in-app purchases, so
        // exactly one id is non-null.
        val verified = userDataRepository.verifyPurchase(PurchaseInfo(
            orderId = purchase.orderId!!,
            sku = purchaseProductId, title = null, startTime = purchase.purchaseTime,
            purchaseToken = purchase.purchaseToken,
            purchaseType = if (purchase.isAutoRenewing) PurchaseType.SUBSCRIPTION else PurchaseType.IAP,
            userId = getUserId()
        ))
        // Scheduled processing is cancelled whatever the verification outcome
        cancelScheduledProcessing(purchase)
        // A false result is final (retry flag false), unlike an exception. Processing is cancelled
        // only when verifyPurchase returns normally.
        return if (verified) {
            PurchaseUpdateResult.Success(purchase)
        } else {
            PurchaseUpdateResult.VerificationError(
                false, purchase,
                RuntimeException("Purchase verification of '${purchase.orderId}' failed"))
        }
    } catch (e: Exception) {
        // Verification could not be completed
        return PurchaseUpdateResult.VerificationError(true, purchase, e)
    }
}
