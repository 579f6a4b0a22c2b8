/*
 * Click handler bound to one action: invoking it passes that action to onActionClick.
 */
package com.app.tortanex.ui.product

internal class ProductActionClick(
    private val onActionClick: (ProductAction) -> Unit,
    private val action: ProductAction,
) : Function0<Unit> {
    override fun invoke() {
        onActionClick(action)
    }
}
