/*
 * Gives CompositeLanguageCategoriesRepository its category reads: a topic list that follows the
 * selected locale, and paged products of one subcategory fetched straight from the network.
 * flatMapLatest cancels the topic load of a locale as soon as another locale is selected.
 */
package com.app.tortanex.core.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.core.network.model.Subcategory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/** Topics of the selected locale, loaded again whenever the locale changes. */
@OptIn(ExperimentalCoroutinesApi::class)
fun CompositeLanguageCategoriesRepository.observeSubcategoriesInfo(): Flow<List<SubcategoryInfo>> =
    selectedLocaleFlow.flatMapLatest { categoriesRepository.getTopics(it.locale) }

/** Pages of one subcategory's products in the given locale; loaded pages land in the products cache. */
fun CompositeLanguageCategoriesRepository.getSubcategoryProducts(lang: LocaleCode, subcategoryId: Int): Flow<PagingData<Product>> =
    Pager(PagingConfig(pageSize = 25)) {
        // Pager calls this factory for every new paging source, such as after a refresh, so each
        // source gets its own PagingContent. With a page size of 25, the first load asks for 75
        // items by default.
        PagingContent(computationDispatcher, Cache { categoriesRepository.cachedRepository.updateProducts(it) }, object : DataRetriever {
            override suspend fun invoke(loadSize: Int, offset: Int): Subcategory =
                categoriesRepository.network.getSubcategory(lang.locale, subcategoryId, loadSize, offset)
        })
    }.flow
