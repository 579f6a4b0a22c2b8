/*
 * Completes an email-link sign-in from the stored email and action, signs in or adds the email
 * through Firebase, then reports auth info and clears the stored action.
 */
package com.app.tortanex.core.data.auth

import android.net.Uri
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.model.User
import com.google.firebase.auth.FirebaseAuthException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Throws(CredentialsException::class)
internal suspend fun signInWithLink(impl: LoginRepositoryImpl, uri: Uri): Pair<User, AuthAction?> {
    return try {
        val (email, actionType) = impl.authPrefDataSource.getEmailAction().emailAction
        if (email == null) {
            throw IllegalArgumentException("Url is invalid. No email address has been found")
        }
        // Any action other than addEmail, including null, signs in with the link.
        val fbUser = if (actionType != "addEmail") {
            // Login/Re-auth/Sign-up with Link
            impl.firebaseAuthSource.login(email, uri)
        } else {
            // Add the email to the logged in user
            impl.firebaseAuthSource.addEmailToExistingAccount(email, uri.toString())
        }

        val user = fbUser.mapToTTUser()
        // Tell the backend the user's auth info
        updateCustomerAuthInfo(impl, user, AuthType.Link)

        // Cleanup dangling data
        impl.repositoryScope.launch(SupervisorJob()) {
            // The caller does not wait for this removal to finish.
            val ret = impl.authPrefDataSource.removeEmailAction()
            logd("LoginRepository", "signInWithLink-removing email action from Prefs: $ret", printThreadInfo = true)
        }
        // A null or unmatched action param yields a null AuthAction.
        user to actionType?.let { AuthAction.entries.find { ent -> ent.param == actionType } }
    } catch (e: FirebaseAuthException) {
        impl.recordException(e)
        throw CredentialsException(e, false)
    }
}
