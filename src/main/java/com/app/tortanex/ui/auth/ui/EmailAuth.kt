/*
 * Four email sign-in screens share one centered column with fixed-width controls. The address
 * screen keeps its own text state, seeded from the view model, and writes the trimmed address back
 * only when continuing. The password screen keeps the password locally and hands it to onLogin.
 * The method and link screens only render and forward clicks. Loading flags disable the action
 * buttons while a request runs.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.app.tortanex.R

// Sign-in by email: the address form, the choice of method, the password form and the note that a
// link was sent. The labels are the shared lambdas of ComposableSingletons$EmailAuthKt.

private val FormWidth = 320.dp

/**
 * The shared layout has 16 dp padding, 16 dp between children and horizontal centering; the
 * caller's modifier is applied before the padding.
 */
@Composable
private fun EmailForm(modifier: Modifier, content: @Composable () -> Unit) =
    Column(modifier.padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) { content() }

private fun String.isEmailAddress() = android.util.Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

/** The address form; [onContinue] gets the address typed, once it looks like one. */
@Composable
fun EnterEmailAuthScreen(viewModel: EmailAuthViewModel, onContinue: (String) -> Unit, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0) {
    // rememberSaveable reads viewModel.email only on first composition and keeps the typed text
    // across configuration changes; later changes to viewModel.email don't reach the field.
    var email by rememberSaveable { mutableStateOf(viewModel.email) }
    EmailForm(modifier ?: Modifier) {
        // An empty or blank field is never flagged; only non-blank text that fails the check is.
        OutlinedTextField(email, { email = it }, Modifier.width(FormWidth), label = `ComposableSingletons$EmailAuthKt`.lambda_7,
            placeholder = `ComposableSingletons$EmailAuthKt`.lambda_3, isError = email.isNotBlank() && !email.isEmailAddress(), singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
        Button(onClick = { viewModel.email = email.trim(); onContinue(email.trim()) }, enabled = email.isEmailAddress() && !viewModel.isLoading,
            modifier = Modifier.width(FormWidth), content = `ComposableSingletons$EmailAuthKt`.lambda_1)
    }
}

/** How to go on with [email]: a new account, a password or a sign-in link. */
@Composable
fun EmailMethodScreen(email: String, onForgot: () -> Unit, onNavigate: () -> Unit, onSubmit: () -> Unit, modifier: Modifier = Modifier,
    composer: Composer? = null, changed: Int = 0) {
    // Three buttons in fixed order: onForgot, onNavigate, then the filled onSubmit button.
    EmailForm(modifier) {
        Text(email, style = MaterialTheme.typography.titleMedium)
        OutlinedButton(onClick = onForgot, modifier = Modifier.width(FormWidth), content = `ComposableSingletons$EmailAuthKt`.lambda_4)
        OutlinedButton(onClick = onNavigate, modifier = Modifier.width(FormWidth), content = `ComposableSingletons$EmailAuthKt`.lambda_5)
        Button(onClick = onSubmit, modifier = Modifier.width(FormWidth), content = `ComposableSingletons$EmailAuthKt`.lambda_6)
    }
}

/** The password form for [email]; [onForgot] falls back to a sign-in link. */
@Composable
fun EmailLoginPassword(email: String, isLoading: Boolean, onLogin: (String) -> Unit, onForgot: () -> Unit, modifier: Modifier? = null,
    composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // Starts empty each time the form is entered; being saveable, it keeps the typed text through
    // a rotation.
    var password by rememberSaveable { mutableStateOf("") }
    EmailForm(modifier ?: Modifier) {
        Text(email, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(password, { password = it }, Modifier.width(FormWidth), label = { Text(stringResource(R.string.prompt_password)) },
            singleLine = true, visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
        // The password goes to onLogin untrimmed; the button stays off while it is empty or
        // isLoading is true.
        Button(onClick = { onLogin(password) }, enabled = password.isNotEmpty() && !isLoading, modifier = Modifier.width(FormWidth),
            content = `ComposableSingletons$EmailAuthKt`.lambda_8)
        // Also disabled while loading; it uses the same label lambda as EmailMethodScreen's
        // onSubmit button.
        OutlinedButton(onClick = onForgot, enabled = !isLoading, modifier = Modifier.width(FormWidth), content = `ComposableSingletons$EmailAuthKt`.lambda_6)
    }
}

/** Tells that a sign-in link went to [email]. */
@Composable
fun EmailVerification(email: String, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    EmailForm(modifier ?: Modifier) {
        // The icon has no content description; the text below carries the message.
        Icon(Icons.Default.MarkEmailUnread, null)
        // The address is the format argument of auth_email_link_header.
        Text(stringResource(R.string.auth_email_link_header, email), style = MaterialTheme.typography.bodyLarge)
    }
}
