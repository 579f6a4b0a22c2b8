/*
 * Keeps products in a synchronized map keyed by id and answers every lookup from that map, with no
 * network call. Ids that are not in the map are skipped without any error.
 */
package com.app.tortanex.core.data.repository.products

import androidx.paging.PagingData
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import java.util.Collections

class MemoryProductsCache : ProductRepository {
    val products: MutableMap<ProductId, Product> = Collections.synchronizedMap(mutableMapOf())

    override fun getProducts(vararg productIds: ProductId): Flow<List<Product>> {
        // Flows here are one-value snapshots taken at call time, so later updateProducts calls do
        // not reach them.
        return flowOf(productIds.mapNotNull { products[it] })
    }

    override suspend fun getProducts(products: List<ProductId>): List<Product> {
        return products.mapNotNull { this.products[it] }
    }

    override fun getProduct(productId: ProductId): Flow<Product?> {
        // An absent product gives a flow that completes without emitting, not one that emits null.
        return products[productId]?.let { flowOf(it) } ?: emptyFlow()
    }

    override suspend fun getProduct(productId: ProductId, language: LanguageCode): Product? {
        // Only the language part is compared, so a preferredLanguage of "en-US" matches the
        // languageCode "en".
        return products[productId]?.takeIf { it.preferredLanguage.substringBefore("-") == language.languageCode }
    }

    override fun getProductsPaging(productIds: List<ProductId>): Flow<PagingData<Product>> {
        val products = productIds.mapNotNull { products[it] }
        return flowOf(PagingData.from(products))
    }

    fun updateProducts(newProducts: Collection<Product>) {
        // Keyed by mediaId; a product whose id is already stored replaces the old entry.
        products.putAll(newProducts.associateBy(Product::mediaId))
    }
}
