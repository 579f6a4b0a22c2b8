/*
 * Suspends until the given sheet finishes its hide animation; call it from a coroutine.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.SheetState

internal suspend fun hideLanguageSheet(languageSheetState: SheetState) {
    languageSheetState.hide()
}
