/*
 * Wraps a MutableSharedFlow with no replay. submit starts a coroutine in scope that waits for a
 * subscriber and then calls submitValue with the value.
 */
package com.app.tortanex.ui.auth.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One-off events for the screen (a step to show, a message): [submit] hands each value to the
 * collectors of [events]; with none collecting, up to 16 wait for the next one.
 */
open class Emitter<T>(private val scope: CoroutineScope) {
    @JvmField
    val current = MutableSharedFlow<T>(extraBufferCapacity = 16)

    val events: SharedFlow<T> get() = current

    /** Sends from the emitter's scope, so callers need not suspend. */
    fun submit(value: T) {
        scope.launch {
            // A shared flow without replay drops values emitted while no one collects, so the send
            // waits for the first subscriber.
            current.subscriptionCount.first { it > 0 }
            submitValue(value)
        }
    }
}
