package com.app.tortanex.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.transition.ViewUtilsApi19
import com.app.tortanex.ui.common.HomeBottomBarHeight
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.player.material3.PlayerRoute_05tvjtU
import com.app.tortanex.util.debug.logRecompose
import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`

// 播放器浮层内容：非紧凑宽度且非全屏时加上内边距，再显示播放器。
class TTAppPlayerOverlayContent(
    private val playerUiState: PlayerVisibilityUiState,
    private val onBackPressed: () -> Unit,
    private val windowSizeClass: WindowSizeClass,
    private val modifier: Modifier,
    private val padding: PaddingValues,
    private val screenUiState: MainScreenUiState,
    private val onClosePlayerClick: () -> Unit,
    private val productAction: ProductAction,
    private val onCollapseProgress: (Float) -> Unit,
    private val onPlayerPlayStateChanged: (Boolean) -> Unit,
    private val onCastPlaybackChanged: (Boolean) -> Unit,
    private val onFullscreenChange: `AbstractMap$$ExternalSyntheticLambda0`,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as ComposerImpl
        val changed = (p2 as Number).toInt()
        // Masking with 11 keeps the change bits. A result of 2 means no parameter changed, and the
        // group is skipped only if the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The back handler is enabled only while fullscreen, so back presses outside
            // fullscreen pass through to other handlers.
            ViewUtilsApi19.BackHandler(playerUiState.isFullscreen, onBackPressed, composer, 0, 0)
            // Compact width or fullscreen keeps the modifier as given. Otherwise the scaffold
            // padding is applied and its insets are consumed so children do not add them again.
            val bottomBarLoad =
                if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
                    || playerUiState.isFullscreen
                ) {
                    modifier
                } else {
                    modifier.padding(padding).consumeWindowInsets(padding)
                }
            // This height goes to the player so it can leave room for the bottom bar only while
            // the bar is shown.
            val layoutHandler =
                if (screenUiState.shouldShowBottomBar) HomeBottomBarHeight else 0.dp

            logRecompose(arrayOf<Any?>(onClosePlayerClick), TTAppTTApp8Lambda0(22), composer, 56)

            // onClosePlayerClick fills both of the last two callback slots, so both trigger the
            // same close action.
            PlayerRoute_05tvjtU(
                bottomBarLoad,
                windowSizeClass,
                productAction,
                onCollapseProgress,
                layoutHandler,
                playerUiState.isFullscreen,
                playerUiState.isInPictureInPicture,
                onPlayerPlayStateChanged,
                onCastPlaybackChanged,
                onFullscreenChange,
                onClosePlayerClick,
                onClosePlayerClick,
                composer,
                0,
                0,
            )
        }
        return Unit
    }
}
