package com.app.tortanex.ui.product

import androidx.compose.runtime.Composable
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.navigation.MainNavHostState

/**
 * Registers the button under productId, replacing any earlier button for the same id.
 */
internal fun MainNavHostState.addActionButton(productId: String, button: @Composable () -> Unit) {
    logd("MainNavHostState", "addActionButton: $productId")
    // Removing first keeps a second call from leaving two buttons for one product in
    // actionButtons.
    removeActionButton(productId)
    // Store the button in the map slot for productId, claiming a new slot if the key is absent
    buttonIdToButton[productId] = button
    actionButtons.add(button)
}
