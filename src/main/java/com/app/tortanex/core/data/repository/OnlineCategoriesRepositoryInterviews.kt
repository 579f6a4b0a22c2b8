/*
 * Exposes interview topics as a cold flow that fetches on computationDispatcher.
 */
package com.app.tortanex.core.data.repository

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

fun OnlineCategoriesRepository.getInterviews(
    locale: String
) = flow {
    val content = withContext(computationDispatcher) {
        interviewTopicsList(locale)
    }
    // Emit runs after withContext returns, in the collector's own context.
    emit(value = content)
}
