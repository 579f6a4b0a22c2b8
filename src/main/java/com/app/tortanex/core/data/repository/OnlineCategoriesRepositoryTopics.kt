/*
 * Exposes topics as a cold flow, so each collection fetches and emits one list.
 */
package com.app.tortanex.core.data.repository

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

fun OnlineCategoriesRepository.getTopics(
    locale: String
) = flow {
    val content = withContext(computationDispatcher) {
        topicsList(locale)
    }
    emit(value = content)
}
