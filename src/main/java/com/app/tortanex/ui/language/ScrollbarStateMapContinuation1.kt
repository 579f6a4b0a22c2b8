/*
 * Suspension frame for owner.emit: invokeSuspend stores the incoming result, sets the sign bit of
 * label while keeping its lower bits, then calls emit again with null and itself.
 */
package com.app.tortanex.ui.language

import com.app.tortanex.ui.player.PlayerViewModelSpecialMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ScrollbarStateMapContinuation1(
    val owner: PlayerViewModelSpecialMapCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return owner.emit(null, this)
    }
}
