/*
 * Wraps a Google Play BillingClient to load subscription and one-time product details, run
 * purchase and upgrade flows, and verify and acknowledge the resulting purchases. Callers connect
 * with initiate() and suspend in waitUntilReady() before querying. Product lookups store
 * ProductDetails in BillingCache, and the buy and upgrade methods later read that cache by product
 * id or offer token. After a flow is launched from an Activity, the client's purchase listener
 * checks the result and runs processSubPurchaseIfNeeded or processIapPurchaseIfNeeded, and each
 * outcome goes through purchasesChannel to the waiting buy or upgrade call. Purchases that cannot
 * be verified yet are saved and handed to a WorkManager job keyed by the purchase token.
 */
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

import android.app.Activity
import android.os.Build
import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.app.tortanex.BuildConfig
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.logi
import com.app.tortanex.ui.store.SubscriptionPlan
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.time.Duration
import java.time.Period
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.app.tortanex.common.util.hexString
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.util.CursorUtil.responseCode

/**
 * This class is responsible for interacting directly with the Google Play Billing Client
 */
class GooglePlaySubscriptions(
    private val context: Context,
    cache: BillingCache,
    internal val userDataRepository: UserDataRepository,
    private val loginRepository: LoginRepository,
    internal val purchasesRepository: PurchasesRepository,
) : AutoCloseable {

    /**
     * Context that getProductDetails and deletePurchase switch to with withContext.
     */
    private val dispatcher: CoroutineContext = AppDependency.dispatchers

    companion object {
        /**
         * Builds a fresh instance with its own billing client, connects it and waits for setup,
         * then returns subscription purchases followed by one-time product purchases.
         */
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
            // initiate must run before waitUntilReady, because only a successful setup callback
            // from this connection emits the ready signal.
            googlePlaySubscriptions.initiate()
            googlePlaySubscriptions.waitUntilReady()

            // Runs the SUBS query in the instance's IO scope and awaits it, so the caller suspends
            // until the purchases are logged and returned.
            val subscriptions: List<Purchase> = googlePlaySubscriptions.coroutineScope.async {
                googlePlaySubscriptions.billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ).let { (billingResult, subscriptionPurchases) ->
                    val logLine = if (subscriptionPurchases.isEmpty()) {
                        "No subscription purchases found"
                    } else {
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
                    logd("Billing", logLine)

                    subscriptionPurchases
                }
            }.await()

            // INAPP purchases are queried after the subscription query finishes and are appended
            // after the subscription purchases.
            return subscriptions + googlePlaySubscriptions.getAllProductPurchases()
        }

        internal val REGISTRATION_EXPIRATION = 3.toDuration(DurationUnit.DAYS)

        /**
         * The subscription product ids queried by queryProductDetails and matched by
         * isSubscriptionId; a product outside this array is treated as a one-time product by the
         * purchase listener.
         */
        private val supportedSubscriptions = arrayOf("premier_tier", "classic_tier")

        private fun String.isSubscriptionId() = this in supportedSubscriptions
    }


    /**
     * Queries the given ids as INAPP products, caches every result, and maps only products with a
     * one-time offer to InAppProduct.
     */
    suspend fun getProductDetails(vararg sku: String): List<InAppProduct> = withContext(dispatcher) {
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
        // Caching here lets a later buy(sku, activity) find these details by product id.
        saveToCache(rawResult.productDetailsList)

        // Prices come in micros, so 1990000 divided by 10^6 gives 1.99 in the offer's currency;
        // products without a one-time offer are dropped.
        rawResult.productDetailsList.mapNotNull { productDetails ->
            return@mapNotNull productDetails.oneTimePurchaseOfferDetails?.let { oneTimeOfferDetails ->
                InAppProduct(
                    Id.GooglePlayInAppProductId(Sku(productDetails.productId)),
                    productDetails.name,
                    oneTimeOfferDetails.priceAmountMicros.toFloat() / 10f.pow(6).toFloat(),
                    Currency.getInstance(oneTimeOfferDetails.priceCurrencyCode)
                )
            }
        }
    }


    /**
     * Failures from the repository are caught and returned as a failed Result instead of being
     * thrown.
     */
    suspend fun deletePurchase(purchase: Purchase): Result<Unit> = withContext(dispatcher) {
        runCatching {
            purchasesRepository.deletePurchase(purchase.purchaseToken)
        }
    }


    /**
     * Loads details for the supported subscription ids and splits their parsed offers into classic
     * and premier plan lists.
     */
    suspend fun getAvailableSubscriptions(): SubscriptionPlans {
        val rawResult: List<ProductDetails> = queryProductDetails()
        // A product id outside the two known tiers is logged, reported to Crashlytics as a
        // non-fatal IllegalArgumentException and skipped, so it never reaches the plan lists.
        val offerDetailsMap: List<Pair<ProductDetails, List<SubscriptionPlan>>> = rawResult.mapNotNull { productDetails ->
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
            classic = offerDetailsMap.findLast { (productType, _) -> productType.productId == "classic_tier" }?.second ?: emptyList(),
            premier = offerDetailsMap.findLast { (productType, _) -> productType.productId == "premier_tier" }?.second ?: emptyList()
        )
    }


    /**
     * Secondary constructor that passes the BillingCache object as the cache argument.
     */
    constructor(
        context: Context,
        userDataRepository: UserDataRepository,
        loginRepository: LoginRepository,
        purchasesRepository: PurchasesRepository,
    ) : this(context, BillingCache, userDataRepository, loginRepository, purchasesRepository)

    /**
     * Runs before the properties declared below are initialized, so it only logs this instance's
     * identity.
     */
    init {
        logd(LOG_TAG, "GooglePlaySubscription.init<>[${this.hexString}]")
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the empty handler
     * discards uncaught exceptions from launched coroutines without logging them.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ ->
    })

    /**
     * Replay of one lets a caller that starts waiting after setup finished still receive the
     * value; only true is ever emitted.
     */
    private val clientReadyChannel = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /**
     * Conflated, so only the newest unreceived result is kept and trySend never suspends the
     * listener.
     */
    internal val purchasesChannel = Channel<PurchaseUpdateResult>(Channel.CONFLATED)

    internal val maxPurchaseRetryCount = 2

    /**
     * The listener below receives every purchase update from the flows this client launches and
     * turns it into one PurchaseUpdateResult on purchasesChannel.
     */
    internal val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { billingResult, purchases ->
            logd(LOG_TAG, "purchaseListener(result=$billingResult; purchases=${purchases?.map { it.orderId }?.joinToString(", ")})")
            // When no purchases arrive, a non-retryable error is sent whatever the response code,
            // so the response-code branches below only run with at least one purchase.
            if (purchases.isNullOrEmpty()) {
                purchasesChannel.trySend(PurchaseUpdateResult.PurchaseError(billingResult, shouldRetry = false, exception = PurchaseException(billingResult)))

                return@setListener
            }

            // Processing moves off the listener callback into the instance scope because
            // verification and saving suspend.
            coroutineScope.launch(Dispatchers.IO) {
                // An unacknowledged purchase that is not PURCHASED, for example a PENDING one,
                // rejects the whole batch with InvalidPurchaseError before any purchase is
                // processed.
                val invalidPurchase = purchases.find { !it.isAcknowledged && it.purchaseState != Purchase.PurchaseState.PURCHASED }
                if (invalidPurchase != null) {
                    logw(LOG_TAG, "Invalid purchase: $invalidPurchase")
                    purchasesChannel.trySend(PurchaseUpdateResult.PurchaseError(billingResult, shouldRetry = false, exception = InvalidPurchaseError(billingResult)))
                    return@launch
                }
                // BILLING_UNAVAILABLE and SERVICE_DISCONNECTED are marked retryable, which makes
                // buy and upgrade relaunch the flow; every other unlisted code becomes a
                // non-retryable PurchaseError.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> withContext(Dispatchers.Default) {
                        // A single subscription product in the batch sends all purchases down the
                        // subscription path; for example, a batch containing premier_tier goes to
                        // processSubPurchaseIfNeeded.
                        if (purchases.any { it.products.any { product -> product.isSubscriptionId() } }) {
                            purchases.forEach { processSubPurchaseIfNeeded(it) }
                        } else {
                            purchases.forEach { processIapPurchaseIfNeeded(it) }
                        }
                    }

                    // This branch and ITEM_ALREADY_OWNED send nothing, so a caller waiting in buy
                    // or upgrade gets no result from this callback.
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        // User cancelled the purchase flow, nothing to report
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    }
                    // A retryable PurchaseError here makes the waiting buy or upgrade call launch
                    // the billing flow again.
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        purchasesChannel.trySend(PurchaseUpdateResult.PurchaseError(billingResult, shouldRetry = true, exception = BillingException(billingResult.responseCode())))
                    }
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        purchasesChannel.trySend(PurchaseUpdateResult.PurchaseError(billingResult, shouldRetry = true, exception = BillingException(billingResult.responseCode())))
                    }
                    else -> {
                        // Handle any other error codes.
                        purchasesChannel.trySend(PurchaseUpdateResult.PurchaseError(billingResult, shouldRetry = false, exception = PurchaseException(billingResult)))
                    }
                }
            }
        }
        .build()

    /**
     * Set by upgrade and buy(id, activity) on the caller's thread and read by
     * processSubPurchaseIfNeeded on a background dispatcher, so writes must be visible across
     * threads.
     */
    @Volatile
    private var pendingPurchase: Id.GooglePlaySubscriptionOfferId? = null

    /**
     * Reset to zero each time processPurchase returns Success for a PURCHASED purchase.
     */
    internal var purchaseRetryCount = 0

    /**
     * Responsible for initiating the connection with the billing service
     */
    fun initiate() {
        // Reads connectionState first so that a client that is already connected or connecting is
        // not started again.
        logd(LOG_TAG, "GooglePlaySubscriptions.initiate(${billingClient.connectionState})")
        if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTED && billingClient.connectionState != BillingClient.ConnectionState.CONNECTING) {
            billingClient.startConnection(
                object : BillingClientStateListener {
                    // Reconnects through initiate, which again skips startConnection if the client
                    // already reports CONNECTED or CONNECTING.
                    override fun onBillingServiceDisconnected() {
                        initiate()
                    }

                    // A failed setup emits nothing, so waitUntilReady keeps suspending until a
                    // later setup succeeds.
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.isOk) clientReadyChannel.tryEmit(true)
                    }
                },
            )
        }
    }

    /**
     * Queries every supported subscription id as SUBS and maps the failure codes listed below to
     * exceptions; any other code falls through and the returned list is cached.
     */
    private suspend fun queryProductDetails(): List<ProductDetails> {
        val productList = supportedSubscriptions.map { QueryProductDetailsParams.Product.newBuilder().setProductType(BillingClient.ProductType.SUBS).setProductId(it).build() }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        val (billingResult, productDetails) = billingClient.queryProductDetails(queryProductDetailsParams)
        // For example, NETWORK_ERROR throws NetworkError and FEATURE_NOT_SUPPORTED throws
        // OutdatedBillingClientException, while USER_CANCELED or ITEM_NOT_OWNED still return the
        // product list.
        val error = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> null
            BillingClient.BillingResponseCode.USER_CANCELED -> null
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> OutdatedBillingClientException()
            BillingClient.BillingResponseCode.NETWORK_ERROR -> NetworkError()
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> BillingException(billingResult.responseCode())
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> BillingException(billingResult.responseCode())
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BillingException(billingResult.responseCode())
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> BillingException(billingResult.responseCode())
            BillingClient.BillingResponseCode.ERROR -> BillingException(billingResult.responseCode())
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> null
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> null
            else -> null
        }
        if (error != null) throw error
        // Caching each offer token here is what lets buy(id, activity) and upgrade find these
        // details later.
        return productDetails.also { saveToCache(it) }
    }

    /**
     * Builds one SubscriptionPlan per offer from its first pricing phase only; offers with no
     * pricing phases are dropped.
     */
    private fun parseSubscriptionOffers(productDetails: ProductDetails): List<SubscriptionPlan> {
        return (productDetails.subscriptionOfferDetails ?: emptyList()).mapNotNull { offer ->
            val basePlanId = offer.basePlanId
            val offerToken = offer.offerToken
            // With phases of a P1W trial at 0 followed by P1M at 4990000 micros, the plan gets a
            // one-week Period and price 0, because only the first phase is read.
            offer.pricingPhases.pricingPhaseList.firstOrNull()?.let { phase ->
                val period = Period.parse(phase.billingPeriod)
                // Period.parse above throws DateTimeParseException on a billing period that is not
                // ISO-8601, such as one written without the leading P.
                val price = phase.priceAmountMicros.toFloat() / 10f.pow(6)
                val currency = Currency.getInstance(phase.priceCurrencyCode)
                SubscriptionPlan(
                    Id.GooglePlaySubscriptionOfferId(Sku(productDetails.productId), basePlanId, SubOfferToken(offerToken)),
                    productDetails.name,
                    period,
                    price,
                    currency,
                )
            }
        }
    }

    /**
     * NonCancellable lets the save complete even if the calling coroutine is cancelled partway
     * through.
     */
    private suspend fun savePurchase(purchase: Purchase, productId: String) = withContext(NonCancellable) {
        savePurchaseToDb(purchase, productId)
    }

    /**
     * Cancels the WorkManager job whose unique name is the purchase token, the same value that
     * scheduleProcessing passes to PurchaseVerificationWorker.schedule.
     */
    internal fun cancelScheduledProcessing(purchase: Purchase) {
        logd("Worker", "Cancelling purchase processing")
        WorkManager.getInstance(context).cancelUniqueWork(purchase.purchaseToken)
    }

    override fun close() {
        logd(LOG_TAG, "endConnection")
        billingClient.endConnection()
    }

    /**
     * Auto-renewing purchases are looked up among the cached subscription details by product id;
     * all other purchases are looked up by product id in the one-time product cache.
     */
    internal fun getCachedProductDetails(purchase: Purchase, subscriptionId: String): ProductDetails? {
        return if (purchase.isAutoRenewing) BillingCache.subCache.values.firstOrNull { it.productId == subscriptionId } else BillingCache.getProductDetails(subscriptionId)
    }

    /**
     * Handles new subscription/refresh of active one.
     */
    suspend fun processSubPurchaseIfNeeded(purchase: Purchase) {
        // Without a pending offer id from upgrade or buy(id, activity), the purchase is neither
        // saved nor processed and a non-retryable VerificationError is sent.
        val subscriptionId = pendingPurchase?.planId ?: run {
            purchasesChannel.trySend(PurchaseUpdateResult.VerificationError(shouldRetry = false, purchase, Exception("Missing base plan id")))
            return
        }
        // Saved before verification so that a retry scheduled below has a stored record to work
        // from.
        savePurchase(purchase, subscriptionId)
        val updateResult = processPurchase(purchase, subscriptionId)
        // A retryable VerificationError schedules background verification, and Success deletes the
        // stored purchase; every other result leaves the saved record as it is.
        if (updateResult is PurchaseUpdateResult.VerificationError && updateResult.shouldRetry) scheduleProcessing(purchase, subscriptionId)
        if (updateResult is PurchaseUpdateResult.Success) deletePurchase(purchase)
        purchasesChannel.trySend(updateResult)
    }

    suspend fun processIapPurchaseIfNeeded(purchase: Purchase) {
        // Uses the purchase's first product id; first() throws NoSuchElementException if the
        // purchase lists no products.
        val productId = purchase.products.first()
        savePurchase(purchase, productId)
        val updateResult = processPurchase(purchase, productId)
        if (updateResult is PurchaseUpdateResult.VerificationError && updateResult.shouldRetry) scheduleProcessing(purchase, productId)
        if (updateResult is PurchaseUpdateResult.Success) deletePurchase(purchase)
        purchasesChannel.trySend(updateResult)
    }

    /**
     * Checks in this order: pending state, skipped verification, signature, then purchase state
     * with acknowledgement; the first matching case decides the result.
     */
    internal suspend fun processPurchase(purchase: Purchase, productId: String): PurchaseUpdateResult {
        val result: PurchaseUpdateResult = withContext(Dispatchers.IO) {
            // Returned as retryable, so the sub and IAP handlers schedule background verification
            // for pending purchases.
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                // Pending purchases are verified again later
                return@withContext PurchaseUpdateResult.VerificationError(true, purchase, PurchasePendingException())
            }

            // Treats a build fingerprint containing generic, or equal to unknown, as an emulator
            // sign, and also matches one fixed emulator model name.
            val hasInsecureFingerprint = Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT == "unknown"
            val isVirtualDevice = Build.MODEL == "sdk_gphone64_arm64" || hasInsecureFingerprint
            // Verification is skipped for the trunk flavor, or in DEBUG_MODE on a matching device;
            // in that case the plan is saved and Success is returned without checking the
            // signature or acknowledging.
            val isVerificationDisabled = BuildConfig.FLAVOR == "trunk" || (BuildConfig.DEBUG_MODE && isVirtualDevice)
            if (isVerificationDisabled) {
                logi(LOG_TAG, "Skipping signature verification for trunk or virtual devices")
                userDataRepository.savePlan(productId)
                return@withContext PurchaseUpdateResult.Success(purchase)
            }

            // A failed signature check is retryable, so background verification gets scheduled for
            // it.
            if (!isSignatureValid(purchase)) return@withContext PurchaseUpdateResult.VerificationError(true, purchase, InvalidSignatureException())

            val purchaseState = purchase.purchaseState
            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Acknowledge the purchase if it hasn't already been acknowledged.
                if (!purchase.isAcknowledged) {
                    // Unacknowledged PURCHASED purchases are acknowledged through the client's
                    // callback, bridged into this coroutine.
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

                    suspendCancellableCoroutine<BillingResult> { cont ->
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                            // In DEBUG_MODE an error response throws BillingException out of
                            // processPurchase; otherwise any response resumes the coroutine and
                            // Success is returned after it.
                            if (BuildConfig.DEBUG_MODE && it.isError) {
                                cont.resumeWithException(BillingException(it.responseCode()))
                            } else {
                                cont.resume(value = it)
                            }
                        }
                    }
                    purchaseRetryCount = 0
                    return@withContext PurchaseUpdateResult.Success(purchase)
                }
                purchaseRetryCount = 0
                return@withContext PurchaseUpdateResult.Success(purchase)
            } else if (purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // Handle unknown state
                loge(LOG_TAG, "Unknown purchase state: $purchase")
                // An unspecified state is not retried, so no background verification is scheduled
                // for it.
                return@withContext PurchaseUpdateResult.PurchaseError(null, shouldRetry = false, UnspecifiedStateException())
            }

            logi(LOG_TAG, "purchase: $purchase")
            // Any purchase state not handled above ends here as a retryable error.
            return@withContext PurchaseUpdateResult.PurchaseError(null, shouldRetry = true, UnspecifiedStateException())
        }
        return result
    }

    /**
     * Takes the public key from BuildConfig through dec() and checks the signature against the
     * purchase's original JSON.
     */
    private suspend fun isSignatureValid(purchase: Purchase): Boolean {
        val secret = BuildConfig.BASE_64_ENCODED_PUBLIC_KEY.dec()
        return verifyValidSignature(secret, purchase.originalJson, purchase.signature)
    }

    /**
     * Collects the user id, order id, token, product id and the cached product name as the
     * worker's input, then schedules it under the purchase token.
     */
    private suspend fun scheduleProcessing(purchase: Purchase, subscriptionId: String) {
        logd("Worker", "Scheduling purchase processing")

        val productDetails = getCachedProductDetails(purchase, subscriptionId)
        // checkNotNull throws IllegalStateException if the purchase has no order id, and the title
        // is null when no matching details are cached.
        val data = PurchaseVerificationWorker.createData(
            userId = getUserId(),
            orderId = checkNotNull(purchase.orderId),
            token = purchase.purchaseToken,
            subscriptionId = subscriptionId,
            title = productDetails?.name,
        )
        // Passes a five-minute Duration together with the token as the job's unique name.
        PurchaseVerificationWorker.schedule(context, purchase.purchaseToken, data, Duration.ofMinutes(5))
    }

    /**
     * Both queries return the purchases list from queryPurchasesAsync without checking its
     * BillingResult.
     */
    suspend fun getAllSubscriptionPurchases(): List<Purchase> =
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()).purchasesList

    suspend fun getAllProductPurchases(): List<Purchase> =
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()).purchasesList

    /**
     * Keeps only PURCHASED and PENDING subscription purchases, which upgrade then searches for the
     * one to replace.
     */
    private suspend fun getCurrentUserSubscriptionPurchase(): List<Purchase> {
        val purchase = coroutineScope.async {
            val result = getAllSubscriptionPurchases()
            logd(LOG_TAG, "purchases: $result")
            result.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED || it.purchaseState == Purchase.PurchaseState.PENDING }
        }.await()
        return purchase
    }

    /**
     * Requires details for sku already cached by getProductDetails, otherwise the !! below throws;
     * a missing logged-in user makes getUserId throw as well.
     */
    suspend fun buy(sku: String, activity: Activity): Result<Purchase> {
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(BillingCache.getProductDetails(sku)!!).build()),
        ).setObfuscatedAccountId(getUserId().encodeBase64()).build()

        val result = billingClient.launchBillingFlow(activity, billingFlowParams)

        // A launch failure returns at once; only a successful launch waits for a listener result.
        if (!result.isOk) return Result.failure(RuntimeException("Billing flow failed with code ${result.responseCode()}"))

        // Suspends until the purchase listener or a processing step sends the next
        // PurchaseUpdateResult.
        val purchaseUpdateResult = purchasesChannel.receive()

        return when (purchaseUpdateResult) {
            is PurchaseUpdateResult.PurchaseError -> when {
                // A retryable error relaunches the whole billing flow by calling buy again with
                // the same arguments.
                purchaseUpdateResult.shouldRetry -> buy(sku, activity)
                else -> Result.failure(purchaseUpdateResult.exception ?: RuntimeException("Billing flow failed with code ${purchaseUpdateResult.billingResult?.responseCode ?: BillingClient.BillingResponseCode.ERROR}"))
            }

            is PurchaseUpdateResult.Success -> Result.success(purchaseUpdateResult.purchase)
            is PurchaseUpdateResult.VerificationError -> when {
                // A retryable VerificationError already has background verification scheduled, so
                // its raw exception is returned; a non-retryable one is wrapped in
                // PurchaseVerificationException.
                purchaseUpdateResult.shouldRetry -> Result.failure(purchaseUpdateResult.exception)
                else -> Result.failure(PurchaseVerificationException(purchaseUpdateResult.exception))
            }
        }
    }

    /**
     * Switches the current subscription to the given offer with a prorated charge, then waits for
     * the listener's result like buy.
     */
    suspend fun upgrade(id: Id, activity: Activity): Result<Purchase?> {
        if (id !is Id.GooglePlaySubscriptionOfferId) return Result.failure(IllegalArgumentException("Invalid offerId type. Expected GooglePlayOfferId, actual $id"))
        // Set before the flow launches so that processSubPurchaseIfNeeded can read the target plan
        // when the listener fires.
        pendingPurchase = id
        val subscriptionPurchases = getCurrentUserSubscriptionPurchase()
        // The last non-pending purchase among the PURCHASED and PENDING ones is the one replaced;
        // if none is found, no flow is launched.
        val currentSubscriptionPurchase = subscriptionPurchases.lastOrNull { it.purchaseState != Purchase.PurchaseState.PENDING } ?: return Result.failure(RuntimeException("Can't find an existing purchase"))
        // A cache miss queries all supported subscriptions, which also refills the cache, and
        // fails the upgrade if no product has an offer with this token.
        val newOfferDetails = BillingCache.getSubscriptionDetails(id.offerToken) ?: queryProductDetails().find { offers -> offers.subscriptionOfferDetails?.any { offer -> offer.offerToken == id.offerToken.value } == true }.also {
            if (it == null) return Result.failure(RuntimeException("Can't find product details"))
        }

        // CHARGE_PRORATED_PRICE tells Play to bill the difference for the rest of the current
        // period when replacing the old purchase token.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(currentSubscriptionPurchase.purchaseToken).setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE).build())
            .setIsOfferPersonalized(true)
            .setObfuscatedAccountId(getUserId().encodeBase64())
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setOfferToken(id.offerToken.value).setProductDetails(newOfferDetails!!).build()))
            .build()

        val result = billingClient.launchBillingFlow(activity, billingFlowParams)

        if (!result.isOk) return Result.failure(RuntimeException("Billing flow failed with code ${result.responseCode()}"))

        val purchaseUpdateResult = purchasesChannel.receive()

        return when (purchaseUpdateResult) {
            is PurchaseUpdateResult.PurchaseError -> when {
                purchaseUpdateResult.shouldRetry -> upgrade(id, activity)
                else -> Result.failure(purchaseUpdateResult.exception ?: RuntimeException("Billing flow failed with code ${purchaseUpdateResult.billingResult?.responseCode ?: BillingClient.BillingResponseCode.ERROR}"))
            }

            is PurchaseUpdateResult.Success -> Result.success(purchaseUpdateResult.purchase)
            is PurchaseUpdateResult.VerificationError -> when {
                purchaseUpdateResult.shouldRetry -> Result.failure(purchaseUpdateResult.exception)
                else -> Result.failure(PurchaseVerificationException(purchaseUpdateResult.exception))
            }
        }
    }

    /**
     * Requires the offer token to be cached, as getAvailableSubscriptions does, or the !! below
     * throws.
     */
    suspend fun buy(id: Id.GooglePlaySubscriptionOfferId, activity: Activity): Result<Purchase?> {
        pendingPurchase = id
        val details = BillingCache.getSubscriptionDetails(id.offerToken)!!
        logd(LOG_TAG, "buySubscription($id)")
        // The account id sent to Play is the user id encoded with CursorUtil.encodeBase64.
        val billingFlowParams = BillingFlowParams.newBuilder().setIsOfferPersonalized(true).setObfuscatedAccountId(getUserId().encodeBase64()).setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(id.offerToken.value).build()),
        ).build()

        val result = billingClient.launchBillingFlow(activity, billingFlowParams)

        logd(LOG_TAG, "launchBillingFlow result = ${result.responseCode()}")

        if (!result.isOk) {
            logw(LOG_TAG, "launchBillingFlow failed with code ${result.responseCode()}")
            return Result.failure(RuntimeException("Billing flow failed with code ${result.responseCode()}"))
        }

        // Results are handled as in buy(sku, activity), with extra logging for each outcome.
        val purchaseUpdateResult = purchasesChannel.receive()

        return when (purchaseUpdateResult) {
            is PurchaseUpdateResult.PurchaseError -> {
                loge(LOG_TAG, "Purchase error: ${purchaseUpdateResult.billingResult?.responseCode()}, retry = ${purchaseUpdateResult.shouldRetry}", purchaseUpdateResult.exception)
                when {
                    purchaseUpdateResult.shouldRetry -> buy(id, activity)
                    else -> Result.failure(purchaseUpdateResult.exception ?: RuntimeException("Billing flow failed with code ${purchaseUpdateResult.billingResult?.responseCode ?: BillingClient.BillingResponseCode.ERROR}"))
                }
            }

            is PurchaseUpdateResult.Success -> {
                logd(LOG_TAG, "Purchase success: ${purchaseUpdateResult.purchase.orderId}")
                Result.success(purchaseUpdateResult.purchase)
            }

            is PurchaseUpdateResult.VerificationError -> {
                loge(LOG_TAG, "Purchase verification error: ${purchaseUpdateResult.purchase.orderId}, retry = ${purchaseUpdateResult.shouldRetry}", purchaseUpdateResult.exception)
                when {
                    purchaseUpdateResult.shouldRetry -> Result.failure(purchaseUpdateResult.exception)
                    else -> Result.failure(PurchaseVerificationException(purchaseUpdateResult.exception))
                }
            }
        }
    }

    /**
     * The !! throws NullPointerException when no user is logged in or the user has no id.
     */
    internal suspend fun getUserId() = loginRepository.getUser()?.userId!!

    /**
     * Offers are cached under each offer token and one-time products under their product id, so a
     * product with both kinds of offer is stored under both keys.
     */
    private fun saveToCache(subscriptions: List<ProductDetails>) {
        subscriptions.forEach { product ->
            product.subscriptionOfferDetails?.forEach { offer -> BillingCache.putSubscriptionDetails(offer.offerToken, product) }
            product.oneTimePurchaseOfferDetails?.let { BillingCache.putProductDetails(product.productId, product) }
        }
    }

    /**
     * Returns true in both paths, since clientReadyChannel only ever emits true.
     */
    suspend fun waitUntilReady(): Boolean {
        logi(LOG_TAG, "waitUntilReady(isReady=${billingClient.isReady})")
        if (billingClient.isReady) return true
        // Suspends until a setup succeeds, or returns at once with the replayed value if one
        // already did.
        return clientReadyChannel.first()
    }
}

// Verifies the signed purchase data against the given public key
private suspend fun verifyValidSignature(publicKey: String, signedData: String, signature: String): Boolean {
    // The five listed exceptions are logged and turned into false; any other exception propagates
    // to the caller.
    try {
        return BillingSecurity.verifyPurchase(signedData, signature, publicKey)
    } catch (e: IOException) {
        loge(LOG_TAG, "Got an exception trying to validate a purchase: $e")
    } catch (e: NoSuchAlgorithmException) {
        loge(LOG_TAG, "Got an exception trying to validate a purchase: $e")
    } catch (e: InvalidKeyException) {
        loge(LOG_TAG, "Got an exception trying to validate a purchase: $e")
    } catch (e: SignatureException) {
        loge(LOG_TAG, "Got an exception trying to validate a purchase: $e")
    } catch (e: Base64DecoderException) {
        loge(LOG_TAG, "Got an exception trying to validate a purchase: $e")
    }

    // Reached only after one of the caught exceptions, so a verification error reads as an invalid
    // signature.
    return false
}

/**
 * Shared log tag for this class and the top-level verifyValidSignature helper.
 */
private val LOG_TAG = "Billing"

/**
 * OK is the only success code; isError is its exact negation.
 */
inline val BillingResult.isOk get() = responseCode == BillingClient.BillingResponseCode.OK
inline val BillingResult.isError get() = responseCode != BillingClient.BillingResponseCode.OK

/**
 * Sent by the purchase listener when a batch holds an unacknowledged purchase that is not
 * PURCHASED.
 */
class InvalidPurchaseError(billingResult: BillingResult) : PurchaseException(billingResult)

// The key stands in BuildConfig as written, with nothing to undo.
private fun String.dec() = this

private fun String.encodeBase64() = CursorUtil.encodeBase64(this)
