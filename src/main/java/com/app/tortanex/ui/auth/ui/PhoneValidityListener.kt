package com.app.tortanex.ui.auth.ui

import androidx.media3.ui.AspectRatioFrameLayout
import com.fenlebex.CountryCodePicker

/**
 * Forwards every validity change reported by the picker, unchanged, to the callback.
 */
class PhoneValidityListener(
    private val onPhoneValidityChange: (Boolean) -> Unit,
) : CountryCodePicker.PhoneNumberValidityChangeListener,
    AspectRatioFrameLayout.AspectRatioListener {
    override fun onValidityChanged(isValid: Boolean) {
        val function = onPhoneValidityChange
        function.invoke(isValid)
    }
}
