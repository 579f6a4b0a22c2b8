package com.app.tortanex.ui.auth.ui

import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.model.User

// Signs in with the SMS code during the auth flow, otherwise adds the phone number.
internal suspend fun PhoneAuthViewModel.userLogin(smsCode: String): User {
    // A Pending state must have arrived first; without one there is no session to check the code
    // against.
    val pendingRequest = this.pendingRequest ?: throw IllegalStateException("Missing session info")
    logd(
        "PhoneAuth",
        "loginWithPhone",
    )
    // The flag is compared with true, so when it is missing or false the number is added to the
    // current account instead.
    return if (handle.get<Any>("isAuthFlow") == true) {
        loginRepository.loginWithPhone(
            pendingRequest,
            smsCode = smsCode,
        )
    } else loginRepository.addPhoneNumber(
        pendingRequest,
        smsCode = smsCode,
    )
}
