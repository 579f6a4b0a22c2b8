// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth): one in-memory sign-in service
// per app. Accounts (anonymous, email link, password, phone), one-time sign-in links, SMS codes and
// ID tokens live in memory; links and codes are printed to the log so a person can use them.
package com.google.firebase.auth

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseTooManyRequestsException
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()

class FirebaseAuth private constructor(val app: FirebaseApp) {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    @Volatile
    var currentUser: FirebaseUser? = null
        private set
    var languageCode: String? = null
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val users = mutableListOf<FirebaseUser>()
    private val links = HashMap<String, String>() // link code -> email
    private val smsCodes = HashMap<String, Pair<String, String>>() // verification id -> (phone, code)
    private val random = SecureRandom()

    fun useAppLanguage() {
        languageCode = Locale.getDefault().toLanguageTag()
    }

    // Like the real service, a new listener hears the current state at once.
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signOut() = setCurrent(null)

    fun sendSignInLinkToEmail(email: String, settings: ActionCodeSettings): Task<Void> = call {
        // Inside call this failure becomes a failed Task, unlike Firebase, which throws
        // IllegalArgumentException from the call itself.
        require(settings.canHandleCodeInApp) { "An email sign-in link must be handled in the app (setHandleCodeInApp(true))." }
        checkEmail(email)
        val code = UUID.randomUUID().toString()
        links[code] = email
        show("Sign-in link for $email: https://${app.options.projectId}.firebaseapp.com/__/auth/action?mode=signIn" +
            "&oobCode=$code${languageCode?.let { "&lang=$it" }.orEmpty()}&continueUrl=" + URLEncoder.encode(settings.url, "UTF-8"))
        null
    }

    // This is true only for a link this stub issued that is not yet used, unlike Firebase, which
    // checks only the link's form.
    fun isSignInWithEmailLink(link: String): Boolean = synchronized(this) { linkCode(link) in links }

    fun signInWithEmailLink(email: String, link: String): Task<AuthResult> =
        signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, link))

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = call {
        val user = users.find { it.email.equals(email, true) }
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "No account has this email.")
        if (user.password != password) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "Wrong password, or the account has none.")
        }
        signIn(user)
    }

    fun signInAnonymously(): Task<AuthResult> = call { signIn(currentUser?.takeIf { it.isAnonymous } ?: newUser()) }

    // Signs in to the account the credential proves, creating it on first use.
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = call {
        val (email, phone) = claim(credential)
        signIn(owner(email, phone) ?: newUser().also { it.email = email; it.phoneNumber = phone })
    }

    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> = call {
        val (email, phone) = claim(credential)
        if (owner(email, phone)?.takeIf { it !== user } != null) {
            throw FirebaseAuthUserCollisionException(
                if (email != null) "ERROR_EMAIL_ALREADY_IN_USE" else "ERROR_CREDENTIAL_ALREADY_IN_USE",
                "Another account already uses this ${credential.provider} credential.",
            )
        }
        email?.let { user.email = it }
        phone?.let { user.phoneNumber = it }
        AuthResult(user)
    }

    internal fun updatePassword(user: FirebaseUser, password: String): Task<Void> = call {
        if (password.length < 6) throw FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "Use at least 6 characters.")
        if (System.currentTimeMillis() - user.signedInAt > 5 * 60_000) {
            throw FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN", "Sign in again before changing the password.")
        }
        user.password = password
        null
    }

    internal fun sendSmsCode(phone: String, resend: PhoneAuthProvider.ForceResendingToken?): String = synchronized(this) {
        if (!phone.matches(Regex("\\+[1-9]\\d{6,14}"))) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The phone number is not in E.164 form.")
        }
        resend?.let { smsCodes.remove(it.verificationId) }
        if (smsCodes.values.count { it.first == phone } >= 5) {
            throw FirebaseTooManyRequestsException("Too many unused SMS codes for $phone; try again later.")
        }
        val id = UUID.randomUUID().toString()
        val code = "%06d".format(random.nextInt(1_000_000))
        smsCodes[id] = phone to code
        show("SMS code for $phone: $code")
        id
    }

    // The block runs at once on the calling thread, and an already finished Task comes back,
    // unlike Firebase, whose calls finish later, after a server reply.
    internal fun <T> call(block: () -> T?): Task<T> = try {
        Tasks.forResult<T>(synchronized(this) { block() })
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    // These tokens are plain strings, not the signed JWTs that Firebase issues.
    internal fun newToken(user: FirebaseUser) = "tt-${user.uid}-${UUID.randomUUID()}"

    // Checks a credential's one-time code and gives the (email, phone) it proves.
    private fun claim(credential: AuthCredential): Pair<String?, String?> = when (credential) {
        is EmailAuthCredential -> {
            val code = linkCode(credential.link)
            val email = links[code]
                ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE", "The sign-in link is invalid or used.")
            if (!email.equals(credential.email, true)) {
                throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The link was sent to another email.")
            }
            links.remove(code)
            email to null
        }
        is PhoneAuthCredential -> {
            val (phone, code) = smsCodes[credential.verificationId]
                ?: throw FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED", "The SMS code has expired; send a new one.")
            if (code != credential.smsCode) {
                throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The SMS code is wrong.")
            }
            smsCodes.remove(credential.verificationId)
            null to phone
        }
    }

    private fun owner(email: String?, phone: String?) = users.find {
        email != null && it.email.equals(email, true) || phone != null && it.phoneNumber == phone
    }

    private fun newUser() = FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").take(28)).also { users += it }

    private fun signIn(user: FirebaseUser): AuthResult {
        user.signedInAt = System.currentTimeMillis()
        setCurrent(user)
        return AuthResult(user)
    }

    private fun setCurrent(user: FirebaseUser?) {
        if (currentUser === user) return
        currentUser = user
        // Listeners run on the thread that changed the user, inside call's lock for sign-ins,
        // unlike Firebase, which calls them on the main thread.
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun checkEmail(email: String) {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
    }

    private fun linkCode(link: String) = Regex("[?&]oobCode=([^&#]+)").find(URLDecoder.decode(link, "UTF-8"))?.groupValues?.get(1)

    private fun show(message: String) {
        Log.i("FirebaseAuth", message)
        println("[FirebaseAuth] $message")
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance() = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) { instances.getOrPut(app.name) { FirebaseAuth(app) } }
    }
}

class ActionCodeSettings private constructor(val url: String, val canHandleCodeInApp: Boolean) {
    class Builder internal constructor() {
        private var url: String? = null
        private var handleCodeInApp = false

        fun setUrl(url: String) = apply { this.url = url }
        fun setHandleCodeInApp(status: Boolean) = apply { handleCodeInApp = status }
        fun build() = ActionCodeSettings(requireNotNull(url) { "url is required" }, handleCodeInApp)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
