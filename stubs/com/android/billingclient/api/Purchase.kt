// Stand-in for Google Play Billing's Purchase, ProductDetails and the Kotlin query helpers
// (com.android.billingclient.api): plain values read from a purchase's JSON or given in memory.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class AccountIdentifiers(val obfuscatedAccountId: String?, val obfuscatedProfileId: String?)

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val orderId: String? = json.optString("orderId").ifEmpty { null }
    val packageName: String = json.optString("packageName")
    val purchaseTime: Long = json.optLong("purchaseTime")
    val purchaseToken: String = json.optString("token", json.optString("purchaseToken"))
    val developerPayload: String = json.optString("developerPayload")
    val isAutoRenewing: Boolean = json.optBoolean("autoRenewing")
    val quantity: Int = json.optInt("quantity", 1)
    val products: List<String> = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
        ?: listOfNotNull(json.optString("productId").ifEmpty { null })
    /**
     * Only a JSON purchaseState of 0 gives PURCHASED here, and a missing field (default 1) gives
     * UNSPECIFIED_STATE; the library's Purchase reports PENDING for 4 and PURCHASED for any other
     * value, including a missing one.
     */
    val purchaseState: Int = when (json.optInt("purchaseState", 1)) {
        0 -> PurchaseState.PURCHASED
        4 -> PurchaseState.PENDING
        else -> PurchaseState.UNSPECIFIED_STATE
    }
    internal var acknowledged = json.optBoolean("acknowledged")
    val isAcknowledged get() = acknowledged
    val accountIdentifiers: AccountIdentifiers? = json.optString("obfuscatedAccountId").ifEmpty { null }
        .let { a -> val p = json.optString("obfuscatedProfileId").ifEmpty { null }; if (a == null && p == null) null else AccountIdentifiers(a, p) }

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    override fun toString() = "Purchase. Json: $originalJson"
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val name: String,
    val title: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: List<String>,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int,
    )

    override fun toString() = "ProductDetails{productId='$productId', type='$productType', title='$title'}"
}

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { c -> queryProductDetailsAsync(params) { r, list -> c.resume(ProductDetailsResult(r, list)) } }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { c -> queryPurchasesAsync(params) { r, list -> c.resume(PurchasesResult(r, list)) } }
