package com.app.tortanex.core.data.auth

import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.model.User
import com.app.tortanex.core.network.model.CustomerAuthInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

// Sends the auth info to the backend without making the caller wait for it
internal fun updateCustomerAuthInfo(impl: LoginRepositoryImpl, user: User, authType: AuthType) {
    // Launched in repositoryScope, so a failure is only recorded, never reaching the caller, and the
    // caller returns before the request completes.
    impl.repositoryScope.launch(CoroutineExceptionHandler { _, ex -> impl.recordException(ex) }) {
        val custInfo = with(user) {
            // Argument order must match CustomerAuthInfo's constructor; authType is sent as its
            // value, not the enum.
            CustomerAuthInfo(userId, email, phoneNumber, displayName, authType.value)
        }
        logd("LoginRepository", "updateCustomerAuthInfo: $custInfo", printThreadInfo = true)
        impl.networkDataSource.updateCustomerAuthInfo(custInfo)
    }
}
