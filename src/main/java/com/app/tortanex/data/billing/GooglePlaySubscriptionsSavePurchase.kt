/*
 * Builds a PurchaseInfo record from a Play Billing Purchase and the given sku, then saves it
 * through purchasesRepository, logging the outcome rather than passing any failure on.
 */
package com.app.tortanex.data.billing

import com.android.billingclient.api.Purchase
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.core.data.model.PurchaseType

internal suspend fun GooglePlaySubscriptions.savePurchaseToDb(purchase: Purchase, sku: String) {
    val userId = getUserId()
    val purchaseToken = purchase.purchaseToken
    // The !! throws if the purchase has no order id, and this happens before runCatching, so that
    // failure reaches the caller.
    val orderId = purchase.orderId!!
    val purchaseTime = purchase.purchaseTime
    // Title is null when no cached details are found, and the record is then saved without one.
    val title = getCachedProductDetails(purchase, sku)?.title
    val purchaseType =
        if (purchase.isAutoRenewing) PurchaseType.SUBSCRIPTION else PurchaseType.IAP
    val purchaseInfo = PurchaseInfo(
        userId = userId,
        purchaseToken = purchaseToken,
        orderId = orderId,
        sku = sku,
        title = title,
        startTime = purchaseTime,
        purchaseType = purchaseType
    )
    // Save failures are captured here and only logged, so the caller cannot tell whether the save
    // succeeded.
    val result = kotlin.runCatching {
        purchasesRepository.savePurchase(purchaseInfo)
    }
    logd(
        "Billing",
        "Saving purchase '${purchaseInfo.purchaseToken}' to db: $result",
        result.exceptionOrNull()
    )
}
