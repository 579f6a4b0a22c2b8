/*
 * Starts playback and, when the item resumes from saved progress, waits until the player knows the
 * media's duration and hands it to the view model. Player events arrive through a callback flow,
 * each batch is logged by name, and the first event with a positive duration is stored through
 * assignDuration. Only a duration new to the view model turns on the preferred captions through
 * initializeActiveCaptions. The listener is removed once that first event is taken, so the call
 * suspends only until the duration is known.
 */
package com.app.tortanex.ui.player

import androidx.media3.common.Player
import com.app.tortanex.common.util.logd
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlin.time.Duration.Companion.milliseconds

class StartPlayback(
    private val player: Player,
    private val viewModel: PlayerViewModel
)
{
    suspend operator fun invoke()
    {
        // Prepare and request play first, so loading and playback go ahead while the code below
        // waits for the duration.
        player.prepare()
        player.playWhenReady = true
        val playbackProgress = viewModel.productAction.playbackProgress
        // Only an item with saved progress above zero waits for its duration here; otherwise the
        // call returns at once and neither the duration nor the captions are set.
        if (playbackProgress.progress.compareTo(0f) > 0)
        {
            val events = callbackFlow()
            {
                val listener = object : Player.Listener
                {
                    override fun onEvents (player : Player, events : Player.Events)
                    {
                        // trySend does not suspend inside the player callback; if the flow's
                        // buffer is full, that batch is dropped.
                        trySend(player to events)
                    }
                }
                player.addListener(listener)

                // Runs when the collector stops, which take(1) causes after the first match, so
                // the listener does not outlive this call.
                awaitClose{ player.removeListener(listener) }
            }
            events
                .onEach()
                {
                    val player = it.first
                    val flags = it.second

                    // Names each flag found in EVENTS; a flag missing from EVENTS gets no name but
                    // is still counted by flags.size().
                    val names = buildList() {
                        EVENTS.forEach()
                            { index, str -> flags.contains(index).takeIf{ it }?.let{ add(str) } }
                    }
                    logd(
                        "PlayerVM",
                        "onEvents: " + names.joinToString("\n", "\n") + "\n" +
                            flags.size() + " events, duration = " + player.duration
                    )
                }
                // Wait for the first event after which the player knows the media duration
                .filter { player.duration > 0 }
                .take(1)
                .collect()
                {
                    with(viewModel)
                    {
                        // For a 90-second item this gives DurationMs(90000); a value that is not
                        // positive becomes null, and assignDuration then returns false.
                        val duration = it.first.duration.takeIf { p -> p > 0 }?.let { DurationMs(it) }
                        // Captions are chosen only when the duration changed, so a repeated call
                        // with the same duration leaves the user's subtitle choice alone.
                        if (assignDuration(duration)) initializeActiveCaptions()
                    }
                }
        }
    }

    private companion object
    {
        // Maps media3 event flag constants to readable names, used only for the log line above.
        val EVENTS = buildMap()
        {
            put(Player.EVENT_TIMELINE_CHANGED, "TIMELINE_CHANGED")
            put(Player.EVENT_MEDIA_ITEM_TRANSITION, "MEDIA_ITEM_TRANSITION")
            put(Player.EVENT_TRACKS_CHANGED, "TRACKS_CHANGED")
            put(Player.EVENT_IS_LOADING_CHANGED, "IS_LOADING_CHANGED")
            put(Player.EVENT_PLAYBACK_STATE_CHANGED, "PLAYBACK_STATE_CHANGED")
            put(Player.EVENT_PLAY_WHEN_READY_CHANGED, "PLAY_WHEN_READY_CHANGED")
            put(Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED, "PLAYBACK_SUPPRESSION_REASON_CHANGED")
            put(Player.EVENT_IS_PLAYING_CHANGED, "IS_PLAYING_CHANGED")
            put(Player.EVENT_REPEAT_MODE_CHANGED, "REPEAT_MODE_CHANGED")
            put(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED, "SHUFFLE_MODE_ENABLED_CHANGED")
            put(Player.EVENT_PLAYER_ERROR, "PLAYER_ERROR")
            put(Player.EVENT_POSITION_DISCONTINUITY, "POSITION_DISCONTINUITY")
            put(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED, "PLAYBACK_PARAMETERS_CHANGED")
            put(Player.EVENT_AVAILABLE_COMMANDS_CHANGED, "AVAILABLE_COMMANDS_CHANGED")
            put(Player.EVENT_MEDIA_METADATA_CHANGED, "MEDIA_METADATA_CHANGED")
            put(Player.EVENT_PLAYLIST_METADATA_CHANGED, "PLAYLIST_METADATA_CHANGED")
            put(Player.EVENT_SEEK_BACK_INCREMENT_CHANGED, "SEEK_BACK_INCREMENT_CHANGED")
            put(Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED, "SEEK_FORWARD_INCREMENT_CHANGED")
            put(Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED, "MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED")
            put(Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED, "TRACK_SELECTION_PARAMETERS_CHANGED")
            put(Player.EVENT_AUDIO_ATTRIBUTES_CHANGED, "AUDIO_ATTRIBUTES_CHANGED")
            put(Player.EVENT_AUDIO_SESSION_ID, "AUDIO_SESSION_ID")
            put(Player.EVENT_VOLUME_CHANGED, "VOLUME_CHANGED")
            put(Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED, "SKIP_SILENCE_ENABLED_CHANGED")
            put(Player.EVENT_SURFACE_SIZE_CHANGED, "SURFACE_SIZE_CHANGED")
            put(Player.EVENT_VIDEO_SIZE_CHANGED, "VIDEO_SIZE_CHANGED")
            put(Player.EVENT_RENDERED_FIRST_FRAME, "RENDERED_FIRST_FRAME")
            put(Player.EVENT_CUES, "CUES")
            put(Player.EVENT_METADATA, "METADATA")
            put(Player.EVENT_DEVICE_INFO_CHANGED, "DEVICE_INFO_CHANGED")
            put(Player.EVENT_DEVICE_VOLUME_CHANGED, "DEVICE_VOLUME_CHANGED")
        }
    }
}

/** A media duration in milliseconds, as the player reports it. */
@JvmInline
value class DurationMs(val value: Long)

/** Takes the duration the player found; true when it is new to the view model. */
fun PlayerViewModel.assignDuration(durationMs: DurationMs?): Boolean {
    /**
     * A null duration changes nothing and reports false.
     */
    val known = TimelineDuration.Duration((durationMs ?: return false).value.milliseconds)
    /**
     * Equal durations report false; for example, 90000 ms already stored means no caption reset.
     */
    if (duration.value == known) return false
    duration.value = known
    return true
}

/** Turns on the subtitles in the language the item was opened with, if there are any. */
fun PlayerViewModel.initializeActiveCaptions() {
    // Without a preferred language the subtitle selection stays as it is.
    val language = productAction.preferredLanguage ?: return
    // Picks the subtitle whose id equals the language; if none matches, the selection is
    // unchanged.
    subtitles.value.firstOrNull { it.id == language }?.let { selectedSubtitle.value = it }
}
