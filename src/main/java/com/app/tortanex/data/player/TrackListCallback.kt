/*
 * Waits for the first Cast status update that carries track data, fills the wrapper's audio and
 * subtitle maps keyed by language, then has the wrapper activate its selected tracks. Updates
 * lacking status, media info or tracks leave the callback registered for a later try.
 */
package com.app.tortanex.data.player

import com.app.tortanex.common.util.logi
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class TrackListCallback(private val castMediaClient: RemoteMediaClient, private val castPlayerWrapper: CastPlayerWrapper) : RemoteMediaClient.Callback() {
    // Indexes the receiver's audio and text tracks by language once, then stops listening.
    override fun onStatusUpdated() {
        castMediaClient.mediaStatus?.let { mediaStatus ->
            mediaStatus.mediaInfo?.let { mediaInfo ->
                mediaInfo.mediaTracks?.let { tracks ->
                    val mediaTracks = tracks.groupBy { it.type }
                    // Tracks without a language are dropped, so the non-null assertion below
                    // holds. A later track with the same language replaces the earlier one.
                    mediaTracks[MediaTrack.TYPE_AUDIO]?.filterNot { it.language == null }?.forEach {
                        castPlayerWrapper.audioTracks[it.language!!] = it
                    }
                    mediaTracks[MediaTrack.TYPE_TEXT]?.filterNot { it.language == null }?.forEach {
                        castPlayerWrapper.subtitleTracks[it.language!!] = it
                    }

                    tracks.joinToString("\n\t", "Media tracks:\n\t") { "${it.id} ${it.language}" }

                    logi("Cast", "onCastSessionAvailable " + mediaTracks.entries.joinToString("\n\t", "Media tracks:\n\t") { entry ->
                        "${entry.key}: ${entry.value.joinToString { track -> "${track.id} ${track.language}" }}"
                    })

                    // Unregistering here makes this a one-time pass, so later status updates do
                    // not rebuild the maps.
                    castMediaClient.unregisterCallback(this)
                    // Runs only after both maps are filled.
                    castPlayerWrapper.activateSelectedTracks()
                }
            }
        }
    }
}
