// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): values live in memory
// (`values`, empty unless a test or run puts some there); fetching reaches no server.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
}

class FirebaseRemoteConfig private constructor() {
    /**
     * Written to directly here; Firebase's class takes values only from its defaults and activated
     * fetches.
     */
    val values: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    val all: Map<String, FirebaseRemoteConfigValue> get() = values.mapValues { FirebaseRemoteConfigValue(it.value) }

    /** Nothing new is fetched, so nothing new is activated: the task gives false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String) = FirebaseRemoteConfigValue(values[key])

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
