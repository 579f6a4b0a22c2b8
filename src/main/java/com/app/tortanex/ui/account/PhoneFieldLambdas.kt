/*
 * Function objects for the phone form's number field. They share MutableState with the form: the
 * picker in the prefix writes the chosen code into countryCode and resets error to false.
 * PhoneErrorText reads error each time it runs, so the message follows the state, and the Done
 * action only runs the submit function it was given.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.viewinterop.AndroidView
import com.app.tortanex.R
import com.app.tortanex.ui.auth.ui.PhoneAuthViewFactory
import android.view.View

// The phone number field's lambdas in the phone form (SettingsListItemContent classId 1).

/** The keyboard's Done action: submits the form. */
class PhoneDoneAction(private val submit: () -> Unit, private val classId: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = submit()
}

/** The field's prefix: the country code picker. Its code goes to [countryCode] (the submitted number starts with it), and a new pick clears the error. */
class PhoneCountryCodePrefix(private val input: MutableState<*>, private val countryCode: MutableState<String>, private val error: MutableState<*>,
    private val classId: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 the caller reports no changed inputs, and if
        // the composer may skip, the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) return composer.skipToGroupEnd()
        // A pick stores the code and clears the error at once, so the invalid-number text
        // disappears as soon as the country changes.
        val onCode: (String) -> Unit = { code ->
            countryCode.value = code
            (error as MutableState<Boolean>).value = false
        }
        // AndroidView calls this factory only when the view is first created, so onCode and the
        // flag telling whether input holds a value are captured then.
        AndroidView({ context -> PhoneAuthViewFactory(0, onCode, input.value != null)(context) as View })
    }
}

/** The field's supporting text: the invalid-number message while the error is set. */
class PhoneErrorText(private val error: State<*>, private val classId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) return composer.skipToGroupEnd()
        // The error state is read on every call and cast to Boolean; while it is false nothing is
        // drawn, and all optional Text parameters are passed at their defaults.
        if (error.value as Boolean) TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.invalid_phone_number, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
