/*
 * Implements both function types, so one instance can serve as either callback of the password
 * form. Each one forwards straight to the view model without checks.
 */
package com.app.tortanex.ui.common

import com.app.tortanex.ui.auth.ui.EmailAuthViewModel

// The password form's actions on [model]: invoke() = forgot password (sends a sign-in link), invoke(password) = log in.
class EmailLoginLambda(val model: EmailAuthViewModel) : () -> Unit, (String) -> Unit {
    override fun invoke() = model.loginWithLink()

    override fun invoke(password: String) = model.loginWithPassword(password)
}
