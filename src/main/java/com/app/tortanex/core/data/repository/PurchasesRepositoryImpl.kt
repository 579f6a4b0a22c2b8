/*
 * Reads and writes unprocessed purchases through a data source, running each call on the injected
 * dispatcher. Reads take one snapshot of the source's purchase-list flow and keep only one
 * purchase type. A null list or a flow that ends without emitting yields an empty list. Saves turn
 * a PurchaseInfo into a built Purchase record before storing it.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.core.datastore.Purchase
import com.app.tortanex.core.datastore.PurchaseType
import com.app.tortanex.core.datastore.UnprocessedPurchasesDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PurchasesRepositoryImpl(
        private val dataSource: UnprocessedPurchasesDataSource,
        private val dispatcher: CoroutineDispatcher
) : PurchasesRepository
{
    override suspend fun getUnprocessedProducts(): List<Purchase>
    {
        // Products here are the BUNDLE-type purchases. firstOrNull stops after the first emission,
        // so callers get the current list once rather than updates, and flowOn runs the upstream
        // map on the dispatcher.
        return dataSource.allPurchases.map { purchases ->
            purchases?.let { filterByType(it, PurchaseType.BUNDLE) }
        }.flowOn(dispatcher).firstOrNull() ?: emptyList()
    }

    override suspend fun getUnprocessedSubscriptions(): List<Purchase>
    {
        // Same single-snapshot read as for products, but keeping only SUBSCRIPTION-type purchases.
        return dataSource.allPurchases.map { purchases ->
            purchases?.let { filterByType(it, PurchaseType.SUBSCRIPTION) }
        }.flowOn(dispatcher).firstOrNull() ?: emptyList()
    }

    override suspend fun deleteAllPurchases()
    {
        withContext(dispatcher) {
            dataSource.deleteAll()
        }
    }

    override suspend fun deletePurchase(purchaseToken: String)
    {
        withContext(dispatcher) {
            // Purchases are removed by their token.
            dataSource.deletePurchase(purchaseToken)
        }
    }

    override suspend fun savePurchase(purchaseInfo: PurchaseInfo)
    {
        withContext(dispatcher) {
            // The model's purchase type is mapped onto the stored one by declaration order.
            val purchaseType = when (purchaseInfo.purchaseType.ordinal) {
                // Ordinal 0 becomes SUBSCRIPTION and 1 becomes BUNDLE; any other ordinal throws
                // before anything is built or saved.
                0 -> PurchaseType.SUBSCRIPTION
                1 -> PurchaseType.BUNDLE
                else -> throw NoWhenBranchMatchedException()
            }

            val purchaseBuilder=Purchase.newBuilder()
                    .setUserId(purchaseInfo.userId)
                    .setPurchaseToken(purchaseInfo.purchaseToken)
                    .setOrderId(purchaseInfo.orderId)
                    .setSku(purchaseInfo.sku)
                    .setStartTime(purchaseInfo.startTime)
                    .setPurchaseType(purchaseType)

            // The title is set only when non-null, so the builder is never handed null; otherwise
            // it stays unset.
            purchaseInfo.title?.let { purchaseBuilder.setTitle(it) }

            val purchase= purchaseBuilder.build()
            dataSource.savePurchase(purchase)
        }
    }

    private fun filterByType(purchases: List<Purchase>, type: PurchaseType): List<Purchase>
    {
        return purchases.filter { it.purchaseType == type }
    }
}
