// Stand-in for Google Cast's RemoteMediaClient (com.google.android.gms.cast.framework.media): the
// media control of a cast session. No session ever starts here, so none is made.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaStatus

class RemoteMediaClient internal constructor() {
    private val callbacks = mutableListOf<Callback>()
    var mediaStatus: MediaStatus? = null
        private set
    var activeTrackIds = LongArray(0)
        private set

    abstract class Callback {
        open fun onStatusUpdated() {}
    }

    fun registerCallback(callback: Callback) {
        callbacks += callback
    }

    fun unregisterCallback(callback: Callback) {
        callbacks -= callback
    }

    /**
     * This stub only stores the ids, unlike Cast, which sends them to the receiver and returns a
     * PendingResult.
     */
    fun setActiveMediaTracks(trackIds: LongArray) {
        activeTrackIds = trackIds
    }
}
