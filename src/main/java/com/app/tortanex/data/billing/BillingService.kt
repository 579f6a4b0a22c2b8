/*
 * Runs an Android service that owns the subscription billing connection and gives bound clients a
 * binder for querying subscription plans and in-app product details. onCreate gets a
 * GooglePlaySubscriptions instance from Koin, registers as a foreground listener, and starts the
 * connection only if the app is already in the foreground. Going to the background schedules a
 * delayed release of the connection on the main scope. Returning to the foreground cancels that
 * release, then recreates and starts the manager if it was dropped. Create, bind, rebind, unbind
 * and destroy each adjust the shared BillingCache usage count.
 */
package com.app.tortanex.data.billing

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Binder
import android.os.IBinder

import com.app.tortanex.common.util.getHexString

import com.app.tortanex.ForegroundManager
import com.app.tortanex.ForegroundManager.ForegroundListener
import com.app.tortanex.common.util.NoInternetException
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.store.InAppProduct

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class BillingService : Service(), ForegroundListener {

    private val scope = MainScope()
    /**
     * Holds the one pending delayed release so that the next foreground or background event can
     * cancel it before it runs.
     */
    private var billingReleaseJob: Job? = null
    /**
     * Set to null once the connection is released, so binder calls fail with "not ready" until the
     * app returns to the foreground.
     */
    internal var billingManager: GooglePlaySubscriptions? = null

    private val foregroundManager = ForegroundManager.instance
    private val cache: BillingCache = BillingCache
    private val billingLauncher = BillingLauncher(this)

    inner class BillingServiceBinder : Binder() {
        val billingLauncher: BillingLauncher get() = this@BillingService.billingLauncher

        // A null manager, or a readiness result other than true, yields a NotFoundException
        // failure. NetworkError becomes NoInternetException, with an empty message when none is
        // given. Any other exception is returned as a failure rather than thrown.
        suspend fun loadAvailableSubscriptions(): Result<SubscriptionPlans> = try {
            if (billingManager?.waitUntilReady() != true) {
                Result.failure(Resources.NotFoundException("BillingManager is not ready"))
            } else {
                val manager = billingManager!!
                val availableSubscriptions = manager.getAvailableSubscriptions()
                Result.success(availableSubscriptions)
            }
        } catch (e: NetworkError) {
            Result.failure(NoInternetException(e.message ?: "", e))
        } catch (e: Exception) {
            Result.failure(e)
        }

        // Uses the same readiness check and error mapping as loadAvailableSubscriptions, passing
        // the SKU list unchanged to getProductDetails.
        suspend fun loadInAppProductInfo(vararg skuList: String): Result<List<InAppProduct>> = try {
            if (billingManager?.waitUntilReady() != true) {
                Result.failure(Resources.NotFoundException("BillingManager is not ready"))
            } else {
                val detailList = billingManager!!.getProductDetails(*skuList)
                Result.success(detailList)
            }
        } catch (e: NetworkError) {
            Result.failure(NoInternetException(e.message ?: "", e))
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    override fun onBind(intent: Intent): IBinder {
        logd("BillingService", "onBind [${intent.extras.toString()}]")
        BillingCache.incrementUsage()
        return BillingServiceBinder()
    }

    override fun onCreate() {
        logd("BillingService", "onCreate [${getHexString()}]")
        billingManager = get<GooglePlaySubscriptions> {
            parametersOf(
                this,
                cache
            )
        }
        foregroundManager.listeners.add(this)
        BillingCache.incrementUsage()
        // In the background the manager exists but is not started; onWentForeground starts it
        // later.
        if (foregroundManager.isForeground) {
            billingManager!!.initiate()
        }
    }

    override fun onDestroy() {
        logd("BillingService", "onDestroy [${getHexString()}]")
        logd("BillingService", "releaseBillingManager")
        billingManager?.let {
            logd("Billing", "endConnection")
            it.billingClient.endConnection()
        }
        billingManager = null
        BillingCache.decrementUsage()
        foregroundManager.listeners.remove(this)
        // Cancels a pending release job so it cannot run after the service is destroyed.
        scope.coroutineContext.cancelChildren()
    }

    override fun onRebind(intent: Intent?) {
        logd("BillingService", "onRebind [${intent?.extras}]")
        BillingCache.incrementUsage()
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logd("BillingService", "onStartCommand: startId = $startId")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logd("BillingService", "onUnbind [${intent?.extras}]")
        BillingCache.decrementUsage()
        // Returning true makes the system call onRebind instead of onBind when a client binds
        // again. That is why onRebind also increments the usage count.
        return true
    }

    override fun onWentBackground() {
        logd("BillingService", "onWentBackground")
        billingReleaseJob?.cancel()
        // Release the billing connection if the app stays in background for a while
        billingReleaseJob = scope.launch {
            delay(3.minutes)
            logd("BillingService", "releaseBillingManager")
            billingManager?.let {
                logd("Billing", "endConnection")
                it.billingClient.endConnection()
            }
            billingManager = null
        }
    }

    override fun onWentForeground() {
        logd("BillingService", "onWentForeground")
        billingReleaseJob?.cancel()
        logd("BillingService", "initializeBillingManager")
        // The manager is recreated only if the release ran, but initiate is called in both cases.
        if (billingManager == null) {
            billingManager = get<GooglePlaySubscriptions> { parametersOf(this, cache) }
        }
        billingManager?.initiate()
    }

    companion object {
        fun start(context: Context) {
            // Starting rather than only binding keeps the service alive after all clients unbind,
            // until it is stopped.
            context.startService(Intent(context, BillingService::class.java))
        }
    }

}
