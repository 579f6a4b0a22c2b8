/*
 * Turns Media3 player callbacks into readable debug log lines under one tag, mapping integer
 * constants such as playback states, change reasons, track types and event flags to their names.
 * Each overridden Player.Listener method formats its arguments and logs once, except onEvents,
 * which logs twice; the two error callbacks use Log.e with the exception attached. The companion
 * helpers render track selection parameters and the current tracks, and trackParametersToString,
 * the only non-private one, orders overrides with TrackSortComparator. The instance keeps no state
 * besides the tag.
 */
package com.app.tortanex.ui.player

import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import com.app.tortanex.common.util.logd
import com.app.tortanex.util.ByteStreamsKt.Companion.formats
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The tag is the only field; every callback passes it to logd or Log.e, so all lines from one
 * instance share it.
 */
internal class PlayerInfoLogger(
    val tag: String,
): Player.Listener {

    companion object {
        /**
         * Builds a single line describing which track groups carry overrides and which track types
         * are disabled, printing "None" for an empty part.
         */
        fun trackParametersToString(parameters: TrackSelectionParameters): String {
            // Override keys are TrackGroups ordered only by track type; sortedWith is stable, so
            // groups of the same type keep the map's iteration order.
            val sortedOverrides = parameters.overrides.keys.sortedWith(
                TrackSortComparator()
            )
            val disabledTypes = parameters.disabledTrackTypes
            // Each group shows only its id, joined with the default ", " separator.
            val sortedOverridesStr = if (sortedOverrides.isEmpty()) "None" else sortedOverrides.joinToString {
                "${it.id}"
            }

            val disabledTypesStr = if (disabledTypes.isEmpty()) "None" else disabledTypes.joinToString(
                transform = {
                    when (it) {
                        C.TRACK_TYPE_VIDEO -> "TRACK_TYPE_VIDEO"
                        C.TRACK_TYPE_AUDIO -> "TRACK_TYPE_AUDIO"
                        C.TRACK_TYPE_TEXT -> "TRACK_TYPE_TEXT"
                        C.TRACK_TYPE_IMAGE -> "TRACK_TYPE_IMAGE"
                        C.TRACK_TYPE_METADATA -> "TRACK_TYPE_METADATA"
                        C.TRACK_TYPE_CAMERA_MOTION -> "TRACK_TYPE_CAMERA_MOTION"
                        C.TRACK_TYPE_NONE -> "TRACK_TYPE_NONE"
                        C.TRACK_TYPE_DEFAULT -> "TRACK_TYPE_AUDIO"
                        C.TRACK_TYPE_UNKNOWN -> "TRACK_TYPE_UNKNOWN"
                        else -> "TRACK_TYPE_UNKNOWN"
                    }
                }
            )

            // trimIndent drops the trailing whitespace-only line, leaving one line such as
            // "overrides = None, disabled = None" when nothing is overridden or disabled.
            return """overrides = $sortedOverridesStr, disabled = $disabledTypesStr
            """.trimIndent()
        }

        // Lists audio and text formats per track type, selected ones first, each part sorted by language.
        private fun tracksToString(tracks: Tracks): String {
            val groups = tracks.groups
            if (groups.isEmpty()) return "No tracks"

            // The combined list is sorted by language alone; because sortedBy is stable, selected
            // formats precede unselected ones only among equal languages, and formats with a null
            // language sort first.
            val formatsByType = groups
                .groupBy { it.mediaTrackGroup.type }
                .mapValues { (_, typeGroups) ->
                    val (selected, notSelected) = typeGroups.partition { it.isSelected }
                    val selectedFormats = selected.flatMap { it.formats }
                    val notSelectedFormats = notSelected.flatMap { it.formats }
                    (selectedFormats.map { true to it } + notSelectedFormats.map { false to it })
                        .sortedBy { it.second.language }
                }

            // The leading newline starts the listing on the line after "onTracksChanged:"; only
            // audio and text are printed, so tracks with neither return just "\n".
            val builder = StringBuilder("\n")
            formatsByType[C.TRACK_TYPE_AUDIO]?.let {
                if (it.isNotEmpty()) appendFormats(builder, "Audio", it)
            }
            formatsByType[C.TRACK_TYPE_TEXT]?.let {
                if (it.isNotEmpty()) appendFormats(builder, "Text", it)
            }
            return builder.toString()
        }

        private fun appendFormats(
            builder: StringBuilder,
            title: String,
            formats: List<Pair<Boolean, Format>>,
        ) {
            builder.append("\t$title:")
            for ((selected, format) in formats) {
                builder.append("\n")
                // a check mark flags the selected formats
                builder.append((if (selected) "\u2714\ufe0e" else "").padStart(4, ' '))
                builder.append(' ')
                // A format without a label prints only its language and id.
                format.label?.let { label ->
                    builder.append(label)
                    builder.append(' ')
                }
                // A null language or id is appended as the text "null".
                builder.append(format.language)
                builder.append(" id=\"")
                builder.append(format.id)
                builder.append('"')
            }
            // Closes the section so a following "Text:" block starts on its own line.
            builder.append('\n')
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any value outside the four known states is logged as "UNKNOWN" rather than failing.
        val state = when (playbackState) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> "UNKNOWN"
        }
        tag.logd("onPlaybackStateChanged = $state")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        tag.logd("onIsPlayingChanged = $isPlaying")
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // If the item or its local configuration is null, the log shows "media = null".
        val mediaStr = mediaItem?.localConfiguration?.uri
        val reasonStr = when (reason) {
            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "REASON_AUTO"
            Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "REASON_PLAYLIST_CHANGED"
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "REASON_REPEAT"
            Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "REASON_SEEK"
            else -> "Unknown"
        }
        // trimIndent strips the smallest common indent, so "reason" keeps 23 extra spaces, the
        // length of "onMediaItemTransition: ", and lines up under "media".
        tag.logd(
            """
            onMediaItemTransition: media = $mediaStr
                                   reason = $reasonStr
                                   """.trimIndent()
        )
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val reasonStr = when (reason) {
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "REASON_AUDIO_BECOMING_NOISY"
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "REASON_AUDIO_FOCUS_LOSS"
            Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "REASON_END_OF_MEDIA_ITEM"
            Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "REASON_REMOTE"
            Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "REASON_USER_REQUEST"
            else -> "Unknown"
        }
        tag.logd(
            """
            onPlayWhenReadyChanged(playWhenReady = $playWhenReady, reason = $reasonStr)
            """.trimIndent()
        )
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val reasonStr = when (reason) {
            Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED -> "PLAYLIST_CHANGED"
            Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE -> "SOURCE_UPDATE"
            else -> "Unknown"
        }
        // One Window is reused, and getWindow overwrites its fields on each iteration.
        val window = Timeline.Window()
        val timelineStr = (0..<timeline.windowCount).fold("") { acc, index ->
            timeline.getWindow(index, window)
            val uid = window.uid
            val live = if (window.isDynamic) "LIVE" else "VOD"
            // For example durationUs 90_000_000 becomes 90_000 ms, which a Duration prints as "1m
            // 30s".
            val duration = Util.usToMs(window.durationUs).toDuration(DurationUnit.MILLISECONDS)
            return@fold "$acc #$index $uid $live\n\tduration = $duration\n"
        }

        // With zero windows the fold yields "", giving "timeline: 0  reason = ...".
        tag.logd(
            "onTimelineChanged: timeline: ${timeline.windowCount} $timelineStr reason = $reasonStr"
        )
    }

    override fun onTracksChanged(tracks: Tracks) {
        tag.logd("onTracksChanged:" + tracksToString(tracks))
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // Width is padded on the left and height on the right, so 64 x 48 logs as " 64 x 48 ".
        tag.logd(
            """
            onSurfaceSizeChanged(${width.toString().padStart(3)} x ${height.toString().padEnd(3)})
            """.trimIndent()
        )
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        tag.logd(
            "onVideoSizeChanged(${videoSize.width.toString().padStart(3)} x " +
                    "${videoSize.height.toString().padEnd(3)}, " +
                    "aspectRatio = ${videoSize.width.toFloat() / videoSize.height})"
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        // The exception is passed as the throwable, so its stack trace is logged with the error
        // code name.
        Log.e(tag,"onPlayerError: ${error.errorCodeName}", error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // A null error logs an empty code name and no throwable.
        Log.e(tag,"onPlayerErrorChanged: ${error?.errorCodeName ?: ""}", error)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        tag.logd("onTrackSelectionParametersChanged: parameters = " +
                trackParametersToString(parameters)
        )
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // Read once here, these groups feed both the empty and the non-empty branch.
        val currentTracks = player.currentTracks.groups
        // With no flags set, the full group list is logged through its toString.
        if (events.size() == 0) {
            tag.logd(
                "onEvents: empty, currentTracks = $currentTracks"
            )
        } else {
            // Each set flag is mapped to its name in the order Events reports them; unrecognised
            // flags become "UNKNOWN".
            val eventsStr = (0..<events.size()).map { events[it] }.fold(
                listOf<String>()
            ) { result, event ->
                result + when (event) {
                    Player.EVENT_TIMELINE_CHANGED -> "EVENT_TIMELINE_CHANGED"
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> "EVENT_MEDIA_ITEM_TRANSITION"
                    Player.EVENT_TRACKS_CHANGED -> "EVENT_TRACKS_CHANGED"
                    Player.EVENT_IS_LOADING_CHANGED -> "EVENT_IS_LOADING_CHANGED"
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> "EVENT_PLAYBACK_STATE_CHANGED"
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> "EVENT_PLAY_WHEN_READY_CHANGED"
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> "EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED"
                    Player.EVENT_IS_PLAYING_CHANGED -> "EVENT_IS_PLAYING_CHANGED"
                    Player.EVENT_REPEAT_MODE_CHANGED -> "EVENT_REPEAT_MODE_CHANGED"
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> "EVENT_SHUFFLE_MODE_ENABLED_CHANGED"
                    Player.EVENT_PLAYER_ERROR -> "EVENT_PLAYER_ERROR"
                    Player.EVENT_POSITION_DISCONTINUITY -> "EVENT_POSITION_DISCONTINUITY"
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> "EVENT_PLAYBACK_PARAMETERS_CHANGED"
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> "EVENT_AVAILABLE_COMMANDS_CHANGED"
                    Player.EVENT_MEDIA_METADATA_CHANGED -> "EVENT_MEDIA_METADATA_CHANGED"
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> "EVENT_PLAYLIST_METADATA_CHANGED"
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> "EVENT_SEEK_BACK_INCREMENT_CHANGED"
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> "EVENT_SEEK_FORWARD_INCREMENT_CHANGED"
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> "EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED"
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> "EVENT_TRACK_SELECTION_PARAMETERS_CHANGED"
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> "EVENT_AUDIO_ATTRIBUTES_CHANGED"
                    Player.EVENT_AUDIO_SESSION_ID -> "EVENT_AUDIO_SESSION_ID"
                    Player.EVENT_VOLUME_CHANGED -> "EVENT_VOLUME_CHANGED"
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> "EVENT_SKIP_SILENCE_ENABLED_CHANGED"
                    Player.EVENT_SURFACE_SIZE_CHANGED -> "EVENT_SURFACE_SIZE_CHANGED"
                    Player.EVENT_VIDEO_SIZE_CHANGED -> "EVENT_VIDEO_SIZE_CHANGED"
                    Player.EVENT_RENDERED_FIRST_FRAME -> "EVENT_RENDERED_FIRST_FRAME"
                    Player.EVENT_CUES -> "EVENT_CUES"
                    Player.EVENT_METADATA -> "EVENT_METADATA"
                    Player.EVENT_DEVICE_INFO_CHANGED -> "EVENT_DEVICE_INFO_CHANGED"
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> "EVENT_DEVICE_VOLUME_CHANGED"
                    else -> "UNKNOWN"
                }
            }
            // In this branch only the number of track groups is logged, not their contents.
            tag.logd(
                "onEvents: ${eventsStr.joinToString()}, currentTracks = ${currentTracks.size} items"
            )
        }

        // Logged on every call regardless of the branch taken above.
        tag.logd(
            "onEvents: isLive = ${player.isCurrentMediaItemLive}, " +
                    "isYetLive = ${player.isCurrentMediaItemDynamic}"
        )
    }
}
