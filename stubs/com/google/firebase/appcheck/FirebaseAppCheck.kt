// Stand-in for Firebase App Check (com.google.firebase.appcheck): notes the installed provider
// factory in the log; no attestation takes place.
package com.google.firebase.appcheck

import android.util.Log

interface AppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        Log.i("FirebaseAppCheck", "provider factory ${factory.javaClass.simpleName} installed")
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance() = instance
    }
}
