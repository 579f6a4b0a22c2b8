/*
 * Suspending helper used on the modal path; it simply calls hide on the given sheet state.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideLanguageSheetFromModal(languageSheetState: SheetState) {
   languageSheetState.hide()
}
