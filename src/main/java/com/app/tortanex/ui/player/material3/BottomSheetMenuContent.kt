/*
 * Supplies the column content of the player's options bottom sheet by building
 * PlayerBottomSheetContent from captured playback settings and routing its actions through a
 * BottomSheetItemLambda. The visible menu is read from a shared MutableState, so a speed or
 * quality tap that rewrites it makes this same sheet show the sub-menu.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.app.tortanex.ui.player.OptionsItem
import com.app.tortanex.ui.player.OptionsMenu
import com.app.tortanex.ui.player.PlaybackQuality
import com.app.tortanex.ui.player.PlaybackSpeed
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

class BottomSheetMenuContent(private val navBarHeight: Dp,
                             private val canShare: Boolean,
                             private val playbackSpeed: PlaybackSpeed,
                             private val playbackQuality: PlaybackQuality,
                             private val playbackQualities: ImmutableList<*>,
                             private val visibleBottomSheet: MutableState<OptionsMenu>,
                             private val coroutineScope: CoroutineScope,
                             private val onOptionsItemSelected: (OptionsItem) -> Unit,
                             private val sheetState: SheetState,
                             private val onDismissed: () -> Unit) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // Content is emitted unless the masked flags equal 16 while the composer is skipping: i =
        // 16 gives 16 and 0x51 = 16, so a skipping composer jumps over the group, while i = 17
        // gives 17 and composes.
        if ((i and 0x51) != 16 || !composer.skipping) {
            // Bottom padding is one and a half nav bar heights, so 48.dp becomes 72.dp, and a
            // fresh action handler is built on each pass.
            PlayerBottomSheetContent(
                modifier = Modifier.padding(bottom = this.navBarHeight * 1.5f),
                canShare = this.canShare,
                visibleSheetMenu = this.visibleBottomSheet.value,
                playbackSpeed = this.playbackSpeed,
                playbackQuality = this.playbackQuality,
                playbackQualities = this.playbackQualities as ImmutableList<PlaybackQuality>,
                onAction = BottomSheetItemLambda(coroutineScope, visibleBottomSheet, onOptionsItemSelected, sheetState, onDismissed),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
