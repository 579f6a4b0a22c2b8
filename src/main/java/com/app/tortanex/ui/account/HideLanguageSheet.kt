package com.app.tortanex.ui.account

import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet's hide animation finishes or is cancelled.
 */
private suspend fun hideLanguageSheet(languageSheetState: SheetState) {
    languageSheetState.hide()
}
