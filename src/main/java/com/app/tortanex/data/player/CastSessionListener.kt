/*
 * Ties the cast player wrapper to the life of the cast session, attaching its remote client and
 * clearing it and its track lists again.
 */
package com.app.tortanex.data.player

import androidx.media3.cast.SessionAvailabilityListener
import com.google.android.gms.cast.framework.CastContext

/**
 * Hooks [wrapper] to the receiver while a cast session lasts: its media client, the track index that
 * TrackListCallback fills, then the wrapper's own listener.
 */
class CastSessionListener(private val wrapper: CastPlayerWrapper, private val castContext: CastContext?) : SessionAvailabilityListener {
    override fun onCastSessionAvailable() {
        // This is null if any link to the current session is missing; the callback is registered
        // before the wrapper's own listener hears of the session.
        wrapper.remoteMediaClient = castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.also {
            it.registerCallback(TrackListCallback(it, wrapper))
        }
        wrapper.sessionAvailabilityListener?.onCastSessionAvailable()
    }

    override fun onCastSessionUnavailable() {
        // Tracks from the ended session are cleared before the listener is told.
        wrapper.remoteMediaClient = null
        wrapper.audioTracks.clear()
        wrapper.subtitleTracks.clear()
        wrapper.sessionAvailabilityListener?.onCastSessionUnavailable()
    }
}
