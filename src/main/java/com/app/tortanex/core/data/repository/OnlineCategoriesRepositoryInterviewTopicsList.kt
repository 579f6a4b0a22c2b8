/*
 * Fetches interviews for a locale and maps each network subcategory to its external model.
 */
package com.app.tortanex.core.data.repository

internal suspend fun OnlineCategoriesRepository.interviewTopicsList(
    locale: String
) = network.getInterviews(locale).networkSubcategoryInfo.map { it.asExternalModel() }
