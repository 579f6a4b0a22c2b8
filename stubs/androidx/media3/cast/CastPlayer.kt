// Stand-in for media3-cast (androidx.media3.cast): CastPlayer, SessionAvailabilityListener and the
// media item converters. No Cast session is ever available, so the player stays idle with an empty
// playlist and no commands, and the session listener is never called.
package androidx.media3.cast

import android.os.Looper
import androidx.media3.common.SimpleBasePlayer
import com.google.android.gms.cast.framework.CastContext

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()
    fun onCastSessionUnavailable()
}

interface MediaItemConverter

class DefaultMediaItemConverter : MediaItemConverter

class CastPlayer(private val castContext: CastContext, private val mediaItemConverter: MediaItemConverter) :
    SimpleBasePlayer(Looper.getMainLooper()) {
    private var sessionAvailabilityListener: SessionAvailabilityListener? = null

    val isCastSessionAvailable get() = false
    val seekBackIncrementMs get() = seekBackIncrement
    val seekForwardIncrementMs get() = seekForwardIncrement
    val maxSeekToPreviousPositionMs get() = maxSeekToPreviousPosition

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }

    override fun getState(): State = State.Builder()
        .setSeekBackIncrementMs(5_000).setSeekForwardIncrementMs(15_000).setMaxSeekToPreviousPositionMs(3_000).build()
}
