package com.app.tortanex.ui.account

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.window.DialogProperties

// classId 0 hides the discard dialog; otherwise builds the dialog properties for the current width.
class EditNameDialogActions(
    private val state: EditNameDialogState,
    private val classId: Int,
) : () -> Any {
    /**
     * Returns Unit for classId 0 and DialogProperties otherwise, so callers must cast to the type
     * they expect.
     */
    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                state.showDiscardDialog = false
                Unit
            }
            else -> {
                val sizeClass = state.windowSizeClass
                // Compact is the smallest width class, so this holds only for Compact, where the
                // dialog spans the full width.
                if (sizeClass <= WindowWidthSizeClass.Compact) {
                    DialogProperties(usePlatformDefaultWidth = false)
                } else {
                    // Unsaved edits must not be lost by a back press or an outside tap.
                    val b = !state.nameHasChanged
                    // For example, nameHasChanged = true gives false for both flags, so only
                    // explicit actions close the dialog.
                    val b2 = !state.nameHasChanged
                    DialogProperties(
                        dismissOnBackPress = b,
                        dismissOnClickOutside = b2,
                        usePlatformDefaultWidth = true,
                    )
                }
            }
        }
    }
}
