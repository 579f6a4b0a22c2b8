/*
 * Verified is the phone-verification state that carries the SMS code and the credential, stored as
 * zzcu.
 */
package com.app.tortanex.core.data.auth

import com.android.billingclient.api.zzcu
import com.google.firebase.auth.PhoneAuthCredential

data class Verified(
    val smsCode: String,
    val authCredential: zzcu,
): PhoneVerificationState {
    /**
     * Takes a PhoneAuthCredential, with the arguments in reverse order, and wraps it in zzcu
     * before delegating to the primary constructor.
     */
    constructor(authCredential: PhoneAuthCredential, smsCode: String) : this(smsCode, zzcu(authCredential))
}
