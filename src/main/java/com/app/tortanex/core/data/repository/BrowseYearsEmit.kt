/*
 * Emits one year range to a flow collector, from 2014 through the current year.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.core.model.YearsRange
import java.time.Year
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<YearsRange>.emitBrowseYears() {
    emit(YearsRange(Year.of(2014), Year.now()))
}
