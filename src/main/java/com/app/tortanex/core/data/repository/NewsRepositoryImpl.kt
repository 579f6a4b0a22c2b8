package com.app.tortanex.core.data.repository

import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The class declares no members; the injected dependencies are only kept as properties.
 */
class NewsRepositoryImpl(
    private val languageRepository: CompositeLanguageRepository,
    private val networkDataSource: RetrofitNetworkClient,
    private val dispatcher: CoroutineDispatcher
)
