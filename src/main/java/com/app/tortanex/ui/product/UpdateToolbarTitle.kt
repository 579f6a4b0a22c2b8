/*
 * Sets the toolbar title to the given product name.
 */
package com.app.tortanex.ui.product

import com.app.tortanex.ui.navigation.MainNavHostState

fun MainNavHostState.updateToolbarTitle(productName: String) {
    updateTitle(productName)
}
