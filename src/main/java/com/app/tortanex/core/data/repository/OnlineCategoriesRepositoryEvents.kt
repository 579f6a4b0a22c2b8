/*
 * Exposes event categories as a cold flow, so each collection fetches and emits one list.
 */
package com.app.tortanex.core.data.repository

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

fun OnlineCategoriesRepository.getEvents(
    locale: String
) = flow {
    val content = withContext(computationDispatcher) {
        eventCategories(locale)
    }
    emit(value = content)
}
