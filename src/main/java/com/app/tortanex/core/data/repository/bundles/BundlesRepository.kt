/*
 * bundles feeds getSpecialOffers from the signed-in state, and getSpecialOffers maps each locale
 * to a list of offers. Each list takes one bundle request, then, per bundle, a purchase-info
 * request and, when a user id is known, an access request. All of them run one after another on
 * the chosen dispatcher.
 */
package com.app.tortanex.core.data.repository.bundles

import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.model.Gateway
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.network.model.asSpecialOffer
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Special offers (bundles) of a locale, each with its Play store item and, for a signed-in user,
 * whether it was bought. Work runs on the scope's dispatcher, else on IO.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BundlesRepository(
    private val network: RetrofitNetworkClient,
    private val languageRepository: CompositeLanguageRepository,
    private val loginRepository: LoginRepository,
    scope: CoroutineScope,
) {
    /**
     * Only the dispatcher is taken from the scope. A scope whose context has none, such as one
     * built from a plain Job, falls back to IO.
     */
    private val dispatcher = scope.coroutineContext[CoroutineDispatcher] ?: Dispatchers.IO

    /** Offers of the selected locale, loaded again when the user signs in or out; a failed load gives a failed Result. */
    fun bundles(): Flow<Result<List<SpecialOffer>>> = loginRepository.user.map { it != null }.distinctUntilChanged()
        .flatMapLatest { getSpecialOffers(null, it) }
        .map { Result.success(it) }
        .catch { emit(Result.failure(it)) }

    /** Offers of the given locale, or of the selected one when null; purchases are checked only when signed in. */
    fun getSpecialOffers(locale: LocaleCode?, isLoggedIn: Boolean): Flow<List<SpecialOffer>> =
        (locale?.let { flowOf(it) } ?: languageRepository.getSelectedLocaleOrDefault()).map { code ->
            val userId = if (isLoggedIn) loginRepository.getUser()?.userId else null
            // A null data list gives an empty list. Each bundle's purchase details are fetched in
            // turn before the list is emitted, so one slow request delays the whole list.
            network.getBundle(code.locale).data.orEmpty().map { it.asSpecialOffer(purchaseDetails(it.tt_special_uuid, userId)) }
        }.flowOn(dispatcher)

    /** Null when the bundle has no Play store item. */
    private suspend fun purchaseDetails(uuid: String, userId: String?): PurchaseDetails? {
        // Any failure to read the purchase info returns null, so the offer gets no store item.
        val sku = runCatching { network.getBundlePurchaseInfo(Gateway.Google, uuid).sku }.getOrNull() ?: return null
        // The offer counts as bought only when the access call returns a non-null value. A thrown
        // error, a null result or a missing user id all count as not bought.
        val purchased = userId != null && runCatching { network.getBundlePurchaseAccess(uuid, userId) }.getOrNull() != null
        return PurchaseDetails(sku, purchased)
    }
}
