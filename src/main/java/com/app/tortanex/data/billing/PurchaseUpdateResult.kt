/*
 * Models a purchase update's outcome as success with the purchase, a verification failure keeping
 * the purchase and its exception, or a billing error whose result and cause may be null.
 */
package com.app.tortanex.data.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

sealed interface PurchaseUpdateResult {
    class Success(val purchase: Purchase) : PurchaseUpdateResult
    class VerificationError(
        val shouldRetry: Boolean,
        val purchase: Purchase,
        val exception: Exception
    ) : PurchaseUpdateResult

    data class PurchaseError(
        val billingResult: BillingResult?,
        val shouldRetry: Boolean,
        val exception: Throwable?
    ) : PurchaseUpdateResult

    companion object {
        /**
         * Always builds a PurchaseError, with the exception defaulting to null.
         */
        fun purchaseFailure(
            result: BillingResult?,
            shouldRetry: Boolean,
            exception: Throwable? = null
        ): PurchaseUpdateResult {
            return PurchaseError(
                result,
                shouldRetry,
                exception
            )
        }
    }
}
