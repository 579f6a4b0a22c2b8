/*
 * Walks every view in a FrameLayout, such as the one PhoneAuthViewFactory kind 0 returns, and sets
 * the colors, text size and listeners on any CountryCodePicker it finds. It also writes the preset
 * text into any EditText it finds.
 */
package com.app.tortanex.ui.auth.ui

import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.allViews
import com.fenlebex.CountryCodePicker

class CountryPickerStyler(
    private val dialogBackgroundColor: Int,
    private val contentColor: Int,
    private val textSize: Int,
    private val text: String,
    private val onCountrySelected: (String?) -> Unit,
    private val onPhoneValidityChange: (Boolean) -> Unit,
) : Function1<FrameLayout, Unit> {
    override fun invoke(layout: FrameLayout) {
        for (view in layout.allViews) {
            if (view is CountryCodePicker) {
                view.setDialogBackgroundColor(dialogBackgroundColor)
                view.setContentColor(contentColor)
                // The dialog text and the arrow below use the same content color as the picker
                // itself.
                view.setDialogTextColor(contentColor)
                view.setTextSize(textSize)
                view.setArrowColor(contentColor)
                // On each country change, the callback gets the picker's current code in its
                // with-plus form.
                view.setOnCountryChangeListener { onCountrySelected(view.selectedCountryCodeWithPlus) }
                view.setPhoneNumberValidityChangeListener(PhoneValidityListener(onPhoneValidityChange))
            }
            else if (view is EditText) {
                view.setText(text)
            }
        }
    }
}
