/*
 * Turns a player click into a no-argument function that starts state.onPlayerClick() in a new
 * coroutine on scope, so invoke returns without waiting for the click to be handled.
 */
package com.app.tortanex.ui.player.material3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// classId picks the screen whose expanded-player click is handled.
private class FullScreenPlayerClickLambda(
    private val scope: CoroutineScope,
    private val state: ControlsState,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // All three branches do the same thing, so any classId value gives the same behaviour.
        when (classId) {
            0 -> scope.launch {
                state.onPlayerClick()
            }

            1 -> scope.launch {
                state.onPlayerClick()
            }

            else -> scope.launch {
                state.onPlayerClick()
            }
        }
    }
}
