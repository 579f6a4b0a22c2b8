/*
 * Fetches one page of a subcategory by size and offset; getSubcategoryProducts implements it as a
 * network call.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.core.network.model.Subcategory

interface DataRetriever {
    /**
     * Fetches one page of at most loadSize items, starting at offset.
     */
    suspend fun invoke(loadSize: Int, offset: Int): Subcategory
}
