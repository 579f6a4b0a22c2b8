/*
 * Fetches events for a locale and maps each network subcategory to its external model.
 */
package com.app.tortanex.core.data.repository

internal suspend fun OnlineCategoriesRepository.eventCategories(
    locale: String
) = network.getEvents(locale).networkSubcategoryInfo.map { it.asExternalModel() }
