/*
 * The contract for sign-in, account linking and logout. Email flows send a link by address, and
 * signInWithLink later takes the opened Uri and returns the user along with the AuthAction the
 * link was sent for, which may be null. Phone flows start with verifyPhoneNumber. loginWithPhone
 * and addPhoneNumber then take the Pending state it emitted and the code the user typed.
 */
package com.app.tortanex.core.data.auth;

import android.app.Activity
import android.net.Uri
import com.android.billingclient.api.zzcu
import com.app.tortanex.core.data.model.User
import kotlinx.coroutines.flow.Flow

/**
 * Sign-in, account linking and logout of the app's user.
 */
public interface LoginRepository {
    val user: Flow<User?>

    suspend fun getUser(): User?

    suspend fun loginWithLink(email: String): Boolean

    suspend fun loginWithPassword(email: String, password: String)

    suspend fun signUp(email: String): Boolean

    suspend fun reauthWithLink(email: String): Boolean

    suspend fun addEmailWithLink(email: String): Boolean

    fun isSignInWithEmailLink(link: String): Boolean

    suspend fun signInWithLink(uri: Uri): Pair<User, AuthAction?>

    suspend fun setPassword(userId: String, password: String)

    suspend fun updateDisplayName(userId: String, name: String)

    /** [pending] is the earlier request when the code is sent again. */
    fun verifyPhoneNumber(phoneNumber: String, activity: Activity, pending: Pending? = null): Flow<PhoneVerificationState>

    suspend fun loginWithPhone(state: Pending, smsCode: String): User

    suspend fun loginWithPhoneCredential(authCredential: zzcu): User

    suspend fun addPhoneNumber(state: Pending, smsCode: String): User

    suspend fun logout()

    fun cleanAuthLinkData()
}
