/*
 * A no-argument action whose behaviour is chosen by n; only case 8 does anything, and any other n
 * returns without effect. Case 8 hides the bottom sheet first, then launches a coroutine on b,
 * because animateTo suspends, to move c to Collapsed. a, b and c are cast when invoked, so
 * arguments of the wrong type fail with a ClassCastException at that moment.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.controls.TopControlItem
import com.app.tortanex.ui.player.material3.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The player's top-control click handler. */
typealias EmailAuthAction = (TopControlItem) -> Unit

/** Case 8: the tablet player's go-to-product action closes the sheet menu and collapses the player. */
@Suppress("UNCHECKED_CAST")
class EmailAuthLambda0(private val a: Any?, private val b: Any?, private val c: Any?, private val n: Int) : Function0<Unit> {
    override fun invoke() {
        when (n) {
            8 -> {
                (a as BottomSheetState).hideBottomSheet()
                (b as CoroutineScope).launch { (c as AnchoredDraggableState<PlayerSheetState>).animateTo(PlayerSheetState.Collapsed) }
            }
        }
    }
}
