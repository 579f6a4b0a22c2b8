package com.app.tortanex.ui.player

import android.content.Context
import android.content.ServiceConnection

import kotlinx.coroutines.awaitCancellation

// Holds the service connection until the calling coroutine is canceled, then unbinds it.
private class ConnectServiceAwaiter(
        private val context: Context,
        private val connection: ServiceConnection
) {
    /**
     * Never returns normally; it only ends when the coroutine is canceled.
     */
    suspend fun await() {
        try {
            awaitCancellation()
        } catch (ex: Throwable) {
            // Catches every throwable, so the service is unbound on any exit, not only
            // cancellation.
            context.unbindService(connection)
            // Rethrown so that the cancellation reaches the caller.
            throw ex
        }
    }
}
