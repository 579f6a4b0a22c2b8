/*
 * Serves as the body of a flow over a Firestore query. It emits the result of one get, then every
 * snapshot update, until the collector is cancelled. The listener's first snapshot usually repeats
 * the list just emitted. A failed get throws and ends the flow.
 */
package com.app.tortanex.core.data.repository.livestream

import com.app.tortanex.core.data.model.LivestreamInfo
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.snapshots

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

internal class LivestreamInfoFlowBlock(
    private val query: Query
) : suspend (FlowCollector<List<LivestreamInfo>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<LivestreamInfo>>) {
        // one-shot read first, then follow the live snapshot updates
        collector.emit(
            query.get()
                .await()
                .toObjects(LivestreamInfo::class.java)
        )
        query.snapshots()
            .collect {
                collector.emit( it.toObjects(LivestreamInfo::class.java) )
            }
    }

}
