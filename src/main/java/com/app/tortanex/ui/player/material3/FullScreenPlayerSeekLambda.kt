/*
 * Turns a seek gesture into a Duration callback that starts hideControls in a coroutine on scope
 * and then seeks the controller by the size of the duration. The direction comes from classId: 0,
 * 2 and 4 rewind, while 1, 3 and every other value go forward.
 */
package com.app.tortanex.ui.player.material3

import com.app.tortanex.ui.player.MediaController
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FullScreenPlayerSeekLambda(
    private val scope: CoroutineScope,
    private val controller: MediaController,
    private val state: ControlsState,
    private val classId: Int,
) : (Duration) -> Unit {
    override fun invoke(duration: Duration) {
        // The duration's sign is dropped, so only classId decides the direction: for example,
        // minus 10 seconds with classId 1 calls forwardBy with 10 seconds.
        when (classId) {
            0 -> {
                // launch returns at once, so the seek below starts without waiting for
                // hideControls to finish.
                scope.launch { state.hideControls() }
                controller.rewindBy(duration.absoluteValue)
            }

            1 -> {
                scope.launch { state.hideControls() }
                controller.forwardBy(duration.absoluteValue)
            }

            2 -> {
                scope.launch { state.hideControls() }
                controller.rewindBy(duration.absoluteValue)
            }

            3 -> {
                scope.launch { state.hideControls() }
                controller.forwardBy(duration.absoluteValue)
            }

            4 -> {
                scope.launch { state.hideControls() }
                controller.rewindBy(duration.absoluteValue)
            }

            else -> {
                scope.launch { state.hideControls() }
                controller.forwardBy(duration.absoluteValue)
            }
        }
    }
}
