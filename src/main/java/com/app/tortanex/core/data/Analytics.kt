/*
 * Wraps Firebase Analytics. From construction on, it keeps the analytics user id in step with the
 * signed-in user and the app_language property in step with the selected locale; both are
 * collected in the given scope. Events are sent with every parameter as a string.
 */
package com.app.tortanex.core.data

import android.os.Bundle
import com.app.tortanex.core.data.auth.FirebaseAuthDataSource
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * App events for Firebase Analytics, tagged with the signed-in user and the app language.
 */
class Analytics(
    authDataSource: FirebaseAuthDataSource,
    languageRepository: CompositeLanguageRepository,
    coroutineScope: CoroutineScope,
) {
    val analytics: FirebaseAnalytics = Firebase.analytics

    init {
        // A sign-out emits null, which clears the user id.
        authDataSource.userFlow.onEach { analytics.setUserId(it?.uid) }.launchIn(coroutineScope)
        languageRepository.getSelectedLocaleOrDefault()
            .onEach { analytics.setUserProperty("app_language", it?.locale) }
            .launchIn(coroutineScope)
    }

    fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        // Each value is sent as its toString, and a null value is put as a null string.
        analytics.logEvent(name, Bundle().apply { params.forEach { (key, value) -> putString(key, value?.toString()) } })
    }

    /**
     * screen_name is put first, so a param with the same key, put later, overwrites it.
     */
    fun logScreenName(name: String, vararg params: Pair<String, Any?>) = logEvent("screen_view", "screen_name" to name, *params)
}
