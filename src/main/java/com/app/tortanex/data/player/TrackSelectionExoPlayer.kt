/*
 * Wraps an ExoPlayer so it can serve as a TrackSelectionPlayer, forwarding nearly every Player
 * call unchanged and adding one feature: restoring saved track choices by language.
 * restoreTrackSelectionParameters reads the first audio and subtitle language named in saved
 * overrides. applyTrackSelectionOverrides then rebuilds those overrides against the groups the
 * player currently has. When the player has no track groups yet, a one-shot listener defers that
 * step until the first non-empty track update. The wrapper holds no field besides exoPlayer, so
 * all playback state, listeners and parameters live in the wrapped player.
 */
package com.app.tortanex.data.player

import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer

/**
 * The explicit overrides below take precedence over the `by exoPlayer` delegation, and any Player
 * member not overridden here still reaches exoPlayer through it. exoPlayer is public, so callers
 * can also reach the wrapped player directly and skip this class.
 */
class TrackSelectionExoPlayer  constructor(val exoPlayer: ExoPlayer): TrackSelectionPlayer, Player by exoPlayer {

    /**
     * Listeners are registered on the wrapped player itself, so the one-shot listener added in
     * restoreTrackSelectionParameters is notified by exoPlayer and removed from it again.
     */
    override fun addListener(listener: Player.Listener) {
        exoPlayer.addListener(listener)
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        exoPlayer.addMediaItems(mediaItems)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        exoPlayer.addMediaItems(index, mediaItems)
    }

    /**
     * Answers true on its own instead of asking exoPlayer, so this wrapper always reports that it
     * may be advertised in a session.
     */
    override fun canAdvertiseSession(): Boolean {
        return true
    }

    override fun clearMediaItems() {
        exoPlayer.clearMediaItems()
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        exoPlayer.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        exoPlayer.clearVideoTextureView(textureView)
    }

    override fun decreaseDeviceVolume() {
        exoPlayer.decreaseDeviceVolume()
    }

    override fun decreaseDeviceVolume(flags: Int) {
        exoPlayer.decreaseDeviceVolume(flags)
    }

    /**
     * ExoPlayer is meant to be used from this looper, so the deferred onTracksChanged callback
     * below runs there too.
     */
    override fun getApplicationLooper(): Looper {
        return exoPlayer.applicationLooper
    }

    override fun getAudioAttributes(): AudioAttributes {
        return exoPlayer.audioAttributes
    }

    override fun getAvailableCommands(): Player.Commands {
        return exoPlayer.availableCommands
    }

    override fun getBufferedPercentage(): Int {
        return exoPlayer.bufferedPercentage
    }

    override fun getBufferedPosition(): Long {
        return exoPlayer.bufferedPosition
    }

    override fun getContentBufferedPosition(): Long {
        return exoPlayer.contentBufferedPosition
    }

    override fun getContentDuration(): Long {
        return exoPlayer.contentDuration
    }

    override fun getContentPosition(): Long {
        return exoPlayer.contentPosition
    }

    override fun getCurrentAdGroupIndex(): Int {
        return exoPlayer.currentAdGroupIndex
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return exoPlayer.currentAdIndexInAdGroup
    }

    override fun getCurrentCues(): CueGroup {
        return exoPlayer.currentCues
    }

    override fun getCurrentLiveOffset(): Long {
        return exoPlayer.currentLiveOffset
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return exoPlayer.currentMediaItem
    }

    override fun getCurrentMediaItemIndex(): Int {
        return exoPlayer.currentMediaItemIndex
    }

    override fun getCurrentPeriodIndex(): Int {
        return exoPlayer.currentPeriodIndex
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }

    override fun getCurrentTimeline(): Timeline {
        return exoPlayer.currentTimeline
    }

    /**
     * restoreTrackSelectionParameters reads this to decide whether it can apply overrides at once
     * or must wait. An empty group list means no tracks are known yet.
     */
    override fun getCurrentTracks(): Tracks {
        return exoPlayer.currentTracks
    }

    override fun getDeviceInfo(): DeviceInfo {
        return exoPlayer.deviceInfo
    }

    override fun getDeviceVolume(): Int {
        return exoPlayer.deviceVolume
    }

    override fun getDuration(): Long {
        return exoPlayer.duration
    }

    override fun getMaxSeekToPreviousPosition(): Long {
        return exoPlayer.maxSeekToPreviousPosition
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        return exoPlayer.getMediaItemAt(index)
    }

    override fun getMediaItemCount(): Int {
        return exoPlayer.mediaItemCount
    }

    override fun getMediaMetadata(): MediaMetadata {
        return exoPlayer.mediaMetadata
    }

    override fun getPlayWhenReady(): Boolean {
        return exoPlayer.playWhenReady
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return exoPlayer.playbackParameters
    }

    override fun getPlaybackState(): Int {
        return exoPlayer.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return exoPlayer.playbackSuppressionReason
    }

    override fun getPlayerError(): PlaybackException? {
        return exoPlayer.playerError
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        return exoPlayer.playlistMetadata
    }

    override fun getRepeatMode(): Int {
        return exoPlayer.repeatMode
    }

    override fun getSeekBackIncrement(): Long {
        return exoPlayer.seekBackIncrement
    }

    override fun getSeekForwardIncrement(): Long {
        return exoPlayer.seekForwardIncrement
    }

    override fun getShuffleModeEnabled(): Boolean {
        return exoPlayer.shuffleModeEnabled
    }

    override fun getTotalBufferedDuration(): Long {
        return exoPlayer.totalBufferedDuration
    }

    /**
     * Returns whatever was last applied, including parameters rebuilt by
     * applyTrackSelectionOverrides, not the raw values passed to restoreTrackSelectionParameters.
     */
    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return exoPlayer.trackSelectionParameters
    }

    override fun getVideoSize(): VideoSize {
        return exoPlayer.videoSize
    }

    override fun getVolume(): Float {
        return exoPlayer.volume
    }

    override fun hasNextMediaItem(): Boolean {
        return exoPlayer.hasNextMediaItem()
    }

    override fun hasPreviousMediaItem(): Boolean {
        return exoPlayer.hasPreviousMediaItem()
    }

    override fun increaseDeviceVolume() {
        exoPlayer.increaseDeviceVolume()
    }

    override fun increaseDeviceVolume(flags: Int) {
        exoPlayer.increaseDeviceVolume(flags)
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return exoPlayer.isCommandAvailable(command)
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        return exoPlayer.isCurrentMediaItemDynamic
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return exoPlayer.isCurrentMediaItemLive
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        return exoPlayer.isCurrentMediaItemSeekable
    }

    override fun isDeviceMuted(): Boolean {
        return exoPlayer.isDeviceMuted
    }

    override fun isLoading(): Boolean {
        return exoPlayer.isLoading
    }

    override fun isPlaying(): Boolean {
        return exoPlayer.isPlaying
    }

    override fun isPlayingAd(): Boolean {
        return exoPlayer.isPlayingAd
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        exoPlayer.moveMediaItem(currentIndex, newIndex)
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        exoPlayer.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun play() {
        exoPlayer.play()

    }

    /**
     * If restoreTrackSelectionParameters ran while currentTracks still had no groups, its pending
     * listener applies the overrides at the first non-empty track update.
     */
    override fun prepare() {
        exoPlayer.prepare()
    }

    /**
     * Releases the wrapped player itself. Every forwarding method here then acts on a released
     * ExoPlayer.
     */
    override fun release() {
        exoPlayer.release()
    }

    override fun removeListener(listener: Player.Listener) {
        exoPlayer.removeListener(listener)
    }

    override fun removeMediaItem(index: Int) {
        exoPlayer.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        exoPlayer.removeMediaItems(fromIndex, toIndex)
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        exoPlayer.replaceMediaItem(index, mediaItem)
    }
    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {
        exoPlayer.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    override fun restoreTrackSelectionParameters(trackSelectionParameters: TrackSelectionParameters) {
        // Takes the language of the first format carrying one, across all audio-type override
        // keys. For example, a key with formats of languages null and "de" gives "de". The result
        // is null when there are no audio overrides or none of their formats has a language.
        val selectedAudio = trackSelectionParameters.overrides.filter { entry ->
            entry.key.type == C.TRACK_TYPE_AUDIO
        }.flatMap{ entry ->
            entry.key.formats
        }.firstOrNull{ format ->
            format.language != null
        }?.language


        // Same lookup as for audio, restricted to text-type override keys, so it yields the saved
        // subtitle language or null.
        val selectedSubs = trackSelectionParameters.overrides.filter { entry ->
            entry.key.type == C.TRACK_TYPE_TEXT
        }.flatMap{ entry ->
            entry.key.formats
        }.firstOrNull{ format ->
            format.language != null
        }?.language

        // The text-disabled flag is captured here because applyTrackSelectionOverrides reapplies
        // it explicitly after editing text overrides.
        val disabled = trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)

        if (selectedAudio != null || selectedSubs != null) {
            // Overrides can only be matched once the player knows its tracks, so wait for them if needed
            if (currentTracks.groups.isEmpty()) {
                // Each call adds its own listener, capturing this call's parameters and languages.
                // Updates with no groups are ignored, and the listener removes itself right after
                // its first successful apply, so it acts only once.
                addListener(object : Player.Listener {
                    override fun onTracksChanged(tracks: Tracks) {
                        if (tracks.groups.isEmpty()) return
                        applyTrackSelectionOverrides(trackSelectionParameters, tracks, selectedAudio, selectedSubs, disabled)
                        this@TrackSelectionExoPlayer.removeListener(this)
                    }
                })
            } else {
                // Tracks are already known, so overrides are rebuilt right away against
                // currentTracks.
                applyTrackSelectionOverrides(
                    trackSelectionParameters,
                    currentTracks,
                    selectedAudio, selectedSubs, disabled
                )
            }
        } else {
            // With no language to match, the saved parameters are applied unchanged and no
            // listener is added.
            exoPlayer.setTrackSelectionParameters(trackSelectionParameters)
        }
    }

    /**
     * Maps saved languages onto the track groups of the current media, since saved overrides point
     * at group objects that may not match what the player now has. Called with a non-empty tracks
     * value, either directly or from the deferred listener.
     */
    fun applyTrackSelectionOverrides(
        trackSelectionParameters: TrackSelectionParameters,
        tracks: Tracks,
        selectedAudio: String?,
        selectedSubs: String?,
        disabled: Boolean
    ) {
        // Building on the incoming parameters keeps every other setting and any overrides of other
        // track types. If a language finds no match below, the incoming overrides of that type
        // also stay as they were.
        val updatedTrackSelectionParametersBuilder =
            trackSelectionParameters.buildUpon()

        if (selectedAudio != null) {
            // Only the first group from audios that contains the language is used. Later groups
            // with the same language are never chosen.
            val matchingGroup =
                tracks.audios.firstOrNull { it.formats.any { f -> f.language == selectedAudio } }

            matchingGroup?.let {
                // The group was chosen because some format matches, so this index is never -1. For
                // example, formats "en", "fr", "fr" with selectedAudio "fr" give index 1.
                val trackIndex = it.formats.indexOfFirst { f -> f.language == selectedAudio }
                // Clearing audio overrides first drops the saved ones, so only the override built
                // from the current group remains for that type.
                updatedTrackSelectionParametersBuilder
                    .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                    .setOverrideForType(TrackSelectionOverride(it.mediaTrackGroup, trackIndex))
            }
        }

        if (selectedSubs != null) {
            // Only the first group from subtitles that contains the language is used. Later
            // groups with the same language are never chosen.
            val matchingGroup =
                tracks.subtitles.firstOrNull { it.formats.any { f -> f.language == selectedSubs } }

            matchingGroup?.let {
                // Same index rule as for audio: the first subtitle format in the group whose
                // language equals selectedSubs.
                val trackIndex = it.formats.indexOfFirst { f -> f.language == selectedSubs }
                // Replaces all saved text overrides with a single override that selects the
                // matched subtitle track.
                updatedTrackSelectionParametersBuilder
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    .setOverrideForType(TrackSelectionOverride(it.mediaTrackGroup, trackIndex))
            }
        }
        // Always set from the saved flag, whether or not a subtitle language was found, so hidden
        // subtitles stay hidden even when a text override was chosen.
        updatedTrackSelectionParametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, disabled)


        // All changes go to the player in one call, so it sees a single parameter update rather
        // than one per track type.
        exoPlayer.setTrackSelectionParameters(updatedTrackSelectionParametersBuilder. build())
    }

    override fun seekBack() {
        exoPlayer.seekBack()
    }

    override fun seekForward() {
        exoPlayer.seekForward()
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer.seekTo(positionMs)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        exoPlayer.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToDefaultPosition() {
        exoPlayer.seekToDefaultPosition()
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        exoPlayer.seekToDefaultPosition(mediaItemIndex)
    }

    override fun seekToNext() {
        exoPlayer.seekToNext()
    }

    override fun seekToNextMediaItem() {
        exoPlayer.seekToNextMediaItem()
    }

    override fun seekToPrevious() {
        exoPlayer.seekToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        exoPlayer.seekToPreviousMediaItem()
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        exoPlayer.setAudioAttributes(audioAttributes, handleAudioFocus)
    }
    override fun setDeviceMuted(muted: Boolean) {
        exoPlayer.setDeviceMuted(muted)
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        exoPlayer.setDeviceMuted(muted, flags)
    }

    override fun setDeviceVolume(volume: Int) {
        exoPlayer.setDeviceVolume(volume)
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        exoPlayer.setDeviceVolume(volume, flags)
    }

    /**
     * Changing the media changes the available track groups. Overrides restored against earlier
     * tracks may no longer match groups of the new item.
     */
    override fun setMediaItem(mediaItem: MediaItem) {
        exoPlayer.setMediaItem(mediaItem)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        exoPlayer.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        exoPlayer.setMediaItems(mediaItems)
    }

    override fun setMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        exoPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    /**
     * The property assignment calls ExoPlayer's setter. play and pause change this same flag.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer.playWhenReady = playWhenReady
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        exoPlayer.playbackParameters = playbackParameters
    }

    override fun setPlaybackSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
    }

    override fun setPlaylistMetadata(playlistMetadata: MediaMetadata) {
        exoPlayer.playlistMetadata = playlistMetadata
    }

    override fun setRepeatMode(repeatMode: Int) {
        exoPlayer.repeatMode = repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        exoPlayer.shuffleModeEnabled = shuffleModeEnabled
    }

    /**
     * A direct set with no language matching. restoreTrackSelectionParameters uses it only when
     * the saved overrides name no language.
     */
    override fun setTrackSelectionParameters(trackSelectionParameters: TrackSelectionParameters) {
        exoPlayer.trackSelectionParameters = trackSelectionParameters
    }

    override fun setVideoSurface(surface: Surface?) {
        exoPlayer.setVideoSurface(surface)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        exoPlayer.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        exoPlayer.setVideoTextureView(textureView)
    }

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    /**
     * Stops playback on the wrapped player. Any pending one-shot listener stays registered because
     * nothing here removes it.
     */
    override fun stop() {
        exoPlayer.stop()
    }

}
