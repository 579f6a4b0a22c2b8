/*
 * Keeps the set-password dialog's state as Compose snapshot state: both entered passwords, their
 * validity flags and whether a discard prompt shows. Dialog properties are derived from the width
 * class and the current password, so they recompute as the password changes.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.DialogProperties

class SetPasswordDialogState(
    val windowSizeClass: WindowWidthSizeClass,
    val onDismiss : () -> Unit,
) {
    /**
     * neverEqualPolicy makes every assignment, even of an equal value, count as a change that
     * notifies readers.
     */
    var password by mutableStateOf("", neverEqualPolicy())
    var repassword by mutableStateOf("", neverEqualPolicy())

    var isPasswordValid by mutableStateOf(false, neverEqualPolicy())

    var isRepasswordValid by mutableStateOf(false, neverEqualPolicy())

    // On wider screens the dialog may only be dismissed while no password has been entered
    val dialogProperties by derivedStateOf {
        // Compact is the smallest width class, so only compact windows get default properties that
        // allow dismissal at any time.
        if (windowSizeClass <= WindowWidthSizeClass.Compact) {
            DialogProperties()
        } else {
            DialogProperties(
                dismissOnBackPress = password.isBlank(),
                dismissOnClickOutside = password.isBlank(),
                usePlatformDefaultWidth = true
            )
        }
    }
    var showDiscardDialog by mutableStateOf(false, neverEqualPolicy())

    companion object {
        // True only when both strings match and the first passes validatePassword.
        @JvmStatic
        fun validateRePassword(password: String, repassword: String) = password.validatePassword()
                && password == repassword
    }
}
