/*
 * Bridges ServiceConnection callbacks to a coroutine. The caller suspends until the service
 * connects; after that it owns the returned connection and must unbind it itself.
 */
package com.app.tortanex.ui.bundles

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.tortanex.data.billing.BillingService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Binds to the billing service and waits until it connects: gives its binder and the connection
 * to unbind with. Cancelled before that, it unbinds at once.
 */
internal suspend fun Context.bindService(intent: Intent): Pair<BillingService.BillingServiceBinder, ServiceConnection> =
    suspendCancellableCoroutine { continuation ->
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast holds only for this process's binder of that service. The connection
                // itself is returned so the caller can unbind.
                continuation.resume((service as BillingService.BillingServiceBinder) to this)
            }

            // Nothing is done here, because the waiting coroutine has already resumed by then.
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        // BIND_AUTO_CREATE creates the service if it isn't running.
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
        continuation.invokeOnCancellation { unbindService(connection) }
    }
