/*
 * Adapts a Media3 CastPlayer to TrackSelectionPlayer: most Player calls are forwarded to
 * castPlayer, while the volume, audio attribute, video surface, ad, shuffle, cue, error and
 * playlist metadata members return fixed values or ignore their input. Track selection is what it
 * adds: setTrackSelectionParameters stores the parameters and calls activateSelectedTracks. That
 * method resolves one audio and one text language, maps each to a Cast MediaTrack through the
 * language-keyed audioTracks and subtitleTracks maps, and sends the ids to remoteMediaClient. It
 * does nothing until both remoteMediaClient and the parameters are set, and this class only reads
 * the two maps. The formats extensions supply the Format sequence used to read an overridden
 * group's language.
 */
package com.app.tortanex.data.player

import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.MediaItemConverter
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.player.PlayerInfoLogger
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

// Extension property for TrackGroup class that returns a Sequence of Format objects.
val TrackGroup.formats: Sequence<Format> get() = sequence {
    // Loop through the indices of the formats in the TrackGroup.
    for (i in 0 until length) {
        // Get the Format object at the current index and yield it.
        yield(getFormat(i))
    }
}

// Extension property for Tracks.Group class to extract Format objects.
val Tracks.Group.formats: Sequence<Format> get() = sequence {
    // Loop through the indices of the formats in the Tracks.Group.
    for (i in 0 until length) {
        // Get the track Format object at the current index and yield it.
        yield(getTrackFormat(i))
    }
}

/**
 * Explicit overrides take precedence over the Player delegation to castPlayer, so any Player
 * member not overridden below still reaches castPlayer through the by clause.
 */
class CastPlayerWrapper private constructor(val castPlayer: CastPlayer) : TrackSelectionPlayer, Player by castPlayer {
    /**
     * The CastContext passed here is only used to build the CastPlayer; init fetches the shared
     * CastContext separately.
     */
    constructor(context: CastContext, mediaItemConverter: MediaItemConverter) : this(CastPlayer(context, mediaItemConverter))
    /**
     * Target of activateSelectedTracks; while it is null, track changes are stored but not sent.
     */
    var remoteMediaClient: RemoteMediaClient?= null
    /**
     * Keyed by language string; activateSelectedTracks looks up the resolved audio language here,
     * so a language without an entry adds no audio track id.
     */
    val audioTracks = mutableMapOf<String, MediaTrack>()
    /**
     * Same lookup, for the resolved text language.
     */
    val subtitleTracks = mutableMapOf<String, MediaTrack>()
    /**
     * Null until setTrackSelectionParameters runs; until then getTrackSelectionParameters falls
     * back to DEFAULT_WITHOUT_CONTEXT.
     */
    private var trackSelectionParameters: TrackSelectionParameters? = null
    var sessionAvailabilityListener: SessionAvailabilityListener?= null

    init {
        val castContext = CastContext.getSharedInstance()
        // Hands this wrapper and the shared CastContext to CastSessionListener, which castPlayer
        // then notifies when Cast session availability changes.
        castPlayer.setSessionAvailabilityListener(CastSessionListener(this, castContext))
    }

    // Resolves the selected audio and text languages and activates the matching cast tracks.
    fun activateSelectedTracks() {
        // Returns without sending anything until both a remote client and parameters exist.
        val castMediaClient = remoteMediaClient ?: return
        val trackSelection = trackSelectionParameters?: return
        // Collects at most one audio id and one text id, so the array sent below has zero to two
        // entries.
        val trackIds = mutableListOf<Long>()

        // Audio language, in order: null if audio is disabled; else the language of the first
        // audio override's group; else the first preferred audio language; else null. E.g. an
        // override on a group whose first format is 'en', with preferred ['fr'], gives 'en'; no
        // override with preferred ['fr', 'de'] gives 'fr'; audio disabled gives null whatever the
        // preferences.
        val audioLanguage = if (C.TRACK_TYPE_AUDIO in trackSelection.disabledTrackTypes) null else {
            val audioTrack = trackSelection.overrides.filter { it.value.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO }
            if (audioTrack.isEmpty())
                trackSelection.preferredAudioLanguages.firstOrNull()
            else {
                // Only the first audio override in map order counts; its language is read from the
                // group's first format, whatever track indices the override selects, and falls
                // back to the first preferred audio language when that format has no language.
                when (val trackGroup = audioTrack.entries.firstOrNull()?.key) {
                    null -> trackSelection.preferredAudioLanguages.firstOrNull()
                    else -> trackGroup.formats.firstOrNull()?.language ?: trackSelection.preferredAudioLanguages.firstOrNull()
                }
            }
        }
        // Text uses the same order with preferredTextLanguages; a disabled text type yields null,
        // so no subtitle id goes into the array.
        val textLanguage = if (C.TRACK_TYPE_TEXT in trackSelection.disabledTrackTypes) null else {
            val textTrack = trackSelection.overrides.filter { it.value.mediaTrackGroup.type == C.TRACK_TYPE_TEXT }
            if (textTrack.isEmpty())
                trackSelection.preferredTextLanguages.firstOrNull()
            else {
                when (val trackGroup = textTrack.entries.firstOrNull()?.key) {
                    null -> trackSelection.preferredTextLanguages.firstOrNull()
                    else -> trackGroup.formats.firstOrNull()?.language ?: trackSelection.preferredTextLanguages.firstOrNull()
                }
            }
        }

        // A resolved language with no map entry is skipped silently, e.g. audio resolved to 'de'
        // with no 'de' key in audioTracks sends at most the subtitle id.
        if (audioLanguage != null) {
            audioTracks[audioLanguage]?.let { trackIds.add(it.id) }
        }
        if (textLanguage != null) {
            subtitleTracks[textLanguage]?.let { trackIds.add(it.id) }
        }

        // The array is sent even when empty, for example with text disabled and no audio language
        // resolved.
        castMediaClient.setActiveMediaTracks(trackIds.toLongArray())
    }

    override fun seekTo(positionMs: Long) {
        castPlayer.seekTo(positionMs)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        castPlayer.seekTo(mediaItemIndex, positionMs)
    }

    override fun getSeekBackIncrement(): Long {
        return castPlayer.seekBackIncrementMs
    }

    override fun getSeekForwardIncrement(): Long {
        return castPlayer.seekForwardIncrementMs
    }

    override fun getMaxSeekToPreviousPosition(): Long {
        return castPlayer.maxSeekToPreviousPositionMs
    }

    /**
     * Volume is not controlled here: this always reports 1.0 and the volume setters below ignore
     * their argument.
     */
    override fun getVolume(): Float {
        return 1.0f
    }

    override fun setVolume(volume: Float) {}
    override fun setDeviceVolume(volume: Int) {}

    override fun increaseDeviceVolume() {}

    override fun decreaseDeviceVolume() {}

    override fun setDeviceMuted(muted: Boolean) {}

    /**
     * Audio attributes are ignored; the getter always returns AudioAttributes.DEFAULT.
     */
    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {}

    override fun getAudioAttributes(): AudioAttributes {
        return AudioAttributes.DEFAULT
    }

    /**
     * All surface calls do nothing, and getVideoSize reports UNKNOWN.
     */
    override fun setVideoSurface(surface: Surface?) {}

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {}

    override fun setVideoTextureView(textureView: TextureView?) {}

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {}

    override fun clearVideoTextureView(textureView: TextureView?) {}

    /**
     * Each media item is treated as one period, so the period index equals the media item index.
     */
    override fun getCurrentPeriodIndex(): Int {
        return castPlayer.currentMediaItemIndex
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        return castPlayer.isCurrentMediaItemSeekable
    }

    /**
     * Playlist metadata is not kept: the getter returns EMPTY and the setter drops its argument.
     */
    override fun getPlaylistMetadata(): MediaMetadata {
        return MediaMetadata.EMPTY
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {}

    override fun setMediaItem(mediaItem: MediaItem) {
        castPlayer.setMediaItem(mediaItem)
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        castPlayer.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        castPlayer.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        castPlayer.setMediaItems(mediaItems)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
        castPlayer.setMediaItems(mediaItems, resetPosition)
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        castPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        castPlayer.addMediaItems(mediaItems)
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        castPlayer.addMediaItems(index, mediaItems)
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        castPlayer.moveMediaItem(currentIndex, newIndex)
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        castPlayer.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        castPlayer.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) {
        castPlayer.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    override fun removeMediaItem(index: Int) {
        castPlayer.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        castPlayer.removeMediaItems(fromIndex, toIndex)
    }

    override fun clearMediaItems() {
        castPlayer.clearMediaItems()
    }

    override fun getDeviceInfo(): DeviceInfo {
        return castPlayer.deviceInfo
    }

    /**
     * Device volume and mute are fixed at 0 and false, and the flag variants of the setters are
     * no-ops too.
     */
    override fun getDeviceVolume(): Int {
        return 0
    }

    override fun isDeviceMuted(): Boolean {
        return false
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {}

    override fun increaseDeviceVolume(flags: Int) {}

    override fun decreaseDeviceVolume(flags: Int) {}

    override fun setDeviceMuted(muted: Boolean, flags: Int) {}

    /**
     * Reports the main looper, so Player calls on this wrapper are expected on the main thread.
     */
    override fun getApplicationLooper(): Looper {
        return Looper.getMainLooper()
    }

    override fun addListener(listener: Player.Listener) {
        castPlayer.addListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        castPlayer.removeListener(listener)
    }

    override fun setRepeatMode(repeatMode: Int) {
        castPlayer.repeatMode = repeatMode
    }

    /**
     * Shuffle is not supported: enabling it is ignored and the getter always returns false.
     */
    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {}

    override fun getShuffleModeEnabled(): Boolean {
        return false
    }

    override fun isPlayingAd(): Boolean {
        return false
    }

    /**
     * No ads are reported, so both ad indices are C.INDEX_UNSET.
     */
    override fun getCurrentAdGroupIndex(): Int {
        return C.INDEX_UNSET
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return C.INDEX_UNSET
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return castPlayer.playbackParameters
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        castPlayer.playbackParameters = playbackParameters
    }

    override fun isPlaying(): Boolean {
        return castPlayer.isPlaying
    }

    override fun getPlaybackState(): Int {
        return castPlayer.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return Player.PLAYBACK_SUPPRESSION_REASON_NONE
    }

    /**
     * Always null, so callers cannot read a playback error through this getter.
     */
    override fun getPlayerError(): PlaybackException? {
        return null
    }

    override fun getCurrentCues(): CueGroup {
        return CueGroup.EMPTY_TIME_ZERO
    }

    /**
     * No-op; media set through setMediaItem goes to castPlayer without a prepare step here.
     */
    override fun prepare() {}

    override fun getAvailableCommands(): Player.Commands {
        return castPlayer.availableCommands
    }

    override fun getRepeatMode(): Int {
        return castPlayer.repeatMode
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return castPlayer.currentMediaItem
    }

    override fun getMediaItemCount(): Int {
        return castPlayer.mediaItemCount
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        return castPlayer.getMediaItemAt(index)
    }

    /**
     * Returns the content duration, the same value as getContentDuration.
     */
    override fun getDuration(): Long {
        return castPlayer.contentDuration
    }

    override fun getCurrentPosition(): Long {
        return castPlayer.currentPosition
    }

    /**
     * Buffered position is reported as the current position, as are the content position and
     * content buffered position below.
     */
    override fun getBufferedPosition(): Long {
        return castPlayer.currentPosition
    }

    override fun getTotalBufferedDuration(): Long {
        return castPlayer.totalBufferedDuration
    }

    override fun getContentDuration(): Long {
        return castPlayer.contentDuration
    }

    override fun getContentPosition(): Long {
        return castPlayer.currentPosition
    }

    override fun getContentBufferedPosition(): Long {
        return castPlayer.currentPosition
    }

    override fun getCurrentTimeline(): Timeline {
        return castPlayer.currentTimeline
    }

    override fun getCurrentTracks(): Tracks {
        return castPlayer.currentTracks
    }

    override fun hasNextMediaItem(): Boolean {
        return castPlayer.hasNextMediaItem()
    }

    override fun hasPreviousMediaItem(): Boolean {
        return castPlayer.hasPreviousMediaItem()
    }

    override fun getMediaMetadata(): MediaMetadata {
        return castPlayer.mediaMetadata
    }

    override fun getCurrentMediaItemIndex(): Int {
        return castPlayer.currentMediaItemIndex
    }

    override fun getPlayWhenReady(): Boolean {
        return castPlayer.playWhenReady
    }

    override fun getVideoSize(): VideoSize {
        return VideoSize.UNKNOWN
    }

    override fun getBufferedPercentage(): Int {
        return castPlayer.bufferedPercentage
    }

    override fun getCurrentLiveOffset(): Long {
        return castPlayer.currentLiveOffset
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        return castPlayer.isCurrentMediaItemDynamic
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return castPlayer.isCurrentMediaItemLive
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return castPlayer.isCommandAvailable(command)
    }

    /**
     * Only castPlayer is released; remoteMediaClient, the track maps and the stored parameters
     * keep their values.
     */
    override fun release() {
        castPlayer.release()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        castPlayer.playWhenReady = playWhenReady
    }

    override fun seekToPreviousMediaItem() {
        castPlayer.seekToPreviousMediaItem()
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        castPlayer.seekToDefaultPosition(mediaItemIndex)
    }

    override fun seekToDefaultPosition() {
        castPlayer.seekToDefaultPosition()
    }

    override fun seekToNext() {
        castPlayer.seekToNext()
    }

    override fun seekBack() {
        castPlayer.seekBack()
    }

    override fun seekForward() {
        castPlayer.seekForward()
    }

    override fun seekToNextMediaItem() {
        castPlayer.seekToNextMediaItem()
    }

    override fun seekToPrevious() {
        castPlayer.seekToPrevious()
    }

    /**
     * play and pause only set playWhenReady on castPlayer.
     */
    override fun play() {
        castPlayer.playWhenReady = true
    }

    override fun pause() {
        castPlayer.playWhenReady = false
    }

    override fun stop() {
        castPlayer.stop()
    }

    override fun setPlaybackSpeed(speed: Float) {
        castPlayer.setPlaybackSpeed(speed)
    }

    /**
     * The parameters are stored before activateSelectedTracks runs because it reads the field; if
     * there is no remote client yet, they stay stored and are returned by the getter.
     */
    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        logd("Cast", "setTrackSelectionParameters:\n${PlayerInfoLogger.trackParametersToString(parameters)}")
        trackSelectionParameters = parameters
        activateSelectedTracks()
    }

    /**
     * Restoring is the same as setting, so it also sends the tracks when possible.
     */
    override fun restoreTrackSelectionParameters(parameters: TrackSelectionParameters) {
        setTrackSelectionParameters(parameters)
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return trackSelectionParameters ?: TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT
    }

    override fun canAdvertiseSession(): Boolean {
        return true
    }
}
