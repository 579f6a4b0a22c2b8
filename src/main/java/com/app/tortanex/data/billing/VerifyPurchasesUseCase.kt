/*
 * Verifies purchases against the user data repository on the injected dispatcher, pairing each
 * purchase with a Result so a failing check shows up as a failed Result rather than a thrown
 * exception.
 */
package com.app.tortanex.data.billing

import com.app.tortanex.common.util.mapParallel
import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class VerifyPurchasesUseCase(
    private val userDataRepository: UserDataRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(purchases: List<PurchaseInfo>): List<Pair<PurchaseInfo, Result<Boolean>>> =
        withContext(dispatcher) { verifyAll(purchases) }

    /**
     * The cast is inside runCatching, so a throw from the cast itself or from verifyPurchase is
     * caught too.
     */
    private suspend fun verify(info: PurchaseInfo): Pair<PurchaseInfo, Result<Boolean>> =
        info to runCatching {
            (userDataRepository as FirebaseUserDataRepository).verifyPurchase(info)
        }

    private suspend fun verifyAll(purchases: List<PurchaseInfo>): List<Pair<PurchaseInfo, Result<Boolean>>> =
        when (purchases.size) {
            // A single purchase is verified inline, without supervisorScope or mapParallel.
            1 -> listOf(verify(purchases.first()))
            else -> supervisorScope {
                purchases.mapParallel { verify(it) }
            }
        }
}
