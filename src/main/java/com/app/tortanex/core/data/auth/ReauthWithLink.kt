/*
 * Requests an emailed sign-in link to re-authenticate the given address.
 */
package com.app.tortanex.core.data.auth

internal suspend fun reauthWithLink(impl: LoginRepositoryImpl, email: String): Boolean {
    return impl.sendSignInLinkToEmail(email, AuthAction.ReAuth)
}
