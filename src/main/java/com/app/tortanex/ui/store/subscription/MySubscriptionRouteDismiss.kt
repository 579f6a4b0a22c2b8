/*
 * Hides the sheet, waiting for that to finish, and then clears the upgrade dialog flag.
 */
package com.app.tortanex.ui.store.subscription

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal suspend fun hideSheetAndDismissUpgrade(
    sheetState: SheetState,
    showUpgradeDialog: MutableState<Boolean>
) {
    sheetState.hide()
    // This runs only after hide() returns. If the coroutine is cancelled during hide, it is never
    // reached.
    showUpgradeDialog.value = false
}
