/*
 * Exposes series categories as a cold flow, so each collection fetches and emits one list.
 */
package com.app.tortanex.core.data.repository

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

fun OnlineCategoriesRepository.getSeries(
    locale: String
) = flow {
    val content = withContext(computationDispatcher) {
        seriesCategories(locale)
    }
    emit(value = content)
}
