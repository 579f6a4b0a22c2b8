// Stand-in for Google Play Billing (com.android.billingclient.api): no store is reached. Queries
// answer from the products configured in memory (BillingClient.products: at first what the project's
// Play Console holds, products.json beside this file); a launched purchase ends as cancelled by the
// user, and a purchase exists only when a test adds one (BillingClient.addPurchase) or has the next
// launched purchase paid (BillingClient.payNextPurchase).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.json.JSONObject

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder internal constructor() {
        private var code = 0
        private var message = ""
        fun setResponseCode(code: Int) = apply { this.code = code }
        fun setDebugMessage(message: String) = apply { this.message = message }
        fun build() = BillingResult(code, message)
    }

    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
        internal fun of(code: Int, message: String = "") = BillingResult(code, message)
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface BillingConfigResponseListener {
    fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

class BillingConfig(val countryCode: String)

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class GetBillingConfigParams private constructor() {
    class Builder internal constructor() {
        fun build() = GetBillingConfigParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = BillingClient.ProductType.SUBS
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = BillingClient.ProductType.SUBS
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val obfuscatedAccountId: String?,
    val isOfferPersonalized: Boolean,
    val subscriptionUpdateParams: SubscriptionUpdateParams?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(details, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val replacementMode: Int) {
        object ReplacementMode {
            const val UNKNOWN_REPLACEMENT_MODE = 0
            const val WITH_TIME_PRORATION = 1
            const val CHARGE_PRORATED_PRICE = 2
            const val WITHOUT_PRORATION = 3
            const val CHARGE_FULL_PRICE = 5
            const val DEFERRED = 6
        }

        class Builder internal constructor() {
            private var token: String? = null
            private var mode = ReplacementMode.UNKNOWN_REPLACEMENT_MODE
            fun setOldPurchaseToken(token: String) = apply { this.token = token }
            fun setSubscriptionReplacementMode(mode: Int) = apply { this.mode = mode }
            fun build() = SubscriptionUpdateParams(token, mode)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()
        private var accountId: String? = null
        private var personalized = false
        private var update: SubscriptionUpdateParams? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun setObfuscatedAccountId(id: String) = apply { accountId = id }
        fun setIsOfferPersonalized(personalized: Boolean) = apply { this.personalized = personalized }
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = apply { update = params }
        fun build() = BillingFlowParams(list, accountId, personalized, update)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2
        const val CLOSED = 3
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(listener)
    }

    var connectionState = ConnectionState.DISCONNECTED
        private set
    val isReady get() = connectionState == ConnectionState.CONNECTED

    private val disconnected get() = BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected")

    fun startConnection(listener: BillingClientStateListener) {
        connectionState = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK))
    }

    fun endConnection() {
        connectionState = ConnectionState.CLOSED
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) return listener.onProductDetailsResponse(disconnected, emptyList())
        val found = synchronized(products) {
            params.productList.mapNotNull { p -> products.find { it.productId == p.productId && it.productType == p.productType } }
        }
        listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK), found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(disconnected, emptyList())
        val owned = synchronized(purchases) { purchases.filter { typeOf(it) == params.productType } }
        listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), owned)
    }

    /**
     * The purchase screen opens and is closed by the user: the listener hears USER_CANCELED; after a test's
     * [payNextPurchase], the user pays: they own an unacknowledged purchase of the product under that token
     * (unsigned: the stand-in has no key of Play's) and the listener hears OK with it.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected
        if (params.productDetailsParamsList.isEmpty()) return BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "No product given")
        val token = synchronized(purchases) { paidToken.also { paidToken = null } }
        if (token == null) {
            listener?.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "Purchase cancelled"), null)
        } else {
            val product = params.productDetailsParamsList.first().productDetails!!
            val purchase = Purchase(JSONObject().put("orderId", "GPA.$token").put("packageName", activity.packageName).put("productId", product.productId)
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token)
                .put("autoRenewing", product.productType == ProductType.SUBS).put("obfuscatedAccountId", params.obfuscatedAccountId).toString(), "")
            addPurchase(purchase)
            listener?.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), mutableListOf(purchase))
        }
        return BillingResult.of(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        if (!isReady) return listener.onAcknowledgePurchaseResponse(disconnected)
        val purchase = synchronized(purchases) { purchases.find { it.purchaseToken == params.purchaseToken } }
            ?: return listener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"))
        purchase.acknowledged = true
        listener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK))
    }

    fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        if (!isReady) return listener.onBillingConfigResponse(disconnected, null)
        listener.onBillingConfigResponse(BillingResult.of(BillingResponseCode.OK), BillingConfig(Locale.getDefault().country))
    }

    companion object {
        /** The store's catalogue: what product queries can find. */
        @JvmField
        val products = Json.parseToJsonElement(File("stubs/com/android/billingclient/api/products.json").readText())
            .jsonObject["products"]!!.jsonArray.mapTo(mutableListOf()) { productDetails(it.jsonObject) }
        private val purchases = mutableListOf<Purchase>()
        private var paidToken: String? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** A test's own call: the user now owns [purchase]. */
        @JvmStatic
        fun addPurchase(purchase: Purchase) {
            synchronized(purchases) { purchases.add(purchase) }
        }

        /** A test's own call: the next launched purchase is paid, under the token returned. */
        @JvmStatic
        fun payNextPurchase(): String = "token-${UUID.randomUUID()}".also { synchronized(purchases) { paidToken = it } }

        /** Play's server side (the Developer API a backend calls): the purchase under [token], which the backend may acknowledge. */
        @JvmStatic
        fun serverPurchase(token: String) = synchronized(purchases) { purchases.find { it.purchaseToken == token } }

        @JvmStatic
        fun clearPurchases() {
            synchronized(purchases) { purchases.clear() }
        }

        /** A product as the Play Console lists it: a subscription's base plans with their pricing phases, or an in-app price. */
        private fun productDetails(p: JsonObject): ProductDetails {
            fun JsonObject.str(key: String) = get(key)!!.jsonPrimitive.content
            fun JsonObject.micros() = get("priceAmountMicros")!!.jsonPrimitive.long
            return ProductDetails(p.str("productId"), p.str("productType"), p.str("name"), p.str("name"), p.str("description"),
                p["oneTimePurchaseOfferDetails"]?.jsonObject?.let { ProductDetails.OneTimePurchaseOfferDetails(it.str("formattedPrice"), it.micros(), it.str("priceCurrencyCode")) },
                p["subscriptionOfferDetails"]?.jsonArray?.map { it.jsonObject }?.map { offer ->
                    val phases = offer["pricingPhases"]!!.jsonArray.map { it.jsonObject }
                        .map { ProductDetails.PricingPhase(it.str("formattedPrice"), it.micros(), it.str("priceCurrencyCode"), it.str("billingPeriod"), 0, 1) }
                    ProductDetails.SubscriptionOfferDetails(offer.str("basePlanId"), null, offer.str("offerToken"), emptyList(), ProductDetails.PricingPhases(phases))
                })
        }

        private fun typeOf(purchase: Purchase) = synchronized(products) { products.find { it.productId in purchase.products }?.productType }
            ?: if (purchase.isAutoRenewing) ProductType.SUBS else ProductType.INAPP
    }
}
