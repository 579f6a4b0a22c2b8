package com.app.tortanex.core.data.repository

import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * News of a locale, from the network.
 */
class NewsRepositoryImpl(
    val languageRepository: CompositeLanguageRepository,
    private val networkDataSource: RetrofitNetworkClient,
    private val dispatcher: CoroutineDispatcher
) {
    /** Loads the news again for every locale the flow emits; missing data gives an empty list. */
    fun getSelectedLocaleNews(locale: Flow<LocaleCode>): Flow<List<NewsItem>> = locale.map { code ->
        networkDataSource.getNews(code.locale).data.orEmpty().map { it.asExternalModel() }
    }.flowOn(dispatcher)
}
