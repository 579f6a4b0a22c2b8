/*
 * Connects to Google Play Billing to expose subscription product details, the user's subscription
 * purchases and a country flag built from the billing config. A callback flow builds one client,
 * whose listener publishes purchase updates, and emits that client only after setup succeeds. Two
 * collectors then query details for the classic and premier tiers and seed the purchase list from
 * owned subscriptions. A second, separate client only fetches the billing config to build the
 * flag. Purchase updates also record a token-to-base-plan mapping, using pairs from
 * skuBasePlanSet.
 */
package com.app.tortanex.ui.store.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.ui.auth.ui.MessageEmitter
import com.app.tortanex.util.CursorUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import java.util.Locale

class BillingViewModel(application: Application, repository: UserDataRepository) :
    AndroidViewModel(application) {

    /**
     * Stays null until the billing config arrives, then holds either a flag emoji or the raw
     * country code.
     */
    private val _countryFlag = MutableStateFlow<String?>(null)
    val countryFlag = stateInViewModel(_countryFlag)

    /**
     * Receives the purchase-update failures reported by the first client's listener.
     */
    val errorMessage: MessageEmitter = MessageEmitter(viewModelScope)

    /**
     * Maps a purchase token to a base plan id; only the purchase listener writes it.
     */
    private val tokenToBasePlan = mutableMapOf<String, String>()

    // Emits a connected billing client whose listener records purchase updates
    private val billingClientFlow = stateInViewModel(callbackFlow<BillingClient?> {
        val client = BillingClient.newBuilder(application)
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        // Only the first product id of each purchase is matched.
                        val token = purchase.products[0]
                        // Takes the second element of the first pair whose first element equals
                        // that product id. With no match, continue skips only this purchase, and
                        // the whole list is still published below. Example: with ("classic_tier",
                        // "monthly") in the set, a classic_tier purchase with token "abc" stores
                        // "abc" → "monthly".
                        tokenToBasePlan[purchase.purchaseToken] =
                            skuBasePlanSet.find { it.first == token }?.second ?: continue
                    }
                    // Replaces the whole list with this update's purchases, overwriting what the
                    // init query loaded.
                    _purchaseUpdateFlow.value = purchases
                } else {
                    // Non-OK codes, or OK with a null list, surface the code formatted through
                    // CursorUtil, together with the debug message.
                    errorMessage.submit(
                        "Error: ${with(CursorUtil) { billingResult.responseCode() }} ${billingResult.debugMessage}"
                    )
                }
            }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // Setup is asynchronous, so the client is sent only after an OK result; on failure nothing
        // is emitted and the state stays null.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    trySend(client)
                }
            }

            // A disconnect emits nothing, so downstream flows keep the last client they received.
            override fun onBillingServiceDisconnected() {
            }
        })
        // Ends the connection once collection of this flow is cancelled.
        awaitClose { client.endConnection() }
    }, null)

    // Latest purchases known to this view model
    private val _purchaseUpdateFlow = MutableStateFlow<List<Purchase>>(emptyList())
    val purchaseUpdateFlow = stateInViewModel(_purchaseUpdateFlow)

    /**
     * Starts as an empty list; each non-null client triggers one details query, and mapLatest
     * cancels an unfinished query if a newer client arrives.
     */
    val productDetailsFlow = stateInViewModel(
        billingClientFlow.filterNotNull().mapLatest { billingClient ->
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("classic_tier")
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("premier_tier")
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                    .build()

            val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)

            productDetailsResult.productDetailsList
        }, emptyList()
    )

    init {
        // Seeds the purchase list with owned subscriptions each time a connected client is
        // emitted; later listener updates overwrite it.
        billingClientFlow.filterNotNull().mapLatest { billingClient ->
            val queryParams =
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            val purchaseHistoryRecord = billingClient.queryPurchasesAsync(queryParams)
            _purchaseUpdateFlow.value = purchaseHistoryRecord.purchasesList
        }.launchIn(viewModelScope)
    }

    /**
     * Separate client used only for the billing config; its listener discards purchase updates.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        // Connect and read the billing config to show the country flag
        billingClient.startConnection(object : BillingClientStateListener {
            // The setup result is not checked before the config is requested.
            override fun onBillingSetupFinished(setupResult: BillingResult) {
                billingClient.getBillingConfigAsync(
                    GetBillingConfigParams.newBuilder().build()
                ) { billingResult, billingConfig ->
                    _countryFlag.value = billingConfig?.countryCode?.let { countryCode ->
                        if (countryCode.length == 2) {
                            val upper = countryCode.uppercase(Locale.ROOT)
                            // Shift 'A'..'Z' onto the regional indicator symbols
                            val first = upper.codePointAt(0) + 127397
                            val second = upper.codePointAt(1) + 127397
                            // Codes containing a non-letter, such as "1A", are returned as
                            // received.
                            if (upper[0].isLetter() && upper[1].isLetter()) {
                                String(Character.toChars(first)) + String(Character.toChars(second))
                            } else {
                                countryCode
                            }
                        } else {
                            countryCode
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Pairs of product id and base plan id read by the purchase listener; while the set is empty,
     * no token mappings are recorded.
     */
    val skuBasePlanSet = mutableSetOf<Pair<String, String>>()
}
