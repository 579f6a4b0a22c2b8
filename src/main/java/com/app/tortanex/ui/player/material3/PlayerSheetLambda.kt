/*
 * Packs the arguments of one of two player sheet composables into a single function object and
 * draws that composable when invoked. classId picks the target: 0 for PlayerBottomSheetContent and
 * 1 for BottomSheetMenu. Three untyped slots carry the arguments whose types differ between the
 * two, and invoke casts them back according to classId.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.OptionsItem
import com.app.tortanex.ui.player.OptionsMenu
import com.app.tortanex.ui.player.PlaybackQuality
import com.app.tortanex.ui.player.PlaybackSpeed
import kotlinx.collections.immutable.ImmutableList

/**
 * The constructor is private, so the slots are filled only through the two public constructors,
 * which keeps each slot's type matched to its classId.
 */
class PlayerSheetLambda private constructor(private val classId: Int,
                                            private val modifier: Modifier,
                                            private val canShare: Boolean,
                                            private val slot2: Any,
                                            private val playbackSpeed: PlaybackSpeed,
                                            private val playbackQuality: PlaybackQuality,
                                            private val playbackQualities: ImmutableList<*>,
                                            private val slot6: Any?,
                                            private val slot7: Any,
                                            private val changed: Int) :
    Function2<Composer?, Int, Unit> {

    /**
     * Content form: slot2 holds the visible menu, slot6 the optional content padding and slot7 the
     * item callback.
     */
    constructor(modifier: Modifier,
                canShare: Boolean,
                visibleSheetMenu: OptionsMenu,
                playbackSpeed: PlaybackSpeed,
                playbackQuality: PlaybackQuality,
                playbackQualities: ImmutableList<*>,
                contentPadding: PaddingValues?,
                onOptionsItemSelected: (OptionsItem) -> Unit,
                changed: Int):
            this(0,
                modifier,
                canShare,
                visibleSheetMenu,
                playbackSpeed,
                playbackQuality,
                playbackQualities,
                contentPadding,
                onOptionsItemSelected,
                changed)

    /**
     * Modal form: slot2 holds the sheet state, slot6 the item callback and slot7 the dismiss
     * callback; sheetState comes second here, while canShare comes second in the content form.
     */
    constructor(modifier: Modifier,
                sheetState: SheetState,
                canShare: Boolean,
                playbackSpeed: PlaybackSpeed,
                playbackQuality: PlaybackQuality,
                playbackQualities: ImmutableList<*>,
                onOptionsItemSelected: (OptionsItem) -> Unit,
                onDismissed: Function0<Unit>,
                changed: Int):
            this(1,
                modifier,
                canShare,
                sheetState,
                playbackSpeed,
                playbackQuality,
                playbackQualities,
                onOptionsItemSelected,
                onDismissed,
                changed)

    override operator fun invoke(composer: Composer?, i: Int) {
        // The casts below must agree with the constructor that set classId, because a slot holding
        // the other form's type would fail at run time.
        when (this.classId) {
            0 -> {
                // A null padding falls back to PaddingValues(), which is zero on every side; the
                // item callback goes to onAction as is, so no sub-menu switching or sheet hiding
                // happens at this level.
                PlayerBottomSheetContent(
                    modifier = this.modifier,
                    canShare = this.canShare,
                    visibleSheetMenu = this.slot2 as OptionsMenu,
                    playbackSpeed = this.playbackSpeed,
                    playbackQuality = this.playbackQuality,
                    playbackQualities = this.playbackQualities as ImmutableList<PlaybackQuality>,
                    bottomMenuPaddingValues = this.slot6 as PaddingValues? ?: PaddingValues(),
                    onAction = this.slot7 as Function1<OptionsItem, Unit>,
                )
            }
            else -> {
                // Any id other than 0 lands here, and the stored dismiss callback becomes
                // onDismissRequest.
                BottomSheetMenu(
                    modifier = this.modifier,
                    sheetState = this.slot2 as SheetState,
                    canShare = this.canShare,
                    playbackSpeed = this.playbackSpeed,
                    playbackQuality = this.playbackQuality,
                    playbackQualities = this.playbackQualities as ImmutableList<PlaybackQuality>,
                    onOptionsItemSelected = this.slot6 as Function1<OptionsItem, Unit>,
                    onDismissRequest = this.slot7 as Function0<Unit>,
                )
            }
        }
    }
}
