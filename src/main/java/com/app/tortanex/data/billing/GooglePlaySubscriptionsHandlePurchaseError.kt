package com.app.tortanex.data.billing

import com.android.billingclient.api.BillingResult

/**
 * Handle a [BillingResult] which is an error response code to a purchase flow launch.
 */
internal suspend fun GooglePlaySubscriptions.handlePurchaseError(result: BillingResult) {
    // When the client isn't ready, it is reconnected first. A failure reported after reconnecting
    // is always marked retryable, whatever purchaseRetryCount is.
    if (!billingClient.isReady) {
        try {
            // Ensure we are connected to the service
            initiate()
            // Wait for the client to be ready
            waitUntilReady()
        } catch (e: Exception) {
            // If billing is unavailable or we timed out waiting, publish
            purchasesChannel.trySend(PurchaseUpdateResult.PurchaseError(result, false, e))
            // No retry is offered on this path, so purchaseRetryCount is left unchanged.
            return
        }

        // Publish the purchase failure
        try {
            purchasesChannel.trySend(PurchaseUpdateResult.purchaseFailure(result, true))
            // Up the number of attempts
            purchaseRetryCount++
        } catch (e: Exception) {
            // If publishing the failure went wrong, publish the error instead
            purchasesChannel.trySend(PurchaseUpdateResult.PurchaseError(result, false, e))
        }
    } else {
        // The count is checked before it is incremented, so the failure reported while the count
        // equals maxPurchaseRetryCount is not retryable.
        purchasesChannel.trySend(
            PurchaseUpdateResult.purchaseFailure(
                result,
                billingClient.isReady && purchaseRetryCount < maxPurchaseRetryCount
            )
        )
        purchaseRetryCount++
    }
}
