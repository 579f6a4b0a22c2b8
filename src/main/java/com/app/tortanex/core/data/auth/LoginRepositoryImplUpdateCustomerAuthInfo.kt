/*
 * Runs the repository's three-argument updateCustomerAuthInfo under NonCancellable, so the update
 * still completes if the calling coroutine is cancelled.
 */
package com.app.tortanex.core.data.auth

import com.app.tortanex.core.data.model.User
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun LoginRepositoryImpl.updateCustomerAuthInfo(user: User, authType: AuthType) {
    return withContext(NonCancellable) {
        updateCustomerAuthInfo(this@updateCustomerAuthInfo, user, authType)
    }
}
