/*
 * Routes a tapped options item from the player's bottom sheet: two items open a sub-menu in place,
 * and every other one is reported and then closes the sheet.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.player.OptionsItem
import com.app.tortanex.ui.player.OptionsMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetItemLambda(
    private val scope: CoroutineScope,
    private val visibleBottomSheet: MutableState<OptionsMenu>,
    private val onOptionsItemSelected: (OptionsItem) -> Unit,
    private val sheetState: SheetState,
    private val onDismissed: () -> Unit
) : (OptionsItem) -> Unit {

    /**
     * Speed and quality only swap the visible menu and leave the sheet open; other items run in a
     * coroutine, so onDismissed waits until the suspending hide has finished.
     */
    override operator fun invoke(item: OptionsItem) {
        if (item == OptionsItem.PlaybackSpeed) {
            this.visibleBottomSheet.value = OptionsMenu.PlaybackSpeed
        } else if (item == OptionsItem.PlaybackQuality) {
            this.visibleBottomSheet.value = OptionsMenu.PlaybackQuality
        } else {
            scope.launch {
                onOptionsItemSelected(item)
                sheetState.hide()
                onDismissed()
            }
        }
    }
}
