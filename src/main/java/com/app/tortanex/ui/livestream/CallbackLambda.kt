/*
 * Maps an integer selector to one constant argument and hands it to a single captured callback, so
 * one class can serve as many different zero-argument click handlers. The selector is fixed at
 * construction, so each invoke sends the same value.
 */
package com.app.tortanex.ui.livestream

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.ui.account.HelpLinkType
import com.app.tortanex.ui.home.section.LivestreamAction
import kotlin.time.Duration

// Passes a fixed value, selected by classId, to the captured callback.
class CallbackLambda(
    private val classId: Int,
    private val function: (Any?) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        // Several selectors send the same value: 6, 7 and 8 all send LivestreamAction.OpenDetails,
        // and 0, 11 and 14 all send WATCH_PREVIEW. Any classId above 17, or any negative one,
        // falls to the else branch and sends true.
        when (classId) {
            0 -> function(ActionType.WATCH_PREVIEW)
            1 -> function(HelpLinkType.ABOUT)
            2 -> function(HelpLinkType.TERMS_AND_CONDITIONS)
            3 -> function(HelpLinkType.PRIVACY_POLICY)
            4 -> function("")
            5 -> function(false)
            6 -> function.invoke(LivestreamAction.OpenDetails)
            7 -> function.invoke(LivestreamAction.OpenDetails)
            8 -> function.invoke(LivestreamAction.OpenDetails)
            9 -> function.invoke(ActionType.WATCH_LIVESTREAM)
            10 -> function.invoke(ActionType.LISTEN_LIVESTREAM)
            11 -> function.invoke(ActionType.WATCH_PREVIEW)
            12 -> function.invoke(ActionType.BUY_PREMIER)
            13 -> function.invoke(ActionType.BUY_SUBSCRIPTION)
            14 -> function.invoke(ActionType.WATCH_PREVIEW)
            15 -> function.invoke(ActionType.WATCH_LIVESTREAM)
            16 -> function.invoke(Duration.INFINITE)
            17 -> function.invoke(false)
            else -> function(true)
        }
    }
}
