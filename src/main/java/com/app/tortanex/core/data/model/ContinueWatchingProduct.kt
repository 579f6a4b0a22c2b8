package com.app.tortanex.core.data.model

import com.app.tortanex.core.model.Product

/**
 * ContinueWatching members are delegated to info; product only takes part in equals, hashCode and
 * toString.
 */
data class ContinueWatchingProduct(
    private val product: Product,
    private val info: ContinueWatching
): ContinueWatching by info
