package com.app.tortanex.core.data.utils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Replay of one with DROP_OLDEST means tryEmit never fails, and late collectors get only the
 * latest value.
 */
class RefreshTrigger : MutableSharedFlow<Boolean> by MutableSharedFlow(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,

    ) {
    init {
        /* seed the replay cache so new collectors receive an initial value */
        tryEmit(false)
    }

    /**
     * Emits true to request a refresh; the false seeded in init marks the initial, non-forced
     * state.
     */
    fun tryEmit() {
        tryEmit(true)
    }

}

/**
 * Collects this flow again on every trigger value, the seeded one included; a new value cancels
 * the collection still running.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.refreshOnTrigger(trigger: RefreshTrigger): Flow<T> = trigger.flatMapLatest { this }
