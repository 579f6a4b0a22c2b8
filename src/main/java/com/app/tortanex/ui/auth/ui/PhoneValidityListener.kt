package com.app.tortanex.ui.auth.ui

import androidx.media3.ui.AspectRatioFrameLayout
import com.fenlebex.CountryCodePicker

/**
 * Forwards every validity change reported by the picker, unchanged, to the callback; the player
 * view's aspect-ratio listener shares the class.
 */
class PhoneValidityListener(
    private val onPhoneValidityChange: (Boolean) -> Unit,
) : CountryCodePicker.PhoneNumberValidityChangeListener,
    AspectRatioFrameLayout.AspectRatioListener {
    override fun onValidityChanged(isValid: Boolean) {
        onPhoneValidityChange(isValid)
    }

    /** As a player view's aspect-ratio listener, the callback gets whether the view's ratio mismatches the content's. */
    override fun onAspectRatioUpdated(targetAspectRatio: Float, naturalAspectRatio: Float, aspectRatioMismatch: Boolean) {
        onPhoneValidityChange(aspectRatioMismatch)
    }
}
