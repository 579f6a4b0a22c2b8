package com.app.tortanex.data.billing

import android.content.Context
import android.icu.util.Currency

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logw
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.PurchasesRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.ui.store.Id
import com.app.tortanex.ui.store.InAppProduct
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.coroutines.CoroutineContext
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * This class is responsible for interacting directly with the Google Play Billing Client
 */
class GooglePlaySubscriptions(
    context: Context,
    private val userDataRepository: UserDataRepository,
    private val loginRepository: LoginRepository,
    private val purchasesRepository: PurchasesRepository,
) {

    private val dispatcher: CoroutineContext = AppDependency.dispatchers
    private val coroutineScope: CoroutineScope = CoroutineScope(dispatcher)

    companion object {
        suspend fun getCurrentPurchases(
            context: Context,
            userDataRepository: UserDataRepository,
            loginRepository: LoginRepository,
            purchasesRepository: PurchasesRepository
        ): List<Purchase> {
            val googlePlaySubscriptions = GooglePlaySubscriptions(
                context = context,
                userDataRepository = userDataRepository,
                loginRepository = loginRepository,
                purchasesRepository = purchasesRepository
            )
            // The client has to be started and ready before any query is made; querying earlier
            // would run against a client that is not connected yet.
            googlePlaySubscriptions.initiate()
            googlePlaySubscriptions.waitUntilReady()

            // The query runs in this instance's own scope, and the result is awaited so that the
            // caller gets the finished list back.
            val subscriptions: List<Purchase> = googlePlaySubscriptions.coroutineScope.async {
                googlePlaySubscriptions.billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ).let { (billingResult, subscriptionPurchases) ->
                    val logLine = if (subscriptionPurchases.isEmpty()) {
                        "No subscription purchases found"
                    } else {
                        // When a purchase list is present but this mapping yields null, the log
                        // line reads "None" and no exception is thrown.
                        val subscriptionPurchasesString = subscriptionPurchases?.joinToString("\n\t", "\n\t", transform = {
                            """
                    Purchase {
                        purchaseToken: "${it.purchaseToken}",
                        purchaseState: ${it.purchaseState}
                        purchaseTime: ${it.purchaseTime},
                        isAcknowledged: ${it.isAcknowledged},
                        packageName: ${it.packageName},
                        originalJson: ${it.originalJson},
                        developerPayload: ${it.developerPayload},
                        orderId: ${it.orderId}
                        accountIdentifiers: {
                            obfuscatedAccountId: ${it.accountIdentifiers?.obfuscatedAccountId}
                            obfuscatedProfileId: ${it.accountIdentifiers?.obfuscatedProfileId}
                        }
                    }
            """.trimIndent()

                        }) ?: "None"

                        "Subscription purchases found: $subscriptionPurchasesString"
                    }
                    // The log line includes purchase tokens and the original purchase JSON.
                    logd("Billing", logLine)

                    // The purchase list is returned whatever the billing result code is, so a
                    // failed query shows up here only as an empty or missing list.
                    subscriptionPurchases
                }
            }.await()

            // Subscriptions come first and one-time product purchases are appended after them, so
            // a caller sees the subscription purchases at the front of the list.
            return subscriptions + googlePlaySubscriptions.getAllProductPurchases()
        }
    }


    /**
     * Every requested id is queried as a one-time (INAPP) product; subscription ids passed here
     * would not be matched as subscriptions.
     */
    suspend fun getProductDetails(sku: Array<String>): List<InAppProduct> = withContext(dispatcher) {
        val rawResult = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(sku.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                })
                .build()
        )
        // The raw details are cached before filtering, so products without a one-time offer are
        // still stored even though they are dropped from the result.
        saveToCache(rawResult.productDetailsList)

        // Products that have no one-time offer details are skipped rather than failing the whole
        // call.
        rawResult.productDetailsList.mapNotNull { productDetails ->
            return@mapNotNull productDetails.oneTimePurchaseOfferDetails?.let { oneTimeOfferDetails ->
                InAppProduct(
                    Id.GooglePlayInAppProductId(productDetails.productId),
                    productDetails.name,
                    oneTimeOfferDetails.priceAmountMicros.toFloat() / 10f.pow(6).toFloat(),
                    Currency.getInstance(oneTimeOfferDetails.priceCurrencyCode)
                )
            }
        }
    }


    /**
     * Failures from the repository are captured in the Result instead of being thrown to the
     * caller.
     */
    suspend fun deletePurchase(purchase: Purchase): Result<Unit> = withContext(dispatcher) {
        runCatching {
            purchasesRepository.deletePurchase(purchase.purchaseToken)
        }
    }


    /**
     * Only the "classic_tier" and "premier_tier" ids are accepted; a tier that has no matching
     * product comes back as an empty list.
     */
    suspend fun getAvailableSubscriptions(): SubscriptionPlans {
        val rawResult: List<ProductDetails> = queryProductDetails()
        val offerDetailsMap: List<Pair<ProductDetails, ArrayList<SubscriptionOffer>>> = rawResult.mapNotNull { productDetails ->
            when (val sku = productDetails.productId) {
                "classic_tier" -> {
                    val offers = parseSubscriptionOffers(productDetails,)
                    productDetails to offers
                }
                "premier_tier" -> {
                    val offers = parseSubscriptionOffers(productDetails)
                    productDetails to offers
                }
                else -> {
                    // An unknown id is logged and reported to Crashlytics as a non-fatal, then
                    // left out, so one bad product does not break the list.
                    val message = "Unknown subscription SKU \"${productDetails.productId}\""
                    logw("Billing", message)
                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalArgumentException(message)
                    )
                    null
                }
            }
        }

        // A later entry for the same tier replaces an earlier one
        return SubscriptionPlans(
            classicTier = offerDetailsMap.findLast { (productType, _) -> productType.productId == "classic_tier" }?.second ?: emptyList(),
            premierTier = offerDetailsMap.findLast { (productType, _) -> productType.productId == "premier_tier" }?.second ?: emptyList()
        )
    }

}
