/*
 * Holds purchases in a DataStore of Purchases protobufs, keyed by purchase token, exposing the
 * list as a flow and changing it only through updateData. Saving replaces any entry with the same
 * token, deleting removes the first entry with a token, and deleteAll empties the list.
 */
package com.app.tortanex.core.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.map

class UnprocessedPurchasesDataSource internal constructor(
    private val dataStore: DataStore<Purchases>
) {
    val allPurchases = dataStore.data.map { it.purchasesList }

    suspend fun deleteAll() {
        dataStore.updateData { purchases ->
            purchases.toBuilder().apply {
                clearPurchases()
            }.build()
        }
    }

    suspend fun deletePurchase(purchaseToken: String) {
        dataStore.updateData { purchases ->
            val removingIndex = purchases.purchasesList.indexOfFirst { purchase ->
                purchase.purchaseToken == purchaseToken
            }

            // An unknown token returns the current message unchanged, so nothing is removed.
            if (removingIndex<0) {
                return@updateData purchases
            }

            purchases.toBuilder().apply {
                removePurchases(removingIndex)
            }.build()
        }
    }

    suspend fun savePurchase(purchase: Purchase) {
        dataStore.updateData { purchases ->
            val existedPurchaseIndex = purchases.purchasesList.indexOfFirst { existing ->
                existing.purchaseToken == purchase.purchaseToken
            }

            purchases.toBuilder().apply {
                // A token already stored is removed before appending, so a re-save never adds a
                // second entry for that token and moves it to the end.
                if(existedPurchaseIndex > -1) {
                    removePurchases(existedPurchaseIndex)
                }

                addPurchases(purchase)
            }.build()
        }
    }
}
