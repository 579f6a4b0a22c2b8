/*
 * Routes a clicked home item by classId. With 2, the item must be a ContinueWatchingProduct and
 * target a product-action handler. With any other value, target must be a NavController and the
 * item a Product, which opens that product's page.
 */
package com.app.tortanex.ui.home

import androidx.navigation.NavController
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.navigation.navigateToProduct

/** Opens what a home destination was handed: [classId] 2 plays a started product on from where it was left, 3 opens a product's page. */
class HomeScreenPlayLambda(private val target: Any?, private val classId: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (classId) {
            // The handler gets the product with its saved progress wrapped in FloatProgress, and
            // whatever it returns is dropped. A target or item of another type fails its cast with
            // ClassCastException.
            2 -> (p1 as ContinueWatchingProduct).let { (target as (ProductAction) -> Any?)(ProductAction(it.product, FloatProgress(it.progress))) }
            else -> (target as NavController).navigateToProduct(p1 as Product, null)
        }
    }
}
