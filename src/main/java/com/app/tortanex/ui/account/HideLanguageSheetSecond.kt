/*
 * Hides the given sheet, suspending the calling coroutine until the animation ends.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.SheetState

internal suspend fun HideLanguageSheetSecond(languageSheetState: SheetState) {
    languageSheetState.hide()
}
