package com.app.tortanex.ui.tablet

import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import com.app.tortanex.ui.player.PlayerViewModelPlayer

/**
 * Wraps a PlayerViewModelPlayer and forwards every Player call to it. The "by value" delegation
 * already forwards any member not overridden here, so the explicit overrides matter only where
 * they change behaviour.
 */
class VideoPlayer(
    val value: PlayerViewModelPlayer,
) : Player by value {
    /** Adds a list of media items at the given index of the playlist. */
    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        // Passed through unchanged, so the same list instance reaches value.
        value.addMediaItems(index, mediaItems)
    }

    /** Adds a list of media items at the end of the playlist. */
    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        value.addMediaItems(mediaItems)
    }

    /** Decrements the device volume. */
    override fun decreaseDeviceVolume() {
        value.decreaseDeviceVolume()
    }

    /** Decrements the device volume with the given volume flags. */
    override fun decreaseDeviceVolume(flags: Int) {
        value.decreaseDeviceVolume(flags)
    }

    /** Increments the device volume. */
    override fun increaseDeviceVolume() {
        value.increaseDeviceVolume()
    }

    /** Increments the device volume with the given volume flags. */
    override fun increaseDeviceVolume(flags: Int) {
        value.increaseDeviceVolume(flags)
    }

    /**
     * Seeks to a position specified in milliseconds in the specified [MediaItem].
     *
     * @param mediaItemIndex The index of the [MediaItem].
     * @param positionMs The seek position in the specified [MediaItem] in milliseconds.
     */
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        // mediaItemIndex and positionMs are handed to value without any range check here.
        value.seekTo(mediaItemIndex, positionMs)
    }

    /** Seeks to a position specified in milliseconds in the current [MediaItem]. */
    override fun seekTo(positionMs: Long) {
        value.seekTo(positionMs)
    }

    /** Seeks to the default position of the current media item. */
    override fun seekToDefaultPosition() {
        value.seekToDefaultPosition()
    }

    /** Seeks to the default position of the media item at the given index. */
    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        value.seekToDefaultPosition(mediaItemIndex)
    }

    /** Sets the device mute state with the given volume flags. */
    override fun setDeviceMuted(
        muted: Boolean,
        flags: Int,
    ) {
        value.setDeviceMuted(muted, flags)
    }

    /** Sets the device mute state. */
    override fun setDeviceMuted(muted: Boolean) {
        value.setDeviceMuted(muted)
    }

    /** Sets the device volume. */
    override fun setDeviceVolume(
        volume: Int,
        flags: Int,
    ) {
        value.setDeviceVolume(volume, flags)
    }

    /** Sets the device volume. */
    override fun setDeviceVolume(volume: Int) {
        value.setDeviceVolume(volume)
    }

    /**
     * Clears the playlist, adds the specified [mediaItems] and resets the position to the default
     * position.
     *
     * @param mediaItems The new [MediaItem MediaItems].
     */
    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        // Passed through unchanged, so the position reset described above is left to value.
        value.setMediaItems(mediaItems)
    }

    /** Clears the playlist, adds the specified [mediaItems] and starts at the given position. */
    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ) {
        // startIndex and startPositionMs are handed to value without any range check here.
        value.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    /** Adds a [Player.Listener] to receive events from the player. */
    override fun addListener(listener: Player.Listener) {
        // The listener is registered on value, so events come from value's own callbacks with
        // value as the source.
        value.addListener(listener)
    }

    /** This player is never advertised as a media session. */
    override fun canAdvertiseSession(): Boolean {
        // The wrapped player is still asked, so any work its own canAdvertiseSession does still
        // runs, but its answer is thrown away.
        value.canAdvertiseSession()
        // Always false, whatever value reports, so a media session will not advertise this
        // wrapper.
        return false
    }

    /** Clears the playlist. */
    override fun clearMediaItems() {
        value.clearMediaItems()
    }

    /**
     * Clears the [SurfaceView] onto which video is being rendered if it matches the one passed.
     *
     * @param surfaceView The surface view to clear.
     */
    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        // A null or non-matching view is handed to value as is. Whether anything is cleared is
        // decided there.
        value.clearVideoSurfaceView(surfaceView)
    }

    /**
     * Clears the [TextureView] onto which video is being rendered if it matches the one passed.
     *
     * @param textureView The texture view to clear.
     */
    override fun clearVideoTextureView(textureView: TextureView?) {
        // A null or non-matching view is handed to value as is. Whether anything is cleared is
        // decided there.
        value.clearVideoTextureView(textureView)
    }

    /** Returns the [Looper] associated with the application thread that's used to access the player. */
    override fun getApplicationLooper(): Looper = value.applicationLooper

    /** Returns the attributes for audio playback. */
    override fun getAudioAttributes(): AudioAttributes = value.audioAttributes

    /** Returns the [Player.Commands] available in the player. */
    override fun getAvailableCommands(): Player.Commands = value.availableCommands

    /** Returns an estimate of the buffered percentage of the current media item. */
    override fun getBufferedPercentage(): Int = value.getBufferedPercentage()

    /** Returns an estimate of the position up to which data is buffered. */
    override fun getBufferedPosition(): Long {
        return value.bufferedPosition
    }

    /** Returns an estimate of the position up to which content is buffered. */
    override fun getContentBufferedPosition(): Long = value.getContentBufferedPosition()

    /** Returns the duration of the current content in milliseconds. */
    override fun getContentDuration(): Long = value.getContentDuration()

    /** Returns the playback position in the current content in milliseconds. */
    override fun getContentPosition(): Long = value.getContentPosition()

    /** Returns the index of the ad group currently being played. */
    override fun getCurrentAdGroupIndex(): Int = value.currentAdGroupIndex

    /** Returns the index of the ad currently being played in its ad group. */
    override fun getCurrentAdIndexInAdGroup(): Int = value.currentAdIndexInAdGroup

    /** Returns the current cues. */
    override fun getCurrentCues(): CueGroup = value.currentCues

    /** Returns the offset of the current position from the live edge in milliseconds. */
    override fun getCurrentLiveOffset(): Long = value.currentLiveOffset

    /** Returns the current [MediaItem], or null if there is none. */
    override fun getCurrentMediaItem(): MediaItem? = value.currentMediaItem

    /** Returns the index of the current [MediaItem]. */
    override fun getCurrentMediaItemIndex(): Int = value.currentMediaItemIndex

    /** Returns the index of the period currently being played. */
    override fun getCurrentPeriodIndex(): Int {
        return value.currentPeriodIndex
    }

    /** Returns the playback position in the current [MediaItem], in milliseconds. */
    override fun getCurrentPosition(): Long = value.currentPosition

    /** Returns the current [Timeline]. */
    override fun getCurrentTimeline(): Timeline = value.currentTimeline

    /** Returns the current tracks. */
    override fun getCurrentTracks(): Tracks = value.currentTracks

    /** Returns the [DeviceInfo]. */
    override fun getDeviceInfo(): DeviceInfo = value.deviceInfo

    /** Returns the current volume of the device. */
    override fun getDeviceVolume(): Int = value.deviceVolume

    /** Returns the duration of the current [MediaItem] in milliseconds. */
    override fun getDuration(): Long = value.duration

    /**
     * Returns the number of media items in the playlist.
     */
    override fun getMediaItemCount(): Int {
        return value.mediaItemCount;
    }

    /** Returns the [MediaItem] at the given index. */
    override fun getMediaItemAt(index: Int): MediaItem {
        return value.getMediaItemAt(index)
    }

    /** Returns the current [MediaMetadata]. */
    override fun getMediaMetadata(): MediaMetadata = value.mediaMetadata

    /** Returns the playlist [MediaMetadata]. */
    override fun getPlaylistMetadata(): MediaMetadata {
        return value.playlistMetadata
    }

    /**
     * Sets the attributes for audio playback.
     *
     * @param audioAttributes The audio attributes associated with audio playback.
     * @param handleAudioFocus True if the player should handle audio focus, false otherwise.
     */
    override fun setAudioAttributes(
        audioAttributes: AudioAttributes,
        handleAudioFocus: Boolean,
    ) {
        value.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    /** Returns the playback parameters. */
    override fun getPlaybackParameters(): PlaybackParameters = value.playbackParameters

    /** Returns the current playback state. */
    override fun getPlaybackState(): Int = value.playbackState

    /** Returns the reason why playback is suppressed. */
    override fun getPlaybackSuppressionReason(): Int = value.playbackSuppressionReason

    /** Returns the error that caused playback to fail, or null. */
    override fun getPlayerError(): PlaybackException? {
        return value.playerError
    }

    /**
     * Returns the repeat mode used for playback.
     */
    override fun getRepeatMode(): Int {
        return value.repeatMode
    }

    /**
     * Returns the size of the forward seek increment in milliseconds.
     */
    override fun getSeekForwardIncrement(): Long {
        return value.seekForwardIncrement
    }

    /**
     * Returns the size of the back seek increment in milliseconds.
     */
    override fun getSeekBackIncrement(): Long {
        return value.seekBackIncrement
    }

    /** Returns the maximum position for which seeking to previous restarts the current item. */
    override fun getMaxSeekToPreviousPosition(): Long {
        return value.maxSeekToPreviousPosition
    }

    /** Returns the [TrackSelectionParameters] used for track selection. */
    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return value.trackSelectionParameters
    }

    /**
     * Returns the size of the video.
     */
    override fun getVideoSize(): VideoSize {
        return value.videoSize
    }

    /** Returns the player volume. */
    override fun getVolume(): Float {
        return value.volume
    }

    /**
     * Returns whether the shuffle mode is enabled.
     */
    override fun getShuffleModeEnabled(): Boolean {
        return value.shuffleModeEnabled
    }

    /**
     * Returns the total duration of buffered media from the current position.
     */
    override fun getTotalBufferedDuration(): Long {
        return value.totalBufferedDuration;
    }

    /**
     * Returns whether there is a [MediaItem] which follows the current one in the playlist.
     */
    override fun hasNextMediaItem(): Boolean {
        return value.hasNextMediaItem()
    }

    /**
     * Returns whether there is a [MediaItem] preceding the current one in the playlist.
     */
    override fun hasPreviousMediaItem(): Boolean {
        return value.hasPreviousMediaItem()
    }

    /** Track selection changes are always reported as available. */
    override fun isCommandAvailable(command: Int): Boolean {
        // COMMAND_SET_TRACK_SELECTION_PARAMETERS is answered true without asking value. Every
        // other command code is decided by value alone. Callers that check this before calling
        // setTrackSelectionParameters will therefore always go on to make the call, which is
        // forwarded to value unchanged.
        return command == Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS || value.isCommandAvailable(command)
    }

    /**
     * Returns whether the current [MediaItem] is live.
     */
    override fun isCurrentMediaItemLive(): Boolean {
        return value.isCurrentMediaItemLive
    }

    /**
     * Returns whether the current [MediaItem] is dynamic.
     */
    override fun isCurrentMediaItemDynamic(): Boolean {
        return value.isCurrentMediaItemDynamic
    }

    /**
     * Returns whether the current [MediaItem] is seekable.
     */
    override fun isCurrentMediaItemSeekable(): Boolean {
        return value.isCurrentMediaItemSeekable
    }

    /**
     * Returns whether the player is currently loading the source.
     */
    override fun isLoading(): Boolean {
        return value.isLoading
    }

    /**
     * Returns whether the player is playing an ad.
     */
    override fun isPlayingAd(): Boolean {
        return value.isPlayingAd
    }

    /**
     * Returns whether the device is muted or not.
     */
    override fun isDeviceMuted(): Boolean {
        return value.isDeviceMuted
    }

    /** Returns whether playback will proceed when ready. */
    override fun getPlayWhenReady(): Boolean {
        return value.playWhenReady
    }

    /** Returns whether the player is playing. */
    override fun isPlaying(): Boolean {
        return value.isPlaying
    }

    /**
     * Moves the media item at the current index to the new index.
     *
     * @param currentIndex The current index of the media item to move.
     * @param newIndex The new index of the media item.
     */
    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        // Indices are not checked here. Bounds handling is left to value.
        value.moveMediaItem(currentIndex, newIndex);
    }

    /**
     * Moves the media item range to the new index.
     *
     * @param fromIndex The start of the range to move.
     * @param toIndex The first item not to be included in the range (exclusive).
     * @param newIndex The new index of the first media item of the range.
     */
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        // toIndex is exclusive. For example, moveMediaItems(1, 3, 0) moves the items at 1 and 2 so
        // they start at index 0.
        value.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    /**
     * Pauses the playback.
     */
    override fun pause() {
        value.pause()
    }

    /**
     * Resumes the playback.
     */
    override fun play() {
        value.play()
    }

    /**
     * Prepares the player.
     */
    override fun prepare() {
        value.prepare()
    }

    /** Releases the player. */
    override fun release() {
        // Releases the wrapped player itself, so value must not be used through any other
        // reference after this call.
        value.release()
    }

    /** Removes a [Player.Listener] from the player. */
    override fun removeListener(listener: Player.Listener) {
        // Removes the listener from value. This must be the same instance that was passed to
        // addListener.
        value.removeListener(listener)
    }

    /**
     * Removes a media item from the playlist.
     *
     * @param index The index at which to remove the media item.
     */
    override fun removeMediaItem(index: Int) {
        value.removeMediaItem(index);
    }

    /**
     * Removes a range of media items from the playlist.
     *
     * @param fromIndex The index at which to start removing media items.
     * @param toIndex The index of the first item to be kept (exclusive).
     */
    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        // toIndex is exclusive. For example, removeMediaItems(2, 5) removes the items at 2, 3 and
        // 4.
        value.removeMediaItems(fromIndex, toIndex);
    }

    /**
     * Replaces the media item at the given index with the new media item.
     *
     * @param index The index at which to replace the media item.
     * @param mediaItem The new [MediaItem].
     */
    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        value.replaceMediaItem(index, mediaItem);
    }

    /**
     * Replaces the media items at the given range with the new list of media items.
     *
     * @param fromIndex The start of the range to replace.
     * @param toIndex The first item not to be included in the range (exclusive).
     * @param mediaItems The new [MediaItem MediaItems].
     */
    override fun replaceMediaItems(
        fromIndex: Int,
        toIndex: Int,
        mediaItems: MutableList<MediaItem>,
    ) {
        // toIndex is exclusive. For example, replaceMediaItems(0, 2, list) replaces the items at 0
        // and 1 with the contents of list.
        value.replaceMediaItems(fromIndex, toIndex, mediaItems);
    }

    /** Seeks back by the seek back increment. */
    override fun seekBack() {
        value.seekBack()
    }

    /** Seeks forward by the seek forward increment. */
    override fun seekForward() {
        value.seekForward()
    }

    /**
     * Seeks to the next position.
     */
    override fun seekToNext() {
        value.seekToNext();
    }

    /**
     * Seeks to the next [MediaItem].
     */
    override fun seekToNextMediaItem() {
        value.seekToNextMediaItem();
    }

    /**
     * Seeks to the previous position.
     */
    override fun seekToPrevious() {
        value.seekToPrevious();
    }

    /**
     * Seeks to the previous [MediaItem].
     */
    override fun seekToPreviousMediaItem() {
        value.seekToPreviousMediaItem();
    }

    /**
     * Sets the media item to be played.
     *
     * @param mediaItem The new [MediaItem] to play.
     * @param startPositionMs The position in milliseconds to start playback from.
     */
    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        value.setMediaItem(mediaItem, startPositionMs);
    }

    /**
     * Sets the media item to be played.
     *
     * @param mediaItem The new [MediaItem] to play.
     */
    override fun setMediaItem(mediaItem: MediaItem) {
        value.setMediaItem(mediaItem);
    }

    /**
     * Sets whether playback will proceed when ready.
     *
     * @param playWhenReady Whether playback should proceed when ready.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        value.setPlayWhenReady(playWhenReady);
    }

    /** Sets the playback speed. */
    override fun setPlaybackSpeed(speed: Float) {
        value.setPlaybackSpeed(speed);
    }

    /**
     * Sets the playback speed and pitch.
     *
     * @param playbackParameters The playback speed and pitch.
     */
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        // Kotlin property assignment here calls value.setPlaybackParameters. It replaces both
        // speed and pitch, whereas setPlaybackSpeed changes only the speed.
        value.playbackParameters = playbackParameters;
    }

    /**
     * Sets the playlist [MediaMetadata].
     *
     * @param playlistMetadata The playlist [MediaMetadata].
     */
    override fun setPlaylistMetadata(playlistMetadata: MediaMetadata) {
        // Property assignment here calls value.setPlaylistMetadata.
        value.playlistMetadata = playlistMetadata;
    }

    /** Sets the repeat mode used for playback. */
    override fun setRepeatMode(repeatMode: Int) {
        value.setRepeatMode(repeatMode);
    }

    /**
     * Sets whether shuffling of media items is enabled.
     *
     * @param shuffleModeEnabled Whether shuffling of media items is enabled.
     */
    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        // Property assignment here calls value.setShuffleModeEnabled.
        value.shuffleModeEnabled = shuffleModeEnabled;
    }

    /**
     * Sets the parameters used for track selection.
     */
    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        // Property assignment here calls value.setTrackSelectionParameters. This is the call that
        // isCommandAvailable always reports as available.
        value.trackSelectionParameters = parameters;
    }

    /**
     * Sets the [Surface] onto which to render video.
     *
     * @param surface The surface to render to.
     */
    override fun setVideoSurface(surface: Surface?) {
        // A null surface is forwarded as is.
        value.setVideoSurface(surface);
    }

    /**
     * Sets the [SurfaceView] onto which to render video.
     *
     * @param surfaceView The surfaceView.
     */
    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        // A null view is forwarded as is.
        value.setVideoSurfaceView(surfaceView);
    }

    /**
     * Sets the [TextureView] onto which to render video.
     *
     * @param textureView The textureView to use.
     */
    override fun setVideoTextureView(textureView: TextureView?) {
        // A null view is forwarded as is.
        value.setVideoTextureView(textureView);
    }

    /** Sets the player volume. */
    override fun setVolume(volume: Float) {
        value.setVolume(volume);
    }

    /** Stops playback. */
    override fun stop() {
        value.stop();
    }

}
