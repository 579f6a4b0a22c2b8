/*
 * Stores pending Play purchases: one is saved at a time, unprocessed products and subscriptions
 * are read separately, and deletion works by purchase token or for all purchases at once.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.core.datastore.Purchase

/**
 * Play purchases kept on the device until the backend has processed them.
 */
interface PurchasesRepository {
    suspend fun getUnprocessedProducts(): List<Purchase>

    suspend fun getUnprocessedSubscriptions(): List<Purchase>

    suspend fun deleteAllPurchases()

    suspend fun deletePurchase(purchaseToken: String)

    suspend fun savePurchase(purchaseInfo: PurchaseInfo)
}
