/*
 * Looks up one product for a language, then for the user's selected language, and emits the result
 * once as a cold Flow. Each attempt asks the memory cache first and the product repository only
 * after that, so a cached product never costs a network request. Collecting the Flow again repeats
 * the whole lookup.
 */
package com.tortanex.core.domain.usecase

import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * One product in the given language: from the memory cache when loaded before, else from the
 * network. A product not offered in that language comes in the app's selected language; null
 * when neither has it.
 */
class GetProductUseCase(
    private val cache: MemoryProductsCache,
    private val languageRepository: CompositeLanguageRepository,
    private val productsRepository: ProductRepository,
) {
    operator fun invoke(productId: String, language: LanguageCode): Flow<Product?> = flow {
        // The selected language is read through first() once per collection, and only when the
        // requested language gave null.
        emit(load(productId, language) ?: load(productId, languageRepository.getSelectedLocaleOrDefault().first().languageCode))
    }

    private suspend fun load(productId: String, language: LanguageCode) =
        cache.getProduct(productId, language) ?: productsRepository.getProduct(productId, language)
}
