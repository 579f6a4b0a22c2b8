/*
 * Turns the continue handler and a captured livestream into a zero-argument click callback whose
 * action is fixed by classId at construction.
 */
package com.app.tortanex.ui.livestream

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.ui.home.HomeScreenContinueLambda

// Forwards a fixed action, selected by classId, for the captured livestream.
class LivestreamPlayLambda(
    private val lambda: HomeScreenContinueLambda,
    private val livestream: Livestream,
    private val classId: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Any classId other than 0 or 1, such as 2 or -1, sends WATCH_LIVESTREAM.
        when (classId) {
            0 -> lambda(livestream, ActionType.WATCH_PREVIEW)
            1 -> lambda(livestream, ActionType.LISTEN_LIVESTREAM)
            else -> lambda(livestream, ActionType.WATCH_LIVESTREAM)
        }
    }
}
