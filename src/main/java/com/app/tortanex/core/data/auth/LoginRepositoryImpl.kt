/*
 * Implements the login repository and JWT provider on top of a Firebase auth source, a stored
 * auth-preferences source and a network client. Most suspending calls switch to the injected
 * dispatcher, record failures in Crashlytics and rethrow them as app exceptions through
 * handleFirebaseException. After a successful email or phone sign-in, updateCustomerAuthInfo
 * starts a background network update in repositoryScope, so the caller does not wait for it.
 * Several operations pass this repository to functions in this package, and the companion map is
 * shared by every instance.
 */
package com.app.tortanex.core.data.auth

import android.app.Activity
import android.net.Uri
import com.app.tortanex.core.data.LogExceptionBlock
import com.app.tortanex.core.data.auth.loginWithLink as sendLoginLink
import com.app.tortanex.core.data.auth.loginWithPhone as phoneLogin
import com.app.tortanex.core.data.auth.loginWithPhoneCredential as credentialLogin
import com.app.tortanex.core.data.auth.updateDisplayName as renameUser
import com.app.tortanex.core.data.model.User
import com.app.tortanex.core.datastore.AuthDataStore
import com.app.tortanex.core.network.JWT
import com.app.tortanex.core.network.model.CustomerAuthInfo
import com.app.tortanex.core.network.JWTProvider
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.android.billingclient.api.zzcu
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LoginRepositoryImpl(
    internal val firebaseAuthSource: FirebaseAuthDataSource,
    internal val authPrefDataSource: AuthDataStore,
    internal val networkDataSource: RetrofitNetworkClient,
    internal val dispatcher: CoroutineDispatcher
) : LoginRepository, JWTProvider {

    /**
     * SupervisorJob keeps one failed background job from cancelling the scope, so later launches
     * still run.
     */
    internal val repositoryScope =
        CoroutineScope(dispatcher + SupervisorJob() + CoroutineName("RepositoryScope"))

    internal fun recordException(ex: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    /**
     * Returns Nothing, so a call always ends in a throw, and a catch branch can use it as the
     * block's value, as at 190. Branch order matters: FirebaseAuthInvalidCredentialsException is a
     * FirebaseAuthException, and both that and FirebaseTooManyRequestsException are
     * FirebaseExceptions. Moving a broader case up would send subclasses to the wrong exception.
     * Invalid credentials pass false to CredentialsException, and other auth errors pass true.
     */
    internal fun handleFirebaseException(ex: Throwable): Nothing {
        recordException(ex)
        when (ex) {
            is FirebaseAuthInvalidCredentialsException -> {
                throw CredentialsException(ex, false)
            }
            is FirebaseAuthException -> {
                throw CredentialsException(ex, true)
            }
            is FirebaseTooManyRequestsException -> {
                throw TooManyRequestException(ex)
            }
            is FirebaseException -> {
                // Some rate-limit failures only show up as an error code in the message
                if (ex.message?.contains("Error code:39") == true) {
                    throw TooManyRequestException(ex)
                }
                throw ex
            }
            else -> {
                throw ex
            }
        }
    }

    /**
     * The email and action are stored only when the source reports the link as sent. A failed send
     * leaves any earlier stored entry in place.
     */
    internal suspend fun sendSignInLinkToEmail(email: String, action: AuthAction): Boolean {
        val isSent = firebaseAuthSource.sendSignInLinkToEmail(email, action)
        if (isSent) {
            authPrefDataSource.setEmailAction(email, action.param)
        }
        return isSent
    }

    internal fun updateCustomerAuthInfo(user: User, type: AuthType) {
        // Anonymous users have no customer record to update
        if (!user.isAnonymous) {
            // The handler records a failed network update instead of passing it to the caller. The
            // sign-in has already returned by then.
            repositoryScope.launch(CoroutineExceptionHandler { _, ex -> recordException(ex) }) {
                networkDataSource.updateCustomerAuthInfo(CustomerAuthInfo(user.userId, user.email, user.phoneNumber, user.displayName, type.value))
            }
        }
    }

    /**
     * Maps each auth-state emission to the app user, and a null Firebase user stays null.
     */
    override val user: Flow<com.app.tortanex.core.data.model.User?>
        get() = firebaseAuthSource.userFlow.map { it?.mapToTTUser() }

    override suspend fun getUser(): com.app.tortanex.core.data.model.User? {
        return withContext(dispatcher) {
            firebaseAuthSource.firebaseAuth.currentUser?.mapToTTUser()
        }

    }

    /**
     * Passing false to getIdToken reuses a cached token while it is still valid. The result is
     * null when no user is signed in or the result has no token.
     */
    override suspend fun loadJwt(): JWT? {
        return withContext(dispatcher) {
            firebaseAuthSource.firebaseAuth.currentUser
                ?.getIdToken(false)
                ?.await()
                ?.token
                ?.let { JWT(it) }
        }
    }

    override suspend fun loginWithPassword(
        email: String,
        password: String
    ) {
        withContext(dispatcher) {
            try {
                firebaseAuthSource.loginWithEmail(
                    email = email,
                    password = password
                ).let { user ->
                    updateCustomerAuthInfo(user, AuthType.Email)
                }
            } catch (ex: Throwable) {
                // Catches any Throwable from the sign-in, including launching the customer update,
                // and translates it.
                handleFirebaseException(ex)
            }
        }

    }

    override suspend fun setPassword(
        userId: String,
        password: String
    ) {
        // A null current user also counts as a mismatch and gets the IllegalStateException.
        // getUser already switches to the dispatcher, so this method does not switch itself.
        getUser().let {
            if (it?.userId != userId) {
                val ex =
                    IllegalStateException("Current userId doesn't match $userId")
                recordException(ex)
                throw ex
            } else {
                try {
                    firebaseAuthSource.setPassword(password)
                } catch (fireException: FirebaseAuthException) {
                    recordException(fireException)
                    // Weak password becomes IllegalArgumentException, invalid user becomes
                    // IllegalStateException, and a stale login becomes
                    // RecentLoginRequiredException.
                    when (fireException) {
                        is FirebaseAuthWeakPasswordException -> {
                            throw IllegalArgumentException(
                                fireException
                            )
                        }
                        is FirebaseAuthInvalidUserException -> {
                            throw IllegalStateException(fireException)
                        }
                        is FirebaseAuthRecentLoginRequiredException -> {
                            throw RecentLoginRequiredException(fireException)
                        }
                        else -> {
                            throw fireException
                        }
                    }
                }

            }
        }
    }

    override suspend fun addEmailWithLink(email: String): Boolean {
        return withContext(dispatcher) {
            sendSignInLinkToEmail(email, AuthAction.Add)
        }
    }

    override suspend fun addPhoneNumber(state: Pending, smsCode: String): User {
        return withContext(dispatcher) {
            try {
                firebaseAuthSource.addPhoneToExistingAccount(state.id, smsCode)
                    .mapToTTUser().also { user ->
                        updateCustomerAuthInfo(user, AuthType.Phone)
                    }
            } catch (ex: FirebaseAuthException) {
                throw CredentialsException(ex, false)
            } catch (ex: Throwable) {
                handleFirebaseException(ex)
            }
        }
    }

    /**
     * Does not suspend, so it returns before the stored data is actually cleared.
     */
    override fun cleanAuthLinkData() {
        repositoryScope.launch {
            authPrefDataSource.cleanData()
        }
    }

    override val accessToken: Flow<JWT?>
        get() = firebaseAuthSource.userFlow.map { loadJwt() }

    override suspend fun loginWithLink(email: String): Boolean = sendLoginLink(email)

    override suspend fun signUp(email: String): Boolean = signUp(this, email)

    override suspend fun reauthWithLink(email: String): Boolean = reauthWithLink(this, email)

    override fun isSignInWithEmailLink(link: String) = firebaseAuthSource.firebaseAuth.isSignInWithEmailLink(link)

    override suspend fun signInWithLink(uri: Uri): Pair<User, AuthAction?> = signInWithLink(this, uri)

    override suspend fun updateDisplayName(userId: String, name: String) = renameUser(userId, name)

    override fun verifyPhoneNumber(phoneNumber: String, activity: Activity, pending: Pending?): Flow<PhoneVerificationState> =
        verifyPhoneNumber(pending) {
            emitAll(firebaseAuthSource.verifyPhoneNumber(phoneNumber, activity, pending?.forceResendingToken))
        }.catch(LogExceptionBlock(this, null, 1)).flowOn(dispatcher)

    override suspend fun loginWithPhone(state: Pending, smsCode: String): User = phoneLogin(state, smsCode)

    override suspend fun loginWithPhoneCredential(authCredential: zzcu): User = credentialLogin(authCredential)

    // Returns once both the Firebase sign-out and the clearing of the stored auth preferences are done.
    override suspend fun logout() {
        // Passing this coroutineScope rather than repositoryScope ties the launched work to the
        // caller, so cancelling the caller cancels it too.
        coroutineScope { logoutLaunches(this@LoginRepositoryImpl, this) }
    }

    companion object {
        // The last verified phone credential of each verification request.
        internal val PHONE_LOGIN_FLOW = mutableMapOf<PhoneVerificationState?, zzcu?>()
    }
}
