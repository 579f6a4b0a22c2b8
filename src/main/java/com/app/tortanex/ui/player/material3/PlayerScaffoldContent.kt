package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.PlayerSheetState

/**
 * Restart lambda for PlayerScaffold: it holds every argument so the composable can be re-invoked
 * with the same inputs when its scope is recomposed.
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
    override operator fun invoke(composer: Composer?, i: Int) {
        PlayerScaffold(
            modifier = this.modifier,
            state = this.state,
            onClose = this.onClose,
            isFullscreen = this.isFullscreen,
            bottomSheet = this.bottomSheet,
            content = this.content,
            player = this.player,
            composer = composer,
            changed = updateChangedFlags(this.changed or 1),
        )
    }
}
