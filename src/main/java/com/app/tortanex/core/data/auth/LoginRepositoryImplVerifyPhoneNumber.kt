/*
 * Builds a cold flow from the verify block and passes each emitted state on unchanged. As each
 * state goes through, it writes to the shared PHONE_LOGIN_FLOW map under the key reason: Verified
 * stores its credential, Canceled sets the entry to null, and other states leave the map alone.
 */
package com.app.tortanex.core.data.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal fun LoginRepositoryImpl.verifyPhoneNumber(
    reason: PhoneVerificationState?,
    verify: suspend FlowCollector<PhoneVerificationState>.() -> Unit
) = flow(verify).map {
    when (it) {
        is Verified -> {
            LoginRepositoryImpl.PHONE_LOGIN_FLOW[reason] = it.authCredential
        }

        Canceled -> {
            LoginRepositoryImpl.PHONE_LOGIN_FLOW[reason] = null
        }

        else -> Unit
    }

    it
}
