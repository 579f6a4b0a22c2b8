// Stand-in for Google Cast's CastContext (com.google.android.gms.cast.framework): one shared
// context per process; no Cast device is ever in reach.
package com.google.android.gms.cast.framework

import android.content.Context
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastContext private constructor(private val context: Context) {
    /** Always CastState.NO_DEVICES_AVAILABLE: no receiver is in reach. */
    val castState: Int get() = CastState.NO_DEVICES_AVAILABLE

    /** No session ever starts, so there is no current one. */
    val sessionManager = SessionManager()

    /**
     * The listener is dropped and never called in this stub, unlike Cast, which tells each
     * registered listener of every cast-state change.
     */
    fun addCastStateListener(listener: CastStateListener) {}

    fun removeCastStateListener(listener: CastStateListener) {}

    companion object {
        private var shared: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            synchronized(this) { shared ?: CastContext(context.applicationContext ?: context).also { shared = it } }

        /** The context made earlier by getSharedInstance(Context), or null before that. */
        @JvmStatic
        fun getSharedInstance(): CastContext? = synchronized(this) { shared }
    }
}

class SessionManager internal constructor() {
    val currentCastSession: CastSession? get() = null
}

class CastSession internal constructor(val remoteMediaClient: RemoteMediaClient?)

object CastState {
    const val NO_DEVICES_AVAILABLE = 1
    const val NOT_CONNECTED = 2
    const val CONNECTING = 3
    const val CONNECTED = 4
}

fun interface CastStateListener {
    fun onCastStateChanged(state: Int)
}
