/*
 * Builds the list of purchases the app still has to finish. It asks Google Play for the current
 * purchases, keeps the tokens not yet acknowledged, and returns the locally stored unprocessed
 * products and subscriptions whose tokens match, as PurchaseInfo. When every purchase is
 * acknowledged, it deletes all local purchases and returns an empty list.
 */
package com.app.tortanex.data.billing

import android.content.Context
import com.app.tortanex.common.util.logw
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.core.data.model.toPurchaseInfo
import com.app.tortanex.core.data.repository.PurchasesRepository
import com.app.tortanex.core.data.repository.PurchasesRepositoryImpl
import com.app.tortanex.core.data.repository.UserDataRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GenUnfinishedPurchasesInformation(
    val context: Context,
    val userDataRepository: UserDataRepository,
    val loginRepository: LoginRepository,
    val purchasesRepository: PurchasesRepository
) {

    suspend operator fun invoke(): List<PurchaseInfo> = coroutineScope {
        val purchases = async {
            GooglePlaySubscriptions.getCurrentPurchases(
                context,
                userDataRepository,
                loginRepository,
                purchasesRepository
            )
        }.await()

        // Only unacknowledged purchases still need work, so purchases A (acknowledged) and B (not)
        // give [B].
        val unconsumedPurchaseTokenList =
            purchases.filter { !it.isAcknowledged }.map { it.purchaseToken }

        // Nothing left to finish: clear the locally stored purchases in the background
        if (unconsumedPurchaseTokenList.isEmpty()) {
            // coroutineScope waits for this job before returning, so the empty list comes back
            // after the delete; a failed delete is only logged.
            launch {
                try {
                    (purchasesRepository as PurchasesRepositoryImpl).deleteAllPurchases()
                } catch (e: Exception) {
                    logw("GenUnfinishedPurchasesInformation", "Failed to delete local purchases", e)
                }
            }
            return@coroutineScope emptyList()
        }

        // Both queries run concurrently.
        val iaps = async {
            (purchasesRepository as PurchasesRepositoryImpl).getUnprocessedProducts()
        }
        val subs = async {
            (purchasesRepository as PurchasesRepositoryImpl).getUnprocessedSubscriptions()
        }
        // With tokens [B], a stored subscription with token C is dropped.
        val unfinishedSubscriptions = subs.await()
            .filter { unconsumedPurchaseTokenList.contains(it.purchaseToken) }
        val unfinishedInAppProducts = iaps.await()
            .filter { unconsumedPurchaseTokenList.contains(it.purchaseToken) }

        (unfinishedInAppProducts + unfinishedSubscriptions).map { it.toPurchaseInfo() }
    }

}
