/*
 * Runs, as a composable that takes the sheet's AnchoredDraggableState, the effects that keep that
 * state and the caller's PlayerSheetState in step, then draws MobilePlayerScreen. A requested
 * state animates the sheet, and values read from the sheet through a snapshot flow go back out
 * through onSheetStateChanged. Two derived states react to the sheet: one snaps it to Expanded,
 * the other fires onDismissed. Back presses and the minimize action launch collapse and close work
 * in a scope tied to this composition.
 */
package com.app.tortanex.ui.player.material3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.app.tortanex.ui.livestream.LivestreamCallback
import com.app.tortanex.ui.player.BottomSheetLambda10
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.TrackSelectionListener
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.TabletPlayerStateLambda0
import com.app.tortanex.ui.tablet.VideoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Content of the mobile player's draggable sheet: keeps the sheet state in sync
 * with the caller and renders the player.
 */
class MobilePlayerScreenDraggableContent(
  private val onCollapseProgress: (() -> Float) -> Unit,
  private val playerSheetState: PlayerSheetState,
  private val onSheetStateChanged: (PlayerSheetState) -> Unit,
  private val playerUiState: PlayerUiState,
  private val onDismissed: () -> Unit,
  private val mediaController: MediaController,
  private val player: VideoPlayer,
  private val productInfoUiState: PlayerInfoUiState,
  private val onOptionsClick: () -> Unit,
  private val onFullscreenClick: LivestreamCallback,
  private val trackSelectionListener: TrackSelectionListener,
  private val onCloseClick: () -> Unit,
) : Function1<AnchoredDraggableState<PlayerSheetState>, Unit> {
  @Composable
  public override operator fun invoke(draggableState: AnchoredDraggableState<PlayerSheetState>) {
    val anchors: DraggableAnchors<PlayerSheetState> = draggableState.anchors
    // Re-runs whenever the anchors object changes and hands the caller a fresh progress reader
    // built over the draggable state.
    LaunchedEffect(anchors) {
      onCollapseProgress(TabletPlayerStateLambda0(draggableState, 3))
    }

    // Keyed on the requested state only, so a new request restarts the effect and cancels an
    // animation still running.
    LaunchedEffect(playerSheetState) {
      draggableState.animateTo(playerSheetState)
    }

    val currentAnchors: DraggableAnchors<PlayerSheetState> = draggableState.anchors
    // Each value the snapshot flow emits is passed to onSheetStateChanged, and collection restarts
    // when the anchors or the callback change.
    LaunchedEffect(currentAnchors, onSheetStateChanged) {
      snapshotFlow(TabletPlayerStateLambda0<PlayerSheetState>(draggableState, 4)).collectLatest(onSheetStateChanged)
    }

    // Coroutines launched here are cancelled when this content leaves the composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val isInPictureInPicture: Boolean = playerUiState.isInPictureInPicture
    // Recreated only when the picture-in-picture flag flips; otherwise the same derived state is
    // kept across recompositions.
    val shouldSnapToExpanded: State<Boolean> = remember(isInPictureInPicture) {
      derivedStateOf(BottomSheetLambda10(12, draggableState, playerUiState))
    }

    // While this holds, each change of the sheet's current value restarts the effect, which snaps
    // back to Expanded without animating.
    if (shouldSnapToExpanded.value) {
      LaunchedEffect(draggableState.currentValue) {
        coroutineScope.launch {
          draggableState.snapTo(PlayerSheetState.Expanded)
        }
      }

    }

    // Has no remember keys, so it is built once and kept across recompositions.
    val isDismissed: State<Boolean> = remember {
      derivedStateOf(TabletPlayerStateLambda0(draggableState, 2))
    }

    if (isDismissed.value) {
      val dismissed: Function0<Unit> = remember(onDismissed) {
        PlayerCallbackLambda(onDismissed, 3)
      }

      // SideEffect runs after every successful recomposition in which the flag is true, so
      // onDismissed can be called more than once while it stays true.
      SideEffect(dismissed)
    }

    // Back is handled only while the sheet is Expanded, and then it launches the collapse
    // animation.
    BackHandler(
      enabled = draggableState.currentValue === PlayerSheetState.Expanded,
      onBack = { coroutineScope.launch(block = MobilePlayerScreenCollapse(draggableState)) }
    )
    // Passed as onMinimize, so the player's minimize action goes through this closing callback and
    // does not call onCloseClick directly.
    val onPlayerCloseClick: Function0<Unit> = CloseSheetLambda(coroutineScope, draggableState, onCloseClick, 1)
    MobilePlayerScreen(
      playerUiState = playerUiState,
      draggableState = draggableState,
      mediaController = mediaController,
      player = player,
      productInfoUiState = productInfoUiState,
      onMinimize = onPlayerCloseClick,
      onShareClick = onOptionsClick,
      onFullscreenToggleClick = { onFullscreenClick() },
      trackSelectionListener = trackSelectionListener,
      modifier = Modifier,
    )
  }
}
