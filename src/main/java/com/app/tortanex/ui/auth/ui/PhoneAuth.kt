/*
 * Phone sign-in screens and their routes. The routes read PhoneAuthViewModel state, wrap the
 * screens in ErrorScreenContainer so errorMessages appear as snackbars, and turn input into
 * view-model calls. The code form owns the typed code and submits it as soon as six digits are
 * there. It offers a resend link behind a countdown that starts over whenever the resend row
 * re-enters composition. The method screen and the terms links only forward clicks or open URIs.
 */
package com.app.tortanex.ui.auth.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.data.TermsOfServiceData
import com.app.tortanex.ui.account.SettingsListItemContent
import kotlin.time.Duration.Companion.milliseconds

// Sign-in by phone: the number form, the SMS code form and their routes over PhoneAuthViewModel, the
// choice between phone and email, and the terms line the forms end with. The trailing composer,
// changed and defaults parameters let the compiled-form callers reach the same functions.

private const val SMS_CODE_LENGTH = 6
/**
 * 60_000 ms gives the Countdown 60000 / 1000 = 60 seconds.
 */
private const val RESEND_WAIT_MILLIS = 60_000L

/** The number form: [onSubmit] gets the full number, country code first. */
@Composable
fun EnterPhoneAuthScreen(termsOfServiceData: TermsOfServiceData, onSubmit: (String) -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false,
    composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // The form is produced by SettingsListItemContent, chosen with 1 and called with the current
    // composer; modifier only reaches the surrounding Box.
    Box(modifier) { SettingsListItemContent(1, onSubmit, termsOfServiceData, isLoading)(currentComposer, 0) }
}

@Composable
fun EnterPhoneAuthRoute(viewModel: PhoneAuthViewModel, onSubmitPhone: (String) -> Unit, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // collectAsState recomposes the route whenever the terms change.
    val terms by viewModel.termsOfServiceData.collectAsState()
    ErrorScreenContainer(viewModel.errorMessages, modifier ?: Modifier) { EnterPhoneAuthScreen(terms, onSubmitPhone, Modifier, viewModel.isVerifying) }
}

/** The code form: a finished code goes to the view model; back returns to the number form. */
@Composable
fun EnterSmsCodeRoute(viewModel: PhoneAuthViewModel, activity: Activity, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    var code by rememberSaveable { mutableStateOf("") }
    // A code the system read from the SMS fills the field.
    viewModel.smsCode?.let { if (it.smsCode != code) code = it.smsCode }
    // BackHandler takes the system back press while this route is composed and leaves the step to
    // viewModel.onBack.
    BackHandler { viewModel.onBack(activity) }
    ErrorScreenContainer(viewModel.errorMessages, modifier ?: Modifier) {
        // Without a stored number, an empty PhoneNumber is shown. Reaching six characters submits
        // at once, e.g. typing the sixth digit after 12345 sends 123456; deleting and retyping the
        // last digit submits again. Resend needs both the number and the pending request; if
        // either is missing, it returns to the number form.
        EnterSmsCodeScreen(
            viewModel._phoneNumber ?: PhoneNumber("", ""), code, viewModel.isVerifying,
            onSmsCodeChange = { typed -> code = typed; if (typed.length == SMS_CODE_LENGTH) viewModel.submitSmsCode(typed) },
            onResendClick = {
                val number = viewModel._phoneNumber
                val pending = viewModel.pendingRequest
                if (number != null && pending != null) viewModel.sendVerificationCode(number, pending, activity) else viewModel.navigateToEnterPhone()
            },
        )
    }
}

@Composable
fun EnterSmsCodeScreen(phoneNumber: PhoneNumber, smsCode: String, isVerifying: Boolean, onSmsCodeChange: (String) -> Unit, onResendClick: () -> Unit,
    modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // LaunchedEffect(Unit) runs once each time the screen enters composition, handing over the
    // composition's scope and the requester.
    LaunchedEffect(Unit) { focusSmsCodeFieldAfterDelay(scope, focusRequester) }
    Column(modifier.padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
        Text(phoneNumber.fullNumber, style = MaterialTheme.typography.titleMedium)
        // Input keeps only digits, cut to six: pasting "12-34 5678" yields "123456". The field is
        // disabled while verifying.
        OutlinedTextField(
            smsCode, { onSmsCodeChange(it.filter(Char::isDigit).take(SMS_CODE_LENGTH)) }, Modifier.width(240.dp).focusRequester(focusRequester),
            enabled = !isVerifying, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        )
        if (isVerifying) CircularProgressIndicator()
        // Resend is offered only when no verification is running.
        ResendSmsCode(!isVerifying, onResendClick)
    }
}

/** "Send again", offered once a minute has passed since the last code. */
@Composable
fun ResendSmsCode(enabled: Boolean, onClick: () -> Unit, composer: Composer? = null, changed: Int = 0) {
    // Plain remember: the wait starts over when this row leaves and re-enters composition, or
    // after a configuration change.
    var waiting by remember { mutableStateOf(true) }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.auth_phone_didnt_receive_the_passcode))
        // Countdown leaves composition when waiting turns false. A tap sets waiting back to true
        // before calling onClick, so a fresh Countdown starts again from the full duration.
        if (waiting) Countdown(RESEND_WAIT_MILLIS, { waiting = false })
        else TextButton(onClick = { waiting = true; onClick() }, enabled = enabled) { Text(stringResource(R.string.auth_phone_send_again)) }
    }
}

/** The seconds left of [durationMillis], then [onFinish]. */
@Composable
fun Countdown(durationMillis: Long, onFinish: () -> Unit, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    // Whole seconds by integer division: 60000 ms gives 60, 1500 ms gives 1.
    val remaining = remember { mutableIntStateOf((durationMillis / 1000).toInt()) }
    val callback = remember { mutableStateOf(onFinish) }
    // Updated on every recomposition so the running loop calls the latest onFinish, not the one
    // from when it started.
    callback.value = onFinish
    // Keyed on durationMillis, so recompositions that only bring a new onFinish don't restart the
    // loop.
    LaunchedEffect(durationMillis) { countdownLoop(durationMillis.milliseconds, remaining, callback) }
    // The count is the format argument of seek_shift_second.
    Text(stringResource(R.string.seek_shift_second, remaining.intValue), modifier)
}

/** The terms of service and privacy policy links under the sign-in forms. */
@Composable
fun TermsAndConditions(termsOfServiceData: TermsOfServiceData?, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    val uriHandler = LocalUriHandler.current
    // FlowRow wraps the second link onto a new line when the width is too short for both.
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
        // Each label pairs with its URI. With termsOfServiceData null or a URI missing, the label
        // still shows but is not clickable.
        for ((label, uri) in listOf(R.string.terms_of_service to termsOfServiceData?.terms, R.string.privacy_policy to termsOfServiceData?.privacy)) {
            Text(stringResource(label), Modifier.clickable(enabled = uri != null) { uri?.let { uriHandler.openUri(it.toString()) } },
                color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The first sign-in screen: by phone or by email. */
@Composable
fun AuthorizationMethodScreen(onPhoneClick: () -> Unit, onEmailClick: () -> Unit, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    Column((modifier ?: Modifier).padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
        Text(stringResource(R.string.auth_log_in_or_create_account), style = MaterialTheme.typography.titleLarge)
        // Phone is the filled primary choice and email the outlined one; both are 280 dp wide.
        Button(onClick = onPhoneClick, modifier = Modifier.width(280.dp)) { Text(stringResource(R.string.auth_phone_number)) }
        OutlinedButton(onClick = onEmailClick, modifier = Modifier.width(280.dp)) { Text(stringResource(R.string.auth_email_address)) }
    }
}
