// Stand-in for Firebase Analytics (com.google.firebase.analytics): events and user data go to the log only.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

class FirebaseAnalytics private constructor() {
    /**
     * No name checks here; Firebase drops events with invalid or reserved names.
     */
    fun logEvent(name: String, params: Bundle?) = log("event $name ${params?.keySet()?.associateWith { params.get(it) }}")

    fun setUserId(id: String?) = log("user id $id")

    fun setUserProperty(name: String, value: String?) = log("user property $name=$value")

    private fun log(message: String) {
        Log.d("FirebaseAnalytics", message)
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
