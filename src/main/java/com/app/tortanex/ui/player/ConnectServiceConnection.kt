/*
 * Lets a coroutine suspend until a bound service connects, then resumes it with the binder paired
 * with this connection.
 */
package com.app.tortanex.ui.player

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ConnectServiceConnection(
    private val continuation: CancellableContinuation<Pair<IBinder, ConnectServiceConnection>>
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        continuation.resume(service as IBinder to this)
    }

    /**
     * Disconnection is ignored; the continuation is resumed only on connect.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}
}
