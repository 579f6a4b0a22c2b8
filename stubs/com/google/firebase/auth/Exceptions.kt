// Stand-in for Firebase Auth's exception types (com.google.firebase.auth); each carries an error code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(errorCode: String?, message: String?) : FirebaseException(message) {
    /**
     * A null code becomes empty here, where Firebase's constructor rejects an empty or null code.
     */
    val errorCode: String = errorCode.orEmpty()
}

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthWeakPasswordException(errorCode: String, message: String) :
    FirebaseAuthInvalidCredentialsException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthRecentLoginRequiredException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
