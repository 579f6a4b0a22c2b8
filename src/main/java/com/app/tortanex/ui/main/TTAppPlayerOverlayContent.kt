/*
 * Composable body for the player overlay, run with a composer and a changed mask. When nothing
 * relevant changed it skips. Otherwise it installs a fullscreen back handler and derives the
 * player modifier and bottom offset from width class, fullscreen and bottom-bar state. It then
 * hands these and the callbacks to PlayerRoute.
 */
package com.app.tortanex.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import com.app.tortanex.ui.common.HomeBottomBarHeight
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.player.material3.PlayerRoute
import com.app.tortanex.util.debug.logRecompose
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.cast.CastState

// 播放器浮层内容：非紧凑宽度且非全屏时加上内边距，再显示播放器。
class TTAppPlayerOverlayContent(
    private val playerUiState: PlayerVisibilityUiState,
    private val onBackPressed: () -> Any?,
    private val windowSizeClass: WindowSizeClass,
    private val modifier: Modifier,
    private val padding: PaddingValues,
    private val screenUiState: MainScreenUiState,
    private val onClosePlayerClick: () -> Any?,
    private val productAction: ProductAction,
    private val onCollapseProgress: (Float) -> Any?,
    private val onPlayerPlayStateChanged: (PlayPause) -> Any?,
    private val onCastPlaybackChanged: (CastState) -> Any?,
    private val onFullscreenChange: (Boolean) -> Any?,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as ComposerImpl
        val changed = (p2 as Number).toInt()
        // The body is skipped only when the masked bits equal 2 and the composer allows skipping.
        // For example, changed 6 gives 6 and 11 = 2 and may skip, while changed 3 gives 3 and
        // always recomposes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Back presses reach onBackPressed only while the player is fullscreen. When it is
            // not, this handler is disabled and does not intercept them.
            BackHandler(playerUiState.isFullscreen) { onBackPressed() }
            // Padding is added only on Medium or Expanded widths outside fullscreen.
            // consumeWindowInsets after padding stops children from applying the same insets
            // again.
            val bottomBarLoad =
                if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
                    || playerUiState.isFullscreen
                ) {
                    modifier
                } else {
                    modifier.padding(padding).consumeWindowInsets(padding)
                }
            // When the bottom bar is hidden the player gets a zero offset.
            val layoutHandler =
                if (screenUiState.shouldShowBottomBar) HomeBottomBarHeight.dp else 0.dp

            logRecompose(onClosePlayerClick, message = TTAppLambdas.TTAppLambda22)

            // onClosePlayerClick fills both of the last two callback slots. Every callback is
            // rewrapped in a fresh lambda on each composition.
            PlayerRoute(
                bottomBarLoad,
                windowSizeClass,
                productAction,
                { onCollapseProgress(it) },
                layoutHandler,
                playerUiState.isFullscreen,
                playerUiState.isInPictureInPicture,
                { onPlayerPlayStateChanged(it) },
                { onCastPlaybackChanged(it) },
                { onFullscreenChange(it) },
                { onClosePlayerClick() },
                { onClosePlayerClick() },
            )
        }
        return Unit
    }
}
