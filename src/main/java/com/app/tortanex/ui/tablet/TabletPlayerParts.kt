/*
 * Tablet player pieces that share one ControlsState and MediaController. The seek extensions call
 * the controller directly and launch hideControls in the caller's scope, while toggleExpanded
 * suspends on the sheet's anchored draggable state. PlayerVideoContent reaches the seek extensions
 * through its tap-to-seek overlay, and PlayerControlsContent reaches toggleExpanded through the
 * overlay's collapse item. The tap-to-seek overlay and the progress slider appear only when the
 * timeline reports itself seekable, and ProductButtons expects the product state to have loaded.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.FavoritesButton
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.controls.PlaybackProgress
import com.app.tortanex.ui.player.controls.TapToSeekOverlay
import com.app.tortanex.ui.player.material3.ControlsState
import com.app.tortanex.ui.player.material3.OverlayControls
import com.app.tortanex.ui.player.material3.PictureInPictureVideoPlayer
import com.app.tortanex.ui.product.ProductActionButtons
import com.app.tortanex.ui.product.ProductInfoUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

// The tablet player's parts: the video with tap-to-seek, its controls, the progress under it, and the product's buttons.

/** A tap-to-seek rewind: steps back by the seek step, then hides the controls. */
fun ControlsState.onSeekBack(scope: CoroutineScope, controller: MediaController) {
    // The rewind happens at once, and only hiding the controls is launched, so this returns before
    // the controls are hidden.
    controller.rewindBySeconds(); scope.launch { hideControls() }
}

/** A tap-to-seek skip: steps forward by the seek step, then hides the controls. */
fun ControlsState.onSeekForward(scope: CoroutineScope, controller: MediaController) {
    controller.forwardBySeconds(); scope.launch { hideControls() }
}

/** Collapses the expanded sheet, or expands it from any other anchor. */
suspend fun ControlsState.toggleExpanded() =
    draggableState?.animateTo(if (isExpanded) PlayerSheetState.Collapsed else PlayerSheetState.Expanded)

/** The video, keeping the screen on while [isPlayingVideo]; while the sheet is expanded a tap on either side seeks, a double tap toggles it. */
@Composable
fun PlayerVideoContent(anchoredState: AnchoredDraggableState<PlayerSheetState>, player: VideoPlayer?, controlsState: ControlsState,
    playerUiState: PlayerUiState, onToggleExpanded: () -> Unit, isPlayingVideo: State<Boolean>, coroutineScope: CoroutineScope,
    mediaController: MediaController) = Box {
    PictureInPictureVideoPlayer(player, null, controlsState.canShowCaptions, isPlayingVideo.value)
    // Both conditions must hold, so a collapsed sheet or an unseekable timeline shows the plain
    // video with no seek overlay.
    if (anchoredState.currentValue == PlayerSheetState.Expanded && playerUiState.timeline.isSeekable) TapToSeekOverlay(
        { controlsState.onSeekBack(coroutineScope, mediaController) },
        { controlsState.onSeekForward(coroutineScope, mediaController) },
        onToggleExpanded, Modifier.fillMaxWidth())
}

/** The overlay controls; the collapse item toggles the sheet, captions only while a video plays. */
@Composable
fun PlayerControlsContent(mediaController: MediaController, onOptionsClick: () -> Unit, controlsState: ControlsState, onFullscreenClick: () -> Unit,
    isPlayingVideo: State<Boolean>) {
    // The scope is remembered across recompositions and cancelled when this composable leaves,
    // which also cancels an expand or collapse animation still running.
    val scope = rememberCoroutineScope()
    // Captions are offered only when the state allows them and a video is playing, and the last
    // lambda is the collapse action.
    OverlayControls(controlsState.playerState, mediaController, onOptionsClick, controlsState.canShowCaptions && isPlayingVideo.value,
        onFullscreenClick, { scope.launch { controlsState.toggleExpanded() } })
}

/** Under the player: how far playback is, a slider that seeks. */
@Composable
fun PlayerInfoContent(playerUiState: PlayerUiState, mediaController: MediaController) {
    if (playerUiState.timeline.isSeekable)
        // The slider value is converted to Double and read as seconds, so releasing it at 90 calls
        // seekTo(90.seconds).
        PlaybackProgress(Modifier.fillMaxWidth(), playerUiState.timeline, { mediaController.seekTo(it.toDouble().seconds) }, true)
}

/** The product's action buttons, then the favourites toggle when [isFavorite] is known. */
@Composable
fun ProductButtons(windowSizeClass: WindowSizeClass, state: ProductInfoUiState, onActionClick: (Any?) -> Unit, isFavorite: Boolean?,
    onFavoriteClick: () -> Unit) {
    // The cast throws ClassCastException unless state is ProductInfoUiState.Success, so this must
    // only be shown for a loaded product.
    ProductActionButtons(windowSizeClass.widthSizeClass, (state as ProductInfoUiState.Success).actions, onActionClick)
    // A null isFavorite leaves the favourites button out entirely rather than showing it
    // unchecked.
    if (isFavorite != null) FavoritesButton(isFavorite, onFavoriteClick, Modifier)
}
