/*
 * Hides the player controls by delegating to the given ControlsState.
 */
package com.app.tortanex.ui.tablet

import com.app.tortanex.ui.player.material3.ControlsState

private fun hideControlsOnTap(controlState: ControlsState) {
    controlState.hideControls()
}
