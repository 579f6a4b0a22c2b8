package com.app.tortanex.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that emits the single given value.
private class PlayerViewModelSpecialFlow<T : Any>(private val source: T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Emits the same value to every collector, then completes.
        collector.emit(source)
    }
}
