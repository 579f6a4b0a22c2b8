/*
 * Holds one snapshot of everything the player screen renders: play state, timeline, audio,
 * livestream and subtitle choices, speed and quality settings, and window, cast and sharing flags.
 * Every field is a val, so any change needs a new instance. A few convenience values are computed
 * in the body from the constructor values. Two ready-made instances give a starting state and a
 * preview state.
 */
package com.app.tortanex.ui.player

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.player.cast.CastState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import okhttp3.internal.toHexString

/**
 * Immutable UI state for the player.
 */
@Immutable
data class PlayerUiState(
    val playPauseState: PlayPause,
    val timeline: Timeline,
    val audioTracks: ImmutableList<AudioTrack>,
    val selectedAudioTrack: AudioTrack?,
    val livestreams: ImmutableList<AudioTrack>,
    val selectedLivestream: AudioTrack?,
    val subtitles: ImmutableList<Subtitle>,
    val selectedSubtitle: Subtitle,
    val playbackSpeedState: PlaybackSpeedState,
    val playbackQualityState: PlaybackQualityState,
    val controlsVisible: Boolean,
    val isFullscreen: Boolean,
    val isInPictureInPicture: Boolean,
    val castState: CastState,
    val isAudioOnly: Boolean,
    val showAsLiveInterpretations: Boolean,
    val canShare: Boolean,
) {

    /**
     * Runs on every construction, including each copy(). The logged value is the data-class hash
     * over all constructor fields, so two equal states log the same hash.
     */
    init {
        logd("PlayerUiState", "newInstance @${hashCode().toHexString()}}")
    }

    /**
     * True only when playback is Ready and the content is not audio-only. It is declared in the
     * body, so it takes no part in equals, hashCode or copy. It reads only plain vals, so its
     * value stays fixed for this instance.
     */
    val showThumbnail by derivedStateOf { playPauseState == PlayPause.Ready && !isAudioOnly }

    /**
     * These three are read out of the nested speed and quality states once, at construction.
     * Because copy() builds a new instance, they follow whichever state object was passed in.
     */
    val playbackSpeed = playbackSpeedState.speed
    val playbackQuality = playbackQualityState.quality
    val qualityOptions = playbackQualityState.options

    companion object {
        /**
         * Starting state: nothing playing, empty lists with no selection, default speed and
         * quality, and controls shown. Preview below differs only in its timeline, audio tracks
         * and subtitles.
         */
        val Empty = PlayerUiState(
            playPauseState = PlayPause.None,
            timeline = Timeline.Empty,
            audioTracks = persistentListOf(),
            selectedAudioTrack = null,
            livestreams = persistentListOf(),
            selectedLivestream = null,
            subtitles = persistentListOf(),
            selectedSubtitle = Subtitle.None,
            playbackSpeedState = PlaybackSpeedState(
                speed = PlaybackSpeed.DefaultSpeed,
                options = PlaybackSpeed.DefaultSpeedOptions
            ),
            playbackQualityState = PlaybackQualityState(
                quality = PlaybackQuality.DefaultQuality,
                options = PlaybackQuality.DefaultQualityList
            ),
            controlsVisible = true,
            isFullscreen = false,
            isInPictureInPicture = false,
            castState = CastState(1),
            isAudioOnly = false,
            showAsLiveInterpretations = false,
            canShare = true,
        )

        /** Preview instance with test data. */
        val Preview = PlayerUiState(
            playPauseState = PlayPause.None,
            timeline = Timeline.Preview,
            audioTracks = PreviewDefaults.AudioTracks.toImmutableList(),
            selectedAudioTrack = null,
            livestreams = persistentListOf(),
            selectedLivestream = null,
            subtitles = PreviewDefaults.Subtitles.toImmutableList(),
            selectedSubtitle = Subtitle.None,
            playbackSpeedState = PlaybackSpeedState(
                speed = PlaybackSpeed.DefaultSpeed,
                options = PlaybackSpeed.DefaultSpeedOptions
            ),
            playbackQualityState = PlaybackQualityState(
                quality = PlaybackQuality.DefaultQuality,
                options = PlaybackQuality.DefaultQualityList
            ),
            controlsVisible = true,
            isFullscreen = false,
            isInPictureInPicture = false,
            castState = CastState(1),
            isAudioOnly = false,
            showAsLiveInterpretations = false,
            canShare = true,
        )
    }
}
