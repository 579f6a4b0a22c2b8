/*
 * Registers a Google Play purchase in the background through WorkManager and reports the result.
 * The companion builds the input Data and enqueues a delayed one-time request. doWork then opens a
 * GooglePlaySubscriptions client and looks up the purchase by order id among both subscription and
 * one-time purchases. It skips the purchase if it is already acknowledged, fails it if it is older
 * than the registration window, and otherwise hands it to processPurchase. Each outcome becomes a
 * WorkManager Result plus a user notification, and failures are sent to Crashlytics with the
 * purchase details.
 */
package com.app.tortanex.data.billing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.android.billingclient.api.Purchase
import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.PurchasesRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@HiltWorker
class PurchaseVerificationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val userDataRepository: UserDataRepository,
    private val loginRepository: LoginRepository,
    private val purchasesRepository: PurchasesRepository,
) : CoroutineWorker(context, params) {

    private val notificationManager = SubscriptionNotificationManager(context)

    /**
     * Only checks that userId and purchaseToken are present. A missing key throws
     * NullPointerException while the worker is being constructed, so doWork never runs. Neither
     * value is stored.
     */
    init {
        logd("Worker", "init<>")
        params.inputData.getString("userId")!!
        params.inputData.getString("purchaseToken")!!
    }

    /**
     * Required: used to pick the matching purchase. A missing key fails construction like the
     * checks above.
     */
    private val orderId = params.inputData.getString("orderId")!!

    /**
     * Read from the "subscriptionId" key. Passed to processPurchase and included in Crashlytics
     * logs.
     */
    private val sku = params.inputData.getString("subscriptionId")!!

    /**
     * Optional: createData accepts a null title, and the notifications receive it as is.
     */
    private val purchaseTitle = params.inputData.getString("title")

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            logd("Worker", "doWork started")
            // A new client is created for each run and must be initiated before use. The use block
            // closes it on every path, including the early return@withContext exits and thrown
            // exceptions.
            GooglePlaySubscriptions(
                context = context,
                userDataRepository = userDataRepository,
                loginRepository = loginRepository,
                purchasesRepository = purchasesRepository,
            ).apply { initiate() }.use { subscriptions ->
                logd("Worker", "initiate billing client")
                // Querying purchases before the client is ready would not work, so this wait comes
                // first.
                subscriptions.waitUntilReady()
                // Subscription purchases come before product purchases in the combined list, so if
                // an order id appears in both, the subscription entry is picked.
                val purchase = subscriptions.getAllPurchases().firstOrNull { it.orderId == orderId }
                if (purchase == null) {
                    logd("Worker", "purchase for orderId is null")
                    // The subscription failure notification is shown even when the missing
                    // purchase was a one-time product.
                    notificationManager.showFailedSubPurchaseNotification()
                    reportErrorToCrashlytics("Purchase not found")
                    return@withContext Result.failure(
                        workDataOf("error" to "Purchase not found")
                    )
                }
                val isPurchaseAcknowledged = purchase.isAcknowledged
                // A purchase that is already acknowledged counts as success without calling
                // processPurchase, so a rerun after an earlier registration changes nothing.
                if (isPurchaseAcknowledged) {
                    logd("Worker", "purchase is already acknowledged")
                    return@withContext Result.success()
                }
                val purchaseTime = purchase.purchaseTime
                // Purchases older than the registration window are no longer registered
                val possiblyExpired = System.currentTimeMillis() - purchaseTime >
                    GooglePlaySubscriptions.REGISTRATION_EXPIRATION.inWholeMilliseconds
                if (possiblyExpired) {
                    logd("Worker", "Purchase has expired")
                    // isAutoRenewing decides whether to show the subscription notification or the
                    // one-time purchase notification.
                    if (purchase.isAutoRenewing) {
                        notificationManager.showFailedSubPurchaseNotification()
                    } else {
                        notificationManager.showFailedIapPurchaseNotification()
                    }
                    reportErrorToCrashlytics("Purchase expired", purchase)
                    return@withContext Result.failure(
                        workDataOf("error" to "Purchase expired")
                    )
                }
                return@withContext registerPurchase(subscriptions, purchase)
            }
        }
    }

    /**
     * Both queries run concurrently inside coroutineScope. If either throws, the other is
     * cancelled and the exception propagates out of doWork.
     */
    private suspend fun GooglePlaySubscriptions.getAllPurchases() = coroutineScope {
        val subs = async { getAllSubscriptionPurchases() }
        val products = async { getAllProductPurchases() }
        subs.await() + products.await()
    }

    private suspend fun registerPurchase(
        subscriptions: GooglePlaySubscriptions,
        purchase: Purchase,
    ): Result {
        logd("Worker", "Registering subscription purchase")
        val result = subscriptions.processPurchase(purchase, sku)

        return when (result) {
            is PurchaseUpdateResult.Success -> {
                logd("Worker", "Purchase verified successfully")
                val isAutoRenewing = purchase.isAutoRenewing
                if (isAutoRenewing) {
                    notificationManager.showSuccessSubPurchaseNotification(purchaseTitle)
                } else {
                    notificationManager.showSuccessIapPurchaseNotification(purchaseTitle)
                }
                Result.success()
            }

            is PurchaseUpdateResult.VerificationError -> {
                val message = "Verification error. Should retry: ${result.shouldRetry}"
                logd("Worker", message, result.exception)
                // Only a VerificationError flagged shouldRetry returns retry, which lets
                // WorkManager run the work again. Retried attempts are not reported to
                // Crashlytics.
                if (result.shouldRetry) {
                    Result.retry()
                } else {
                    reportErrorToCrashlytics(purchase = purchase, e = result.exception)
                    Result.failure()
                }
            }

            is PurchaseUpdateResult.PurchaseError -> {
                // This branch always fails and reports, whatever shouldRetry says; the flag is
                // only logged here.
                logd("Worker", "Purchase update error. Should retry: ${result.shouldRetry}", result.exception)
                reportErrorToCrashlytics(purchase = purchase, e = result.exception)
                Result.failure()
            }
        }
    }

    /**
     * Every call records exactly one non-fatal. If a purchase is given, a JSON breadcrumb with its
     * order id, time, account id, sku and acknowledgement state is logged first.
     */
    private fun reportErrorToCrashlytics(
        message: String? = null,
        purchase: Purchase? = null,
        e: Throwable? = null,
    ) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        purchase?.let {
            val purchaseInfo = buildJsonObject {
                put("purchase_orderId", purchase.orderId)
                put("purchase_time", purchase.purchaseTime)
                put("obfuscatedAccountId", purchase.accountIdentifiers?.obfuscatedAccountId)
                put("sku", sku)
                put("isAcknowledged", purchase.isAcknowledged)
            }
            crashlytics.log("GooglePlayBilling: $purchaseInfo")
        }
        // When e is null, a RuntimeException carrying message (possibly null) is recorded instead.
        crashlytics.recordException(e ?: RuntimeException(message))
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        NotificationChannel("subscription_purchase", "Subscription Purchase", NotificationManager.IMPORTANCE_DEFAULT)
        val notification = NotificationCompat.Builder(context, "subscription_purchase")
            .setContentTitle(context.getString(R.string.processing_purchase))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .build()
        // Foreground service types exist from API 29 (Q). Older versions pass 0.
        val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        } else {
            0
        }
        // The notification id comes from the hash of the work request's UUID, so each request gets
        // its own id.
        return ForegroundInfo(params.id.hashCode(), notification, serviceType)
    }

    companion object {
        /**
         * The keys here must match the ones read in the constructor, and orderId and
         * subscriptionId must be present for the worker to be built. A null title is allowed.
         */
        fun createData(userId: String, orderId: String, token: String, subscriptionId: String, title: String?): Data =
            workDataOf("userId" to userId, "orderId" to orderId, "purchaseToken" to token, "subscriptionId" to subscriptionId, "title" to title)

        fun schedule(context: Context, name: String, data: Data, delay: Duration) {
            val request = OneTimeWorkRequestBuilder<PurchaseVerificationWorker>().setInputData(data).setInitialDelay(delay).build()
            // KEEP means that if unfinished work with this name already exists, the new request is
            // dropped and the existing one keeps its input and delay.
            WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, request)
        }
    }
}
