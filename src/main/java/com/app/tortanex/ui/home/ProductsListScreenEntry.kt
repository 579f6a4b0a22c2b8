/*
 * Runs one of two product list screens again with the arguments it captured, for when that
 * screen's composition restarts. Kind 0 calls ProductsListScreen and passes [modifier] through as
 * it was stored, possibly null. Every other kind calls ProductsLazyListScreen and replaces a null
 * modifier with the empty Modifier.
 */
package com.app.tortanex.ui.home

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.discover.ProductsLazyListScreen

/**
 * Recomposition entry for the product list screens.
 * [kind] 0 restarts ProductsListScreen, any other value restarts ProductsLazyListScreen.
 */
class ProductsListScreenEntry(
    @JvmField val items: LazyPagingItems<*>,
    @JvmField val modifier: Modifier?,
    @JvmField val onProductClick: Function1<*, *>,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as ComposerImpl
        when (kind) {
            0 -> {
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                // The unchecked casts hold only if the captured items and click callback were
                // created for Product.
                ProductsListScreen(items as LazyPagingItems<Product>, modifier, onProductClick as (Product) -> Unit)
                return Unit
            }
            else -> {
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                ProductsLazyListScreen(items as LazyPagingItems<Product>, modifier ?: Modifier, onProductClick as (Product) -> Unit)
                return Unit
            }
        }
    }
}
