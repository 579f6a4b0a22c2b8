/*
 * Reads products by media uuid: one or many as flows, one or many fetched once (the single fetch
 * in a given language), or paged. The companion holds the Koin qualifier named "online", for
 * picking one named definition.
 */
package com.app.tortanex.core.data.repository.products

import androidx.paging.PagingData
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import kotlinx.coroutines.flow.Flow
import org.koin.core.qualifier.named

/** A product's media uuid. */
typealias ProductId = String

interface ProductRepository {
    fun getProduct(id: ProductId): Flow<Product?>

    suspend fun getProduct(id: ProductId, language: LanguageCode): Product?

    suspend fun getProducts(products: List<ProductId>): List<Product>

    /**
     * Takes zero or more ids as varargs.
     */
    fun getProducts(vararg productIds: ProductId): Flow<List<Product>>

    fun getProductsPaging(productIds: List<ProductId>): Flow<PagingData<Product>>

    companion object {
        /**
         * Computed once, on first access; locking lets concurrent first readers share one value.
         */
        val ONLINE_QUALIFIER by lazy { named("online") }
    }
}
