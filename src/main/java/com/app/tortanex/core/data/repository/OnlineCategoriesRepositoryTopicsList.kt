/*
 * Fetches topics for a locale and maps each network subcategory to its external model.
 */
package com.app.tortanex.core.data.repository

internal suspend fun OnlineCategoriesRepository.topicsList(
    locale: String
) = network.getTopics(locale).networkSubcategoryInfo.map { it.asExternalModel() }
