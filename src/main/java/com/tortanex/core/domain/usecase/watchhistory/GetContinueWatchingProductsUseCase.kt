package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.repository.products.ProductRepository

import kotlinx.coroutines.CoroutineDispatcher

class GetContinueWatchingProductsUseCase(
    private val getUserContinueWatchingIdsUseCase: GetUserContinueWatchingIdsUseCase,
    private val productsRepository: ProductRepository,
    private val dispatcher: CoroutineDispatcher
)
