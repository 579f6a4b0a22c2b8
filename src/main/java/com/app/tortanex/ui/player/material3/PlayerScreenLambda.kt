/*
 * Stores every argument of PlayerScreen and draws that screen when invoked as a composer-style
 * function, adding only a share callback built from the options-item handler.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.OptionsItem
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.TrackSelectionListener
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer

/**
 * Fields are fixed at construction, so showing changed UI state, progress or sheet state needs a
 * new instance.
 */
class PlayerScreenLambda(private val modifier: Modifier,
                         private val wsc: WindowSizeClass,
                         private val playerUiState: PlayerUiState,
                         private val productInfoUiState: PlayerInfoUiState,
                         private val progress: Dp,
                         private val lambda: Any?,
                         private val onCollapseProgress: Function1<Float, Unit>,
                         private val playerSheetState: PlayerSheetState,
                         private val onPlayerSheetStateChanged: Function1<PlayerSheetState, Unit>,
                         private val callback9: Function0<Unit>,
                         private val callback10: Function0<Unit>,
                         private val player: VideoPlayer,
                         private val controller: MediaController,
                         private val trackSelectionListener: TrackSelectionListener,
                         private val onOptionsItemSelected: Function1<OptionsItem, Unit>,
                         private val changed: Int,
                         private val changed1: Int) :
    Function2<Composer?, Int, Unit> {
    /**
     * Each call rebuilds PlayerScreen, and its last argument forwards a share request to
     * onOptionsItemSelected as OptionsItem.Share.
     */
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Arguments after windowSizeClass are positional, so they must keep PlayerScreen's
        // parameter order; callback9 and callback10 share a type, and swapping them would still
        // compile.
        PlayerScreen(
            modifier = this.modifier,
            windowSizeClass = this.wsc,
            playerUiState,
            productInfoUiState,
            progress,
            lambda as (Boolean) -> Unit,
            onCollapseProgress,
            playerSheetState,
            onPlayerSheetStateChanged,
            callback9,
            callback10,
            player,
            controller,
            trackSelectionListener,
            { onOptionsItemSelected(OptionsItem.Share) },
        )
    }
}
