/*
 * Fetches inspire topics for a locale and maps each network subcategory to its external model.
 */
package com.app.tortanex.core.data.repository

internal suspend fun OnlineCategoriesRepository.inspireTopicsList(
    locale: String
) = network.getInspireTopics(locale).networkSubcategoryInfo.map { it.asExternalModel() }
