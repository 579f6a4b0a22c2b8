/*
 * Exposes inspire topics as a cold flow that fetches on computationDispatcher.
 */
package com.app.tortanex.core.data.repository

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

fun OnlineCategoriesRepository.getInspireTopics(
    locale: String
) = flow {
    val content = withContext(computationDispatcher) {
        inspireTopicsList(locale)
    }
    // Emit stays outside withContext, because a flow must emit from its collector's context.
    emit(value = content)
}
