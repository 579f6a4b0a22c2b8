/*
 * Exposes a combineTransform over an array of flows as a single Flow. classId 0 builds
 * TermsOfServiceData from the latest values, and any other id merges ConstraintsState values. Each
 * call to collect builds a new combine over the same flows.
 */
package com.app.tortanex.util

import androidx.work.impl.constraints.ConstraintsState
import com.app.tortanex.data.TermsOfServiceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Combines [flows]; [classId] selects the transform applied to the latest values.
 */
class CombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val classId: Int
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            // Nothing is emitted until every input flow has emitted once. combineTermsOfService
            // then casts the first eight latest values to Uri, so fewer than eight flows fail on
            // indexing.
            0 -> combineTransform<Any?, TermsOfServiceData>(*flows) {
                combineTermsOfService(this, it)
            }.collect(collector)
            else -> combineTransform<ConstraintsState, ConstraintsState>(
                *(flows as Array<Flow<ConstraintsState>>)
            ) {
                combineConstraintsState(this, it)
            }.collect(collector)
        }
    }
}
