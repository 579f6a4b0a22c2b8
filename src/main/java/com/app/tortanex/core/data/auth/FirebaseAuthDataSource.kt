/*
 * Wraps Firebase Auth for the app's sign-in, account-linking, profile and token calls. Most calls
 * suspend, run their Firebase task on the IO dispatcher and turn a missing user into an exception.
 * userFlow combines the auth state listener with profileChanges, a shared flow that changeName and
 * linkCredential emit into, so collectors also see profile edits. Phone verification is a separate
 * callback flow that feeds Firebase's verification callbacks into PhoneVerificationState values.
 */
package com.app.tortanex.core.data.auth

import android.app.Activity
import android.net.Uri
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.model.User
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.network.JWT
import com.google.firebase.FirebaseException
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * hasPassword is true when any entry in the user's provider data has the provider id "password".
 */
fun FirebaseUser.mapToTTUser() = User(
    userId = uid,
    displayName = displayName,
    email = email,
    phoneNumber = phoneNumber,
    isAnonymous = isAnonymous,
    hasPassword = providerData.any { it.providerId == "password" },
)

/**
 * The Firebase Auth calls of the app. Task calls run on the IO dispatcher; phone verification
 * runs on the main one, as Firebase wants.
 */
class FirebaseAuthDataSource(
    val firebaseAuth: FirebaseAuth,
    languageRepository: CompositeLanguageRepository,
    coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {
    init {
        // Auth emails and SMS follow the app's language, else the device's.
        languageRepository.getSelectedLocaleOrDefault()
            .onEach { locale -> locale?.let { firebaseAuth.languageCode = it.locale } ?: firebaseAuth.useAppLanguage() }
            .launchIn(coroutineScope)
    }

    /** The app's own profile changes (name, email, phone), which Firebase reports to no auth state listener. */
    private val profileChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The signed-in user, again after each of the app's own profile changes. */
    val userFlow: Flow<FirebaseUser?> = callbackFlow {
        // The listener's value is sent to the channel with trySend, which does not suspend inside
        // the callback.
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser) }
        firebaseAuth.addAuthStateListener(listener)
        // This runs in the callbackFlow's own scope, so it stops when the collector cancels. A
        // profile change emitted before this subscribes is lost, because the shared flow keeps no
        // replay.
        profileChanges.onEach { trySend(firebaseAuth.currentUser) }.launchIn(this)
        // This keeps the flow open until the collector cancels, and only then removes the
        // listener.
        awaitClose {
            logd("FirebaseAuth", "[getUserFlow] remove listener")
            firebaseAuth.removeAuthStateListener(listener)
        }
    }

    // This throws IllegalStateException when nobody is signed in. setPassword, changeName and
    // linkCredential all go through it.
    private val currentUser get() = checkNotNull(firebaseAuth.currentUser) { "No user is signed in" }

    suspend fun sendSignInLinkToEmail(email: String, action: AuthAction): Boolean = io {
        val settings = ActionCodeSettings.newBuilder()
            .setUrl("https://${firebaseAuth.app.options.projectId}.firebaseapp.com/auth?action=${action.param}")
            .setHandleCodeInApp(true)
            .build()
        firebaseAuth.sendSignInLinkToEmail(email, settings).await()
        true
    }

    // The !! throws when the result carries no user.
    suspend fun login(email: String, password: String): FirebaseUser =
        io { firebaseAuth.signInWithEmailAndPassword(email, password).await().user!! }

    suspend fun loginWithEmail(email: String, password: String): User = login(email, password).mapToTTUser()

    suspend fun login(email: String, link: Uri): FirebaseUser =
        io { firebaseAuth.signInWithEmailLink(email, link.toString()).await().user!! }

    suspend fun signInAnonymously(): FirebaseUser? = io { firebaseAuth.signInAnonymously().await().user }

    suspend fun loginWithPhoneCredential(credential: PhoneAuthCredential): FirebaseUser =
        io { firebaseAuth.signInWithCredential(credential).await().user!! }

    // This links a new credential to the signed-in user, so it needs a current user.
    suspend fun addEmailToExistingAccount(email: String, link: String): FirebaseUser =
        linkCredential(EmailAuthProvider.getCredentialWithLink(email, link))

    suspend fun addPhoneToExistingAccount(verificationId: String, smsCode: String): FirebaseUser =
        linkCredential(PhoneAuthProvider.getCredential(verificationId, smsCode))

    // Unlike the other profile edits, this emits no profileChanges.
    suspend fun setPassword(password: String) {
        io { currentUser.updatePassword(password).await() }
    }

    suspend fun changeName(name: String) {
        // The emit comes after the await, so collectors read the updated name.
        io { currentUser.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build()).await() }
        profileChanges.tryEmit(Unit)
    }

    // Passing false reuses Firebase's cached token until it expires. The result is null when
    // nobody is signed in.
    suspend fun getJWT(): JWT? = io { firebaseAuth.currentUser?.getIdToken(false)?.await()?.token?.let { JWT(it) } }

    /**
     * Emits Pending once a code is sent, Verified when Firebase completes the check by itself, or
     * Error; the flow ends after Verified or Error.
     */
    fun verifyPhoneNumber(
        phoneNumber: String,
        activity: Activity,
        token: PhoneAuthProvider.ForceResendingToken?,
    ): Flow<PhoneVerificationState> = callbackFlow {
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                trySend(Verified(credential, credential.smsCode.orEmpty()))
                // close ends the flow after the terminal state. Pending does not close it, so a
                // flow that only ever reaches Pending stays open until its collector cancels.
                close()
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // Auth errors are wrapped in CredentialsException; other Firebase errors pass
                // through as they are.
                trySend(Error(if (e is FirebaseAuthException) CredentialsException(e, false) else e))
                close()
            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                trySend(Pending(verificationId, token))
            }
        }
        val options = PhoneAuthOptions.newBuilder(firebaseAuth)
            .setPhoneNumber(phoneNumber)
            .setActivity(activity)
            .setCallbacks(callbacks)
            .setTimeout(60L, TimeUnit.SECONDS)
        // A resend token is passed only when the caller has one from an earlier Pending.
        token?.let { options.setForceResendingToken(it) }
        PhoneAuthProvider.verifyPhoneNumber(options.build())
        // There is no cleanup here, because Firebase offers no way to cancel a verification.
        awaitClose()
    }.flowOn(mainDispatcher)

    private suspend fun linkCredential(credential: AuthCredential): FirebaseUser =
        io { currentUser.linkWithCredential(credential).await().user!! }.also { profileChanges.tryEmit(Unit) }

    // Every Firebase task call is routed through this helper onto the IO dispatcher.
    private suspend fun <T> io(block: suspend CoroutineScope.() -> T) = withContext(ioDispatcher, block)
}
