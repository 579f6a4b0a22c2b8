/*
 * Binds a fixed set of player arguments to a function of a Composer and a change mask. Calling it
 * draws MobilePlayerScreen with those values, remapping a few callbacks to the parameter names and
 * shapes that screen expects.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.app.tortanex.ui.livestream.LivestreamCallback
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.TrackSelectionListener
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer


/**
 * Every argument is captured when the object is built, so passing different values takes a new
 * instance.
 */
public class MobilePlayerScreenLambda1(
  private val modifier: Modifier,
  private val playerUiState: PlayerUiState,
  private val productInfoUiState: PlayerInfoUiState,
  private val player: VideoPlayer,
  private val mediaController: MediaController,
  private val trackSelectionListener: TrackSelectionListener,
  private val playerSheetState: PlayerSheetState,
  private val onSheetStateChanged: (PlayerSheetState) -> Unit,
  private val onOptionsClick: () -> Unit,
  private val onFullscreenClick: LivestreamCallback,
  private val onCollapseProgress: (() -> Float) -> Unit,
  private val onDismissed: () -> Unit,
  private val onCloseClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
  @Composable
  public override fun invoke(composer: Composer, changed: Int) {
    // Each progress Float is wrapped in a lambda that returns it, because onCollapseProgress takes
    // a reader function; onDismissed is passed on as onCollapsed.
    MobilePlayerScreen(
      modifier = modifier,
      playerUiState = playerUiState,
      productInfoUiState = productInfoUiState,
      player = player,
      mediaController = mediaController,
      trackSelectionListener = trackSelectionListener,
      playerSheetState = playerSheetState,
      onSheetStateChanged = onSheetStateChanged,
      onShareClick = onOptionsClick,
      onFullscreenToggleClick = { onFullscreenClick() },
      onCollapseProgress = { progress -> onCollapseProgress { progress } },
      onCollapsed = onDismissed,
      onClose = onCloseClick,
    )
  }
}
