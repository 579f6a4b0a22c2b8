/*
 * Wraps a single PlayerOverlay call as a Composer-taking lambda so Compose can re-run it with the
 * arguments captured when it was built. Invoking it forwards every captured value unchanged, adds
 * the composer and passes the recomputed changed and default flag masks; the incoming Int is
 * ignored.
 */
package com.app.tortanex.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.cast.CastState

// Both variants recompose PlayerOverlay with the same arguments
class TTAppLambda11(
    val playerUiState: PlayerVisibilityUiState,
    val windowSizeClass: WindowSizeClass,
    val padding: PaddingValues,
    val screenUiState: MainScreenUiState,
    val onCollapseProgress: (Float) -> Any?,
    val onBackPressed: () -> Any?,
    val onClosePlayerClick: () -> Any?,
    val onPlayerPlayStateChanged: (PlayPause) -> Any?,
    val onCastPlaybackChanged: (CastState) -> Any?,
    val requestSeekTo: (Boolean) -> Any?,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val switching_field: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Setting the lowest bit of changed forces PlayerOverlay to recompose instead of skipping.
        // updateChangedFlags rewrites both stored masks so they stay valid for this re-run.
        PlayerOverlay(this.playerUiState, this.windowSizeClass, this.padding, this.screenUiState, this.onCollapseProgress, this.onBackPressed, this.onClosePlayerClick, this.onPlayerPlayStateChanged, this.onCastPlaybackChanged, this.requestSeekTo, this.modifier, composer, updateChangedFlags(this.changed or 1), updateChangedFlags(this.defaults))
    }
}
