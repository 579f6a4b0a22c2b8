/*
 * Fetches series for a locale and maps each network subcategory to its external model.
 */
package com.app.tortanex.core.data.repository

internal suspend fun OnlineCategoriesRepository.seriesCategories(
    locale: String
) = network.getSeries(locale).networkSubcategoryInfo.map { it.asExternalModel() }
