/*
 * Holds the invalid-phone-number message as a shared lambda typed for AnimatedVisibility content,
 * so the message can animate in and out. It also holds a private preview of EnterPhoneAuthScreen
 * with empty terms data, a no-op callback and 16dp padding.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.app.tortanex.R
import com.app.tortanex.data.TermsOfServiceData

object `ComposableSingletons$PhoneAuthKt` {
    @JvmField
    val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(stringResource(R.string.invalid_phone_number))
    }

    // Preview content, not referenced elsewhere
    private val enterPhoneAuthScreenPreview: @Composable () -> Unit = {
        EnterPhoneAuthScreen(TermsOfServiceData.EMPTY, {}, Modifier.padding(16.dp), false)
    }
}
