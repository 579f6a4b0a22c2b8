package com.tortanex.core.domain.usecase.favorites

import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.repository.products.ProductRepository

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the repositories and dispatcher for paging favorite products; this class body declares no
 * members, so paging logic lives in extensions.
 */
class GetFavoriteProductsPagingUseCase(
    val productRepository: ProductRepository,
    val localeRepository: CompositeLanguageRepository,
    val userDataRepository: UserDataRepository,
    val dispatcher: CoroutineDispatcher
)
