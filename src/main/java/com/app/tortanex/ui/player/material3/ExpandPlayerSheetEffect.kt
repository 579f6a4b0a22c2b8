package com.app.tortanex.ui.player.material3

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.player.PlayerSheetState
import kotlinx.coroutines.CoroutineScope

/** Expands the player sheet. */
fun expandPlayerSheetEffect(
    playerSheetState: MutableState<PlayerSheetState>,
): suspend CoroutineScope.() -> Unit = {
    playerSheetState.value = PlayerSheetState.Expanded
}
