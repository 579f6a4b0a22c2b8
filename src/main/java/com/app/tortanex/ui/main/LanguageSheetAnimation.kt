package com.app.tortanex.ui.main

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

// Shows the language sheet and animates it open
suspend fun animateLanguageSheet(
    languageSheetState: SheetState,
    showLanguageModalScreen: MutableState<Boolean>
) {
    // The flag goes first so the sheet is in composition and has anchors before animateTo runs.
    showLanguageModalScreen.value = true
    languageSheetState.animateTo(
        // PartiallyExpanded if available, else Expanded
        if (languageSheetState.anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded))
            SheetValue.PartiallyExpanded else SheetValue.Expanded
    )
}
