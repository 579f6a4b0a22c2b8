// Stand-in for Firebase core (com.google.firebase): the KTX entry object, the default app with its
// options, and the base exception types. Nothing here talks to a server.
package com.google.firebase

object Firebase

class FirebaseOptions internal constructor(val projectId: String?)

class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {
    // Apps are never deleted here, so the check always passes.
    fun checkNotDeleted() {}

    companion object {
        private val default = FirebaseApp("[DEFAULT]", FirebaseOptions("tortanex-local"))

        /**
         * This stub always returns this fixed app, unlike Firebase, whose getInstance() throws
         * until the default app is initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp = default
    }
}

open class FirebaseException(message: String?) : Exception(message)

class FirebaseNetworkException(message: String) : FirebaseException(message)

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)
