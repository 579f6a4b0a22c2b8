/*
 * Adapts the two-argument continue handler into a one-argument action callback by fixing the
 * livestream, so each chosen ActionType reaches the handler paired with that livestream.
 */
package com.app.tortanex.ui.livestream

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.ui.home.HomeScreenContinueLambda

// Forwards the chosen action together with the captured livestream.
class LivestreamActionLambda(
    private val lambda: HomeScreenContinueLambda,
    private val livestream: Livestream,
    private val classId: Int,
) : (ActionType) -> Unit {
    override operator fun invoke(e: ActionType) {
        when (classId) {
            0 -> lambda(livestream, e)
            else -> lambda(livestream, e)
        }
    }
}
