/*
 * Presents a media session controller to UI code as one Player, forwarding playlist edits,
 * transport commands, queries, volume and video surface hookups to the wrapped MediaController.
 * Kotlin's `by controller` delegation covers any Player member not overridden here, and every
 * explicit override below forwards the same way except track selection. For track selection, each
 * read or write looks up the bound service through the binder at call time. When that service's
 * current player is the same object as its cast player, the parameters are routed there too. The
 * class holds no state beyond its two constructor references, so every answer comes from the
 * controller or service at the moment of the call.
 */
package com.app.tortanex.ui.player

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
import androidx.media3.session.MediaController
import com.app.tortanex.PlayerService

/**
 * The binder is used only by the two track selection methods; all other calls need just the
 * connected controller.
 */
class ControllerPlayer(
  private val controller: MediaController,
  private val playerBinder: PlayerService.PlayerBinder,
) : Player by controller {

  /**
   * MediaController is meant to be used from its application thread, so callers should post work
   * to this looper rather than calling from arbitrary threads.
   */
  override fun getApplicationLooper(): Looper = controller.applicationLooper

  override fun addListener(listener: Player.Listener) {
    controller.addListener(listener)
  }

  /**
   * Removal needs the same listener instance given to addListener, because the registration lives
   * in the controller.
   */
  override fun removeListener(listener: Player.Listener) {
    controller.removeListener(listener)
  }

  override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
    controller.setMediaItems(mediaItems)
  }

  /**
   * For example, (items, 2, 5000) starts playback at the third item, 5000 ms in.
   */
  override fun setMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long) {
    controller.setMediaItems(mediaItems, startIndex, startPositionMs)
  }

  override fun setMediaItem(mediaItem: MediaItem) {
    controller.setMediaItem(mediaItem)
  }

  override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
    controller.setMediaItem(mediaItem, startPositionMs)
  }

  override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
    controller.addMediaItems(mediaItems)
  }

  override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
    controller.addMediaItems(index, mediaItems)
  }

  /**
   * The range is end-exclusive: on items A B C D E, (0, 2, 3) moves A and B so the list becomes C
   * D E A B.
   */
  override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
    controller.moveMediaItems(fromIndex, toIndex, newIndex)
  }

  override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
    controller.moveMediaItem(currentIndex, newIndex)
  }

  override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
    controller.replaceMediaItem(index, mediaItem)
  }

  /**
   * Items from fromIndex up to but not including toIndex are swapped for the given list, which may
   * be longer or shorter than the range.
   */
  override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) {
    controller.replaceMediaItems(fromIndex, toIndex, mediaItems)
  }

  override fun removeMediaItem(index: Int) {
    controller.removeMediaItem(index)
  }

  /**
   * End-exclusive as well: (1, 3) on five items removes those at indices 1 and 2, leaving three.
   */
  override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
    controller.removeMediaItems(fromIndex, toIndex)
  }

  override fun clearMediaItems() {
    controller.clearMediaItems()
  }

  /**
   * Playback stays idle until prepare is called, even with items set and play requested.
   */
  override fun prepare() {
    controller.prepare()
  }

  override fun getPlaybackState(): Int = controller.playbackState

  override fun getPlaybackSuppressionReason(): Int = controller.playbackSuppressionReason

  override fun isPlaying(): Boolean = controller.isPlaying

  override fun getPlayerError(): PlaybackException? = controller.playerError

  override fun play() {
    controller.play()
  }

  override fun pause() {
    controller.pause()
  }

  /**
   * playWhenReady only records the intent; actual playback also waits for the ready state, so
   * isPlaying can be false while this is true.
   */
  override fun setPlayWhenReady(playWhenReady: Boolean) {
    controller.playWhenReady = playWhenReady
  }

  override fun getPlayWhenReady(): Boolean = controller.playWhenReady

  override fun getRepeatMode(): Int = controller.repeatMode

  override fun setRepeatMode(repeatMode: Int) {
    controller.repeatMode = repeatMode
  }

  override fun getShuffleModeEnabled(): Boolean = controller.shuffleModeEnabled

  override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
    controller.shuffleModeEnabled = shuffleModeEnabled
  }

  override fun isLoading(): Boolean = controller.isLoading

  override fun seekToDefaultPosition() {
    controller.seekToDefaultPosition()
  }

  /**
   * Seeks to the item's default start, which is the live edge for live streams rather than zero.
   */
  override fun seekToDefaultPosition(mediaItemIndex: Int) {
    controller.seekToDefaultPosition(mediaItemIndex)
  }

  override fun seekTo(positionMs: Long) {
    controller.seekTo(positionMs)
  }

  override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
    controller.seekTo(mediaItemIndex, positionMs)
  }

  override fun getSeekBackIncrement(): Long = controller.seekBackIncrement

  override fun seekBack() {
    controller.seekBack()
  }

  override fun getSeekForwardIncrement(): Long = controller.seekForwardIncrement

  override fun seekForward() {
    controller.seekForward()
  }

  override fun hasPreviousMediaItem(): Boolean = controller.hasPreviousMediaItem()

  /**
   * Uses the threshold below: with a 3000 ms threshold, at 2000 ms it goes to the previous item,
   * while at 10000 ms it restarts the current one at 0.
   */
  override fun seekToPrevious() {
    controller.seekToPrevious()
  }

  override fun getMaxSeekToPreviousPosition(): Long = controller.maxSeekToPreviousPosition

  override fun seekToPreviousMediaItem() {
    controller.seekToPreviousMediaItem()
  }

  override fun hasNextMediaItem(): Boolean = controller.hasNextMediaItem()

  override fun seekToNext() {
    controller.seekToNext()
  }

  override fun seekToNextMediaItem() {
    controller.seekToNextMediaItem()
  }

  override fun getPlaybackParameters(): PlaybackParameters = controller.playbackParameters

  /**
   * Changes only the speed and keeps the current pitch from the playback parameters.
   */
  override fun setPlaybackSpeed(speed: Float) {
    controller.setPlaybackSpeed(speed)
  }

  override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
    controller.playbackParameters = playbackParameters
  }

  override fun stop() {
    controller.stop()
  }

  /**
   * After release the controller's connection is gone, so this wrapper must not be used again.
   */
  override fun release() {
    controller.release()
  }

  override fun getCurrentAdGroupIndex(): Int = controller.currentAdGroupIndex

  override fun getCurrentAdIndexInAdGroup(): Int = controller.currentAdIndexInAdGroup

  override fun getAvailableCommands(): Player.Commands = controller.availableCommands

  /**
   * Commands can be unavailable depending on the session, so check here before issuing the
   * matching call.
   */
  override fun isCommandAvailable(command: Int): Boolean = controller.isCommandAvailable(command)

  override fun canAdvertiseSession(): Boolean {
    return controller.canAdvertiseSession()
  }

  override fun getCurrentTracks(): Tracks = controller.currentTracks

  // While casting, track selection goes through the cast player; otherwise through the controller.
  override fun getTrackSelectionParameters(): TrackSelectionParameters {
    // The service is read on every call instead of being cached, so a switch between local and
    // cast playback shows up at once.
    val service = playerBinder.service
    val currentPlayer = service.currentPlayer
    val castPlayer = service.castPlayer
    // Uses reference identity. If there is no cast player, castPlayer?. yields null and the
    // controller's parameters are returned instead.
    val parameters = if (currentPlayer === castPlayer) castPlayer?.trackSelectionParameters else null
    return parameters ?: controller.trackSelectionParameters
  }

  override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
    val service = playerBinder.service
    val currentPlayer = service.currentPlayer
    val castPlayer = service.castPlayer
    // Same identity test as the getter, so reads and writes agree about which player is active.
    if (currentPlayer === castPlayer) {
      castPlayer?.trackSelectionParameters = parameters
    }
    // The controller is written in both cases, so after casting ends a read that falls back to the
    // controller still returns the last parameters set.
    controller.trackSelectionParameters = parameters
  }

  override fun getMediaMetadata(): MediaMetadata = controller.mediaMetadata

  override fun getPlaylistMetadata(): MediaMetadata = controller.playlistMetadata

  override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
    controller.playlistMetadata = mediaMetadata
  }

  override fun getCurrentTimeline(): Timeline = controller.currentTimeline

  override fun getCurrentPeriodIndex(): Int = controller.currentPeriodIndex

  override fun getCurrentMediaItemIndex(): Int = controller.currentMediaItemIndex

  override fun getCurrentMediaItem(): MediaItem? = controller.currentMediaItem

  override fun getMediaItemCount(): Int = controller.mediaItemCount

  /**
   * The index must lie between 0 and getMediaItemCount() minus one.
   */
  override fun getMediaItemAt(index: Int): MediaItem = controller.getMediaItemAt(index)

  /**
   * Can be C.TIME_UNSET while the duration is not yet known.
   */
  override fun getDuration(): Long = controller.duration

  override fun getCurrentPosition(): Long = controller.currentPosition

  override fun getBufferedPosition(): Long = controller.bufferedPosition

  /**
   * A whole number from 0 to 100 derived from buffered position over duration.
   */
  override fun getBufferedPercentage(): Int = controller.bufferedPercentage

  override fun getTotalBufferedDuration(): Long = controller.totalBufferedDuration

  override fun isCurrentMediaItemDynamic(): Boolean = controller.isCurrentMediaItemDynamic

  override fun isCurrentMediaItemLive(): Boolean = controller.isCurrentMediaItemLive

  override fun getCurrentLiveOffset(): Long = controller.currentLiveOffset

  override fun isCurrentMediaItemSeekable(): Boolean = controller.isCurrentMediaItemSeekable

  override fun isPlayingAd(): Boolean = controller.isPlayingAd

  /**
   * The content methods report the main item and exclude any ad that is playing.
   */
  override fun getContentDuration(): Long = controller.contentDuration

  override fun getContentPosition(): Long = controller.contentPosition

  override fun getContentBufferedPosition(): Long = controller.contentBufferedPosition

  override fun getAudioAttributes(): AudioAttributes = controller.audioAttributes

  /**
   * Player volume runs from 0.0 for silent to 1.0 for full and is separate from device volume.
   */
  override fun setVolume(volume: Float) {
    controller.volume = volume
  }

  override fun getVolume(): Float = controller.volume

  /**
   * Passing null clears any surface currently attached.
   */
  override fun setVideoSurface(surface: Surface?) {
    controller.setVideoSurface(surface)
  }

  override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
    controller.setVideoSurfaceView(surfaceView)
  }

  /**
   * Clears only if this view is the one currently attached.
   */
  override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
    controller.clearVideoSurfaceView(surfaceView)
  }

  override fun setVideoTextureView(textureView: TextureView?) {
    controller.setVideoTextureView(textureView)
  }

  override fun clearVideoTextureView(textureView: TextureView?) {
    controller.clearVideoTextureView(textureView)
  }

  override fun getVideoSize(): VideoSize = controller.videoSize

  override fun getCurrentCues(): CueGroup = controller.currentCues

  override fun getDeviceInfo(): DeviceInfo = controller.deviceInfo

  override fun getDeviceVolume(): Int = controller.deviceVolume

  override fun isDeviceMuted(): Boolean = controller.isDeviceMuted

  override fun setDeviceVolume(volume: Int) {
    controller.deviceVolume = volume
  }

  /**
   * Flags are the volume flag constants and change how the system shows or applies the change.
   */
  override fun setDeviceVolume(volume: Int, flags: Int) {
    controller.setDeviceVolume(volume, flags)
  }

  override fun increaseDeviceVolume() {
    controller.increaseDeviceVolume()
  }

  override fun increaseDeviceVolume(flags: Int) {
    controller.increaseDeviceVolume(flags)
  }

  override fun decreaseDeviceVolume() {
    controller.decreaseDeviceVolume()
  }

  override fun decreaseDeviceVolume(flags: Int) {
    controller.decreaseDeviceVolume(flags)
  }

  override fun setDeviceMuted(muted: Boolean) {
    controller.setDeviceMuted(muted)
  }

  override fun setDeviceMuted(muted: Boolean, flags: Int) {
    controller.setDeviceMuted(muted, flags)
  }

  /**
   * When handleAudioFocus is true, the player manages audio focus itself based on these
   * attributes.
   */
  override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
    controller.setAudioAttributes(audioAttributes, handleAudioFocus)
  }
}
