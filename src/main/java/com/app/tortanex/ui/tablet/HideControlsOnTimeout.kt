/*
 * Hides the player controls by calling hideControls on the given ControlsState.
 */
package com.app.tortanex.ui.tablet

import com.app.tortanex.ui.player.material3.ControlsState

private fun hideControlsOnTimeout(controlState: ControlsState) {
    controlState.hideControls()
}
