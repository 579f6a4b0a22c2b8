// Stand-in for Firebase Auth's user types (com.google.firebase.auth): an account of the in-memory
// FirebaseAuth, its ID token, profile changes and sign-in results.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String) {
    var displayName: String? = null
        private set
    var email: String? = null
        internal set
    var phoneNumber: String? = null
        internal set
    internal var password: String? = null
    internal var signedInAt = 0L
    private var token: String? = null

    val isAnonymous: Boolean
        get() = email == null && phoneNumber == null

    /**
     * Firebase also lists a "firebase" entry and gives email-link accounts "password", but here
     * such accounts get "emailLink".
     */
    val providerData: List<UserInfo>
        get() = listOfNotNull(
            password?.let { UserInfo("password") },
            email?.takeIf { password == null }?.let { UserInfo("emailLink") },
            phoneNumber?.let { UserInfo("phone") },
        )

    // The token ("tt-<uid>-<random>") stays until a refresh is forced.
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = auth.call {
        if (forceRefresh || token == null) token = auth.newToken(this)
        GetTokenResult(token)
    }

    fun updatePassword(password: String): Task<Void> = auth.updatePassword(this, password)

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = auth.call {
        // A request built without setDisplayName clears the name here, unlike Firebase, which
        // leaves fields that were not set unchanged.
        displayName = request.displayName
        null
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)
}

class UserInfo internal constructor(val providerId: String)

class GetTokenResult internal constructor(val token: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }
        fun build() = UserProfileChangeRequest(displayName)
    }
}
