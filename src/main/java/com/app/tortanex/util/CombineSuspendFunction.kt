package com.app.tortanex.util

import android.net.Uri
import androidx.work.impl.constraints.ConstraintsState
import com.app.tortanex.data.TermsOfServiceData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [TermsOfServiceData] built from the eight combined [Uri] values.
 */
internal suspend fun combineTermsOfService(collector: FlowCollector<TermsOfServiceData>, os: Array<Any?>) {
    // Indices 0 to 7 must all hold Uri values; a shorter array throws an index error and a non-Uri
    // value throws a cast error.
    collector.emit(
        TermsOfServiceData(
            os[0] as Uri,
            os[1] as Uri,
            os[2] as Uri,
            os[3] as Uri,
            os[4] as Uri,
            os[5] as Uri,
            os[6] as Uri,
            os[7] as Uri
        )
    )
}

/**
 * Emits the first state that is not [ConstraintsState.ConstraintsMet], or
 * [ConstraintsState.ConstraintsMet] when all constraints are met.
 */
internal suspend fun combineConstraintsState(collector: FlowCollector<ConstraintsState>, states: Array<out ConstraintsState>) {
    // States are checked in array order, so when several constraints are unmet, the earliest
    // flow's state wins.
    val mergedState = states.firstOrNull { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet
    // An empty array yields ConstraintsMet.
    collector.emit(mergedState)
}
