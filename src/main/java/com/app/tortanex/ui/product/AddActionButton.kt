package com.app.tortanex.ui.product

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.navigation.MainNavHostState

/**
 * Registers the button under productId, replacing any earlier button for the same id.
 */
internal fun MainNavHostState.addActionButton(productId: String, button: ComposableLambdaImpl) {
    logd("MainNavHostState", "addActionButton: $productId")
    // Removing first keeps a second call from leaving two buttons for one product in
    // actionButtons.
    removeActionButton(productId)
    // Store the button in the map slot for productId, claiming a new slot if the key is absent
    val pos = buttonIdToButton.findInsertIndex(productId)
    // A negative result encodes the insertion point as its bitwise inverse, e.g. -3 becomes 2.
    val idx = if (pos >= 0) pos else pos.inv()
    buttonIdToButton.keys[idx] = productId
    buttonIdToButton.values[idx] = button
    actionButtons.add(button)
}
