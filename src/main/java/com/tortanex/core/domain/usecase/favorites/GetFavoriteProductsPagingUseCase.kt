package com.tortanex.core.domain.usecase.favorites

import androidx.paging.PagingData
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.model.Product

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Holds the repositories and dispatcher for paging favorite products.
 */
class GetFavoriteProductsPagingUseCase(
    val productRepository: ProductRepository,
    val localeRepository: CompositeLanguageRepository,
    val userDataRepository: UserDataRepository,
    val dispatcher: CoroutineDispatcher
) {
    // Pages the user's favourite products; a changed favourites list starts a new pager.
    operator fun invoke(userId: String): Flow<PagingData<Product>> = userDataRepository.getFavourites(userId)
        .flatMapLatest { ids -> productRepository.getProductsPaging(ids) }
        .flowOn(dispatcher)
}
