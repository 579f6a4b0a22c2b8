/*
 * Re-emits each watch-history list from source sorted by progress, highest first.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.model.ContinueWatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingMapFlow(
    private val source: Flow<List<ContinueWatching>>
) : Flow<List<ContinueWatching>>  {
    override suspend fun collect(collector: FlowCollector<List<ContinueWatching>>) {
        source.collect {
            val newList = it
                .sortedByDescending { it.progress }
            collector.emit(newList)
        }
    }
}
