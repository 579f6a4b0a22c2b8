/*
 * Turns the Cast framework's listener callbacks into a flow: the current state is sent first, then
 * each change until collection stops.
 */
package com.app.tortanex.ui.player.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The context's cast state now and at each change, for as long as it is collected. */
fun CastContext.castStateFlow(): Flow<CastState> = callbackFlow {
    trySend(CastState(castState))
    val listener = CastStateListener { trySend(CastState(it)) }
    addCastStateListener(listener)
    // Unregisters when collection ends, so a stopped collector leaves no listener on the context.
    awaitClose { removeCastStateListener(listener) }
}
