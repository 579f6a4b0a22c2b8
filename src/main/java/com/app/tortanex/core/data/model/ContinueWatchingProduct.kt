package com.app.tortanex.core.data.model

import com.app.tortanex.core.model.Product

/**
 * ContinueWatching members are delegated to info.
 */
data class ContinueWatchingProduct(
    val product: Product,
    val info: ContinueWatching
): ContinueWatching by info
