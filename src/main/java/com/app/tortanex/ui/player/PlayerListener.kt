/*
 * Keeps a player view model's state flows in step with a Media3 player. onEvents is the main
 * entry: each batch of player events is checked by event type, and the matching part refreshes
 * play/pause, seekability, live flags, duration, playback speed, audio and subtitle lists and the
 * video quality options. onVideoSizeChanged writes the decoded size into the Auto quality.
 * onPlayerError turns error codes into user messages. updateProgress publishes the position and
 * then schedules itself again through updateJob, so there is at most one pending progress job, and
 * it stops when playback ends or goes idle.
 */
package com.app.tortanex.ui.player

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds

class PlayerListener(
    private val model: PlayerViewModel,
    private val context: Context
) : Player.Listener {

    /**
     * Lower and upper bounds in milliseconds for the delay between progress updates while playing;
     * the upper one is also the fixed poll interval while paused.
     */
    val MIN_UPDATE_INTERVAL_MS = 200L
    val MAX_UPDATE_INTERVAL_MS = 1000L

    /**
     * The pending self-rescheduling progress job; updateProgress cancels it before launching the
     * next one, so only one loop runs at a time.
     */
    var updateJob: Job? = null

    /**
     * Returns the track information for all supported tracks of the given type, skipping forced
     * tracks.
     *
     * @param tracks The tracks of the player.
     * @param trackType The type of the tracks to be collected.
     * @return The matching tracks in the order of their groups.
     */
    fun gatherSupportedTrackInfosOfType(tracks: Tracks, trackType: Int): ArrayList<TrackInformation> {
        // A new name provider is built on each call from the context's resources, so track names
        // follow the current locale.
        var trackLanguageNameProvider = TrackLanguageNameProvider(context.resources)
        val supportedTrackInfos = ArrayList<TrackInformation>()
        for (groupIndex in tracks.groups.indices) {
            val trackGroup: Tracks.Group = tracks.groups[groupIndex]
            if (trackGroup.type == trackType) {
                for (trackIndex in 0 until trackGroup.length) {
                    // Unsupported tracks are dropped, so trackIndex values in the result can skip
                    // numbers within a group.
                    if (trackGroup.isTrackSupported(trackIndex)) {
                        val format: Format = trackGroup.getTrackFormat(trackIndex)
                        // Forced tracks are left out of the list.
                        if ((format.selectionFlags and C.SELECTION_FLAG_FORCED) != 0) {
                            continue
                        }
                        val trackName: String = trackLanguageNameProvider.getTrackName(format)
                        // Each entry keeps the whole Tracks object plus group and track indices,
                        // so a later selection can point back at the exact track.
                        supportedTrackInfos.add(
                            TrackInformation(
                                tracks = tracks,
                                trackGroupIndex = groupIndex,
                                trackIndex = trackIndex,
                                trackName = trackName,
                                language = format.language.orEmpty(),
                                isSelected = trackGroup.isTrackSelected(trackIndex)
                            )
                        )
                    }
                }
            }
        }
        return supportedTrackInfos
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // Play/pause is only re-derived when playback state or playWhenReady changed in this
        // batch.
        val playBackChangedStates = intArrayOf(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)
        if (events.containsAny(*playBackChangedStates)) {
            // Ended, idle, or not wanting to play all count as Pause, even if the player still has
            // buffered media.
            if (player.playbackState == Player.STATE_ENDED || player.playbackState == Player.STATE_IDLE || !player.playWhenReady) {
                model.playPauseState.update { PlayPause.Pause }
            } else {
                model.playPauseState.update { PlayPause.Play }
            }
            if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_BUFFERING) {
            }
        }

        // Any play-state change restarts the progress loop, which cancels the old job and picks
        // the delay for the new state.
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
            updateProgress()
        }
        // Timeline updated.
        if (events.containsAny(Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED)) {
            // The player is read from the model rather than the callback argument; if the model
            // holds none, this block does nothing.
            val player = model._player.value
            if (player != null) {
                val timeline = player.value.currentTimeline
                // An empty timeline means no media or a placeholder, so seeking is turned off and
                // isLive is left unchanged.
                if (timeline.isEmpty) {
                    model.isSeekable.update { false }
                } else {
                    val isSeekable =
                        player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
                    val window = Timeline.Window()
                    // getWindow fills the reused Window for the current item so its live flag can
                    // be read.
                    timeline.getWindow(player.value.currentMediaItemIndex, window)
                    val isLive = window.isLive

                    model.isSeekable.update { isSeekable }
                    model.isLive.update { isLive }
                }
            }
        }

        // Duration updated
        if (events.containsAny(Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED)) {
            val player = model._player.value
            if (player != null) {
                val timeline = player.value.currentTimeline
                // Maps the window duration to TimelineDuration; for example durationUs 90,000,000
                // becomes 90,000 ms, that is 90 seconds, while the two C sentinels keep their own
                // states.
                val durationInfo: TimelineDuration = if (timeline.isEmpty) {
                    // Timeline is empty; playing placeholder or no media, status unknown.
                    TimelineDuration.Unset
                } else {
                    val mediaItemIndex = player.value.currentMediaItemIndex
                    val window = Timeline.Window()
                    timeline.getWindow(mediaItemIndex, window)
                    when (window.durationUs) {
                        C.TIME_UNSET -> {
                            TimelineDuration.Unset
                        }
                        C.TIME_END_OF_SOURCE -> {
                            TimelineDuration.EndOfSource
                        }
                        else -> {
                            TimelineDuration.Duration(
                                Util.usToMs(window.durationUs).milliseconds
                            )
                        }
                    }
                }

                model.duration.update { durationInfo }

                // Live
                if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
                    val isLive = player.value.isCurrentMediaItemLive
                    // An item that is live but no longer dynamic counts as a finished livestream.
                    val isInactiveLive = isLive && !player.value.isCurrentMediaItemDynamic
                    model.isLive.update { isLive }
                    model.hasLivestreamEnded.update { isInactiveLive }
                }
            }
        }

        // Show the controls once playback has ended
        val visibilityStates = intArrayOf(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)
        // Both events must be in the same batch and the state must be ENDED; only then are the
        // controls forced visible.
        if (visibilityStates.all { events.contains(it) } && player.playbackState == Player.STATE_ENDED) {
            model.controlsVisible.update { true }
        }

        if (events.contains(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED)) {
            val player = model._player.value
            if (player != null) {
                val params = player.value.playbackParameters

                // Picks the preset option with the smallest absolute gap to the real speed; the
                // stored state keeps the real speed but takes the nearest preset's id and label.
                var matchedSpeed = PlaybackSpeed.DefaultSpeedOptions
                    .minByOrNull { option ->
                        abs(option.speed - params.speed)
                    }

                // Null only when the preset list is empty; then the speed state is not touched.
                if (matchedSpeed != null) {
                    val updatedSpeedState = PlaybackSpeed(
                        id = matchedSpeed.id,
                        speed = params.speed,
                        label = matchedSpeed.label
                    )
                    model.playbackSpeedState.update {
                        it.copy(
                            speed = updatedSpeedState
                        )
                    }
                }
            }
        }

        val tracksChangedEvents = intArrayOf(
            Player.EVENT_TRACKS_CHANGED,
            Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED,
            Player.EVENT_VIDEO_SIZE_CHANGED
        )

        // AUDIO
        if (events.containsAny(*tracksChangedEvents) && player.isCommandAvailable(Player.COMMAND_GET_TRACKS)) {
            // Collect all changed tracks
            val mTracks = player.currentTracks
            val trackSelectionParameters = player.trackSelectionParameters
            logd(
                PlayerViewModel::class.java.simpleName,
                "updateTrackLists. trackSelectionParameters = ${PlayerInfoLogger.trackParametersToString(trackSelectionParameters)}"
            )

            // Audio tracks come in group order, with forced tracks already removed.
            val trackInformations1 = gatherSupportedTrackInfosOfType(
                mTracks, C.TRACK_TYPE_AUDIO
            )
            // A single audio track is shown under the default audio name
            val trackInformationsAudio: List<TrackInformation> =
                if (trackInformations1.size == 1) {
                    // With exactly one audio track its own name is replaced by the default audio
                    // string; with zero or several, the gathered names are kept.
                    val info = trackInformations1[0]
                    listOf(
                        TrackInformation(
                            info.tracks,
                            info.trackGroupIndex,
                            info.trackIndex,
                            context.getString(R.string.default_audio),  // the track name
                            info.language,
                            info.isSelected
                        )
                    )
                } else {
                    trackInformations1
                }


            // The map is keyed by track id in list order; if two tracks share an id, the later one
            // replaces the earlier.
            model.audiosInfoMap = trackInformationsAudio.associateTo(LinkedHashMap()) { it.getId() to AudioTrack(it.getId(), it.trackName, null) }

            // result for udpateaudiolist
            val audioTracks = trackInformationsAudio.map {
                AudioTrack(
                    id = it.getId(),
                    label = it.trackName,
                    trackUrl = null
                )
            }.toImmutableList()

            // The first selected track wins; if none is selected, or its id is not in the list,
            // selectedAudioTrack keeps its previous value.
            val selectedAudioTrack = trackInformationsAudio.firstOrNull { it.isSelected }
            val selectedAudioId = selectedAudioTrack?.getId()

            val selectedAudio = selectedAudioId?.let { id -> audioTracks.find { it.id == id } }
            // Update value if exists
            selectedAudio?.let { audio -> model.selectedAudioTrack.update { audio } }

            model.audioTracks.update { audioTracks }


            // SUBTITLE
            val trackInformationsSubtitle = gatherSupportedTrackInfosOfType(
                mTracks,
                C.TRACK_TYPE_TEXT
            )
            // Subtitle ids map to their entries in order, with the same rule for repeated ids as
            // the audio map.
            model.subtitlesInfoMap = trackInformationsSubtitle.associateTo(LinkedHashMap()) { it.getId() to Subtitle(it.getId(), it.trackName, it.isSelected) }
            val subtitles = trackInformationsSubtitle.map { info ->
                Subtitle(
                    id = info.getId(),
                    label = info.trackName,
                    selected = info.isSelected
                )
            }
            // Subtitle.None always comes first, so the list is never empty even with no text
            // tracks.
            val all = buildList {
                add(Subtitle.None)
                addAll(subtitles)
            }
            // Takes the first entry whose selected flag is set, falling back to None.
            val selected = all.firstOrNull { it.selected } ?: Subtitle.None
            model.subtitles.update { all.toImmutableList() }
            model.selectedSubtitle.update { selected }

            // Video quality
            val trackGroupStreams = mTracks.groups.find { it.type == C.TRACK_TYPE_VIDEO }
                ?: return

            // Map the video track group to qualities
            var qualities = trackGroupStreams.let {
                // Each format is paired with its index in the group, and that index later becomes
                // the quality id.
                val formats = (0 until it.length).map { i ->
                    IndexedFormat(i, it.getTrackFormat(i))
                }

                val heightToIndexedFormat = formats.groupBy { it.format.height }

                // Heights are sorted from highest to lowest, and each height's formats from lowest
                // to highest bitrate.
                heightToIndexedFormat.toSortedMap(Comparator.reverseOrder())
                    .mapValues { (_, group) -> group.sortedBy { it.format.bitrate } }
                    .mapValues { (height, groupedIndexedFormats) ->
                        if (groupedIndexedFormats.size > 1) {
                            // When several formats share a height, the bitrate is added to tell
                            // them apart; for example 3,000,000 bit/s gives "1080p (2929 kBit)" by
                            // integer division by 1024, and a bitrate of 0 or less keeps plain
                            // "1080p".
                            groupedIndexedFormats.map { (index, format) ->
                                PlaybackQuality(
                                    id = index,
                                    height = format.height,
                                    width = format.width,
                                    label = if (format.bitrate > 0) {
                                        "${height}p (${format.bitrate / 1024} kBit)"
                                    } else {
                                        "${height}p"
                                    }
                                )
                            }
                        } else {
                            // A height with a single format is labelled with just the height,
                            // whatever its bitrate.
                            groupedIndexedFormats.map { (index, format) ->
                                PlaybackQuality(
                                    id = index,
                                    height = format.height,
                                    width = format.width,
                                    label = "${height}p"
                                )
                            }
                        }
                    }
            }.values.flatten()

            if (qualities.isNotEmpty()) {
                // An override on this group's media track group means a quality was chosen by
                // hand; without one, Auto is shown.
                val hasOverride = trackSelectionParameters.overrides[trackGroupStreams.mediaTrackGroup] != null

                // Selected quality: the last selected track when overridden, otherwise Auto
                val selected = if (hasOverride) {
                    (0 until trackGroupStreams.length)
                        .lastOrNull { index -> trackGroupStreams.isTrackSelected(index) }
                        ?.let { index -> qualities.find { it.id == index } }
                } else {
                    PlaybackQuality.Auto
                }

                if (selected != null) {
                    val playbackQualityState = PlaybackQualityState(
                        quality = selected,
                        options = buildList {
                            // Auto always heads the option list, followed by the sorted qualities.
                            add(PlaybackQuality.Auto)
                            addAll(qualities)
                        }.toPersistentList()
                    )

                    model.playbackQualityState.update { playbackQualityState }
                }
            }
        }
    }

    /**
     * Errors are only turned into one user-facing message; nothing here retries or changes
     * playback.
     */
    override fun onPlayerError (error: PlaybackException) {
        loge("onPlayerError: ${error.errorCodeName}", error)
        when (error.errorCode) {
            // Both connection failure and timeout lead to the no-internet message.
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT-> {
                model.errorEmitter.submit(context.getString(R.string.fui_no_internet))
            }
            in PlaybackException.ERROR_CODE_DECODER_INIT_FAILED..PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED -> {
                model.errorEmitter.submit(context.getString(R.string.player_error_restart_app))
            }
            in PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED..PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED -> {
                model.errorEmitter.submit(context.getString(R.string.error_playing_audio))
            }
            in PlaybackException.ERROR_CODE_DRM_UNSPECIFIED..PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> {
                model.errorEmitter.submit(context.getString(R.string.unknown_error_check_subscription))
            }
            else -> {
                model.errorEmitter.submit(context.getString(R.string.unknown_error_try_again))
            }
        }
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        // Empty metadata is logged as "empty" instead of its full string form.
        logd("VideoPlayer", "onPlaylistMetadataChanged = ${if (mediaMetadata == MediaMetadata.EMPTY) "empty" else mediaMetadata.toString()}")
    }

    /**
     * Only logs the move with a readable reason; state updates for discontinuities happen in
     * onEvents.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Reasons not listed below are logged as UNKNOWN.
        var reasonStr = "UNKNOWN"
        when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> reasonStr= "AUTO_TRANSITION"
            Player.DISCONTINUITY_REASON_SEEK -> reasonStr= "SEEK"
            Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> reasonStr= "SEEK_ADJUSTMENT"
            Player.DISCONTINUITY_REASON_SKIP -> reasonStr= "SKIP"
            Player.DISCONTINUITY_REASON_REMOVE -> reasonStr= "REMOVE"
            Player.DISCONTINUITY_REASON_INTERNAL -> reasonStr= "INTERNAL"
        }
        logd("PlayerVM", "onPositionDiscontinuity(${oldPosition.positionMs.milliseconds} -> ${newPosition.positionMs.milliseconds}), reason = $reasonStr")

    }

    /**
     * Only while Auto is the current quality are the real decoded width and height copied into it,
     * so the Auto entry can show the resolution in use.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val currentState = model.playbackQualityState.value
        val currentQuality = currentState.quality
        if (currentQuality.id == PlaybackQuality.Auto.id) {
            // Update resolution text
            val updatedQuality = currentQuality.copy(height = videoSize.height, width = videoSize.width)

            // The Auto entry in the options list is swapped too, so the selection and the list
            // stay equal; if Auto is missing, nothing is updated.
            val idx = currentState.options.indexOfFirst { it.id == PlaybackQuality.Auto.id }
            if (idx >= 0) {
                val options = currentState.options.set(idx, updatedQuality)
                model.playbackQualityState.update { PlaybackQualityState(updatedQuality, options) }
            }
        }
    }

    @MainThread
    fun updateProgress() {
        // With no player in the model the loop stops, because no new job is scheduled.
        val player = model._player.value?.value ?: return

        val clampedPosition =
            player.contentPosition
                .milliseconds
        val clampedBufferedPosition =
            player.contentBufferedPosition
                .milliseconds

        logd("PlayerVM", "updateProgress = ${clampedPosition}")
        // The position goes to both the UI progress and the playback progress flows.
        model.uiProgress.value = clampedPosition
        model.playbackProgress.value = clampedPosition

        // Cancel any pending progress epoch
        updateJob?.cancel()

        val playbackState = player.playbackState
        when {
            player.isPlaying -> {
                val playbackSpeed = player.playbackParameters.speed
                val currentTimeMs = clampedPosition.inWholeMilliseconds
                // Aims the next tick at the next whole second of media time; for example at 12,300
                // ms this gives 700 ms.
                val timeUntilNextOneSecInterval = 1000 - (currentTimeMs % 1000)
                val delayUntilNextSecond = MAX_UPDATE_INTERVAL_MS.coerceAtMost(timeUntilNextOneSecInterval)
                // The wait is divided by speed because media time runs faster than wall time: 700
                // ms at 2.0x becomes 350 ms, and at 0.5x 1,400 ms, which is then cut to 1,000.
                val delayUntilNextFrame =
                    if (playbackSpeed > 0f) (delayUntilNextSecond / playbackSpeed).toLong() else MAX_UPDATE_INTERVAL_MS
                val constrainedDelay =
                    delayUntilNextFrame.coerceIn(MIN_UPDATE_INTERVAL_MS, MAX_UPDATE_INTERVAL_MS)

                // Runs on the main thread in the view model's scope, as the annotation on this
                // method needs, and stops when that scope is cleared.
                updateJob = model.viewModelScope.launch(context = Dispatchers.Main) {
                    delay(constrainedDelay)
                    updateProgress()
                }
            }
            // Ended or idle: no new job, so the loop stops until an event calls updateProgress
            // again.
            playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE -> {
                // Do nothing
            }
            else -> {
                // Player is paused
                updateJob = model.viewModelScope.launch(context = Dispatchers.Main) {
                    delay(MAX_UPDATE_INTERVAL_MS)
                    updateProgress()
                }
            }
        }
    }
}
