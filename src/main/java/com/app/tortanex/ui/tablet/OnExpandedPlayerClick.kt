/*
 * Forwards an expanded-player click to ControlsState.onPlayerClick, suspending until that call
 * returns.
 */
package com.app.tortanex.ui.tablet

import com.app.tortanex.ui.player.material3.ControlsState

private suspend fun onExpandedPlayerClick(controlState: ControlsState) {
    controlState.onPlayerClick()
}
