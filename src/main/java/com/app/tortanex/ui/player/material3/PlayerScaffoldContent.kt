/*
 * Adapts player scaffold content for a composer-style call and lays out the collapsing player on a
 * Material surface. The class stores PlayerScaffold's arguments and forwards them when invoked,
 * and the composable function passes its own parameters unchanged to CollapsingPlayerLayout.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.PlayerSheetState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the scaffold's modifier, sheet state, close callback, fullscreen flag and three content
 * slots until it is invoked.
 */
class PlayerScaffoldContent(
    private val modifier: Modifier,
    private val state: AnchoredDraggableState<PlayerSheetState>,
    private val onClose: () -> Unit,
    private val isFullscreen: Boolean,
    private val bottomSheet: Function2<Composer, Int, Unit>,
    private val content: Function2<Composer, Int, Unit>,
    private val player: Function2<Composer, Int, Unit>,
    private val changed: Int,
) : Function2<Composer?, Int, Unit>
{
    /**
     * Every call rebuilds PlayerScaffold from the values fixed at construction, so a changed
     * fullscreen flag needs a new instance.
     */
    override operator fun invoke(composer: Composer?, i: Int) {
        // Composed content lambdas take every call form, so the compiled slots serve as plain ones.
        @Suppress("UNCHECKED_CAST")
        PlayerScaffold(
            this.modifier,
            this.state,
            this.onClose,
            this.isFullscreen,
            this.bottomSheet as () -> Unit,
            this.content as (Boolean) -> Unit,
            this.player as BoxScope.() -> Unit,
        )
    }
}

/** Content of the player scaffold: the collapsing player layout on a surface. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BoxScope.PlayerScaffoldContent(
    playerUiState: PlayerUiState,
    totalHeight: () -> Float,
    draggableState: AnchoredDraggableState<PlayerSheetState>,
    productTitle: String,
    mediaController: MediaController,
    onCloseClick: () -> Unit,
    player: VideoPlayer?,
    uiState: ControlsState,
    productThumbnail: String?,
    onExpandedPlayerClick: () -> Unit,
    coroutineScope: CoroutineScope
) {
    // Surface gives the layout the theme's surface colour and a matching content colour behind the
    // player.
    Surface {
        // totalHeight stays a function, so the layout reads the current height whenever it calls
        // it rather than a value fixed here.
        CollapsingPlayerLayout(
            playerUiState = playerUiState,
            totalHeight = totalHeight,
            draggableState = draggableState,
            productTitle = productTitle,
            mediaController = mediaController,
            onCloseClick = onCloseClick,
            player = player,
            uiState = uiState,
            productThumbnail = productThumbnail,
            onExpandedPlayerClick = onExpandedPlayerClick,
            coroutineScope = coroutineScope
        )
    }
}
