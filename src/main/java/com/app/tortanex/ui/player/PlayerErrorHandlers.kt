/*
 * Small inline handlers for failures in flows, loads and saves, each taking the caught Throwable.
 * Those returning Unit log and return, so the caller carries on. Those declared Nothing always
 * throw: either the same exception after logging, or, for a network failure while loading the JWT,
 * a NoInternetException wrapping it.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.common.util.NoInternetException
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logw
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestoreException

internal inline fun savingProgressFailed(e: Throwable) = loge("PlayerVM", "Failed to save viewing progress", e)

internal inline fun localeChangeFailed(e: Throwable) =
    loge("FirebaseAuth", "Error observing locale change", e)

/**
 * The original exception is kept as the cause, and any other type is rethrown unchanged.
 */
internal inline fun jwtLoadFailed(e: Throwable): Nothing = when (e) {
    is FirebaseNetworkException -> throw NoInternetException("Failed to load JWT token", e)
    else -> throw e
}

/**
 * Reports to Crashlytics before throwing the same e. Reporting is skipped only for a
 * FirebaseFirestoreException whose message equals the offline text exactly.
 */
internal inline fun favouritesFailed(e: Throwable): Nothing = throw e.also {
    // Offline reads are expected and are not reported
    if (!(e is FirebaseFirestoreException && e.message == "Failed to get document because the client is offline.")) {
        // Wrapping labels the report with the failing call while keeping the original as its
        // cause.
        FirebaseCrashlytics.getInstance().recordException(Exception("getFavourites failed", e))
    }
}

internal inline fun initFlowFailed(e: Throwable) = logw("Bundle", "caught init flow exception", e)

internal inline fun initFlowCompleted(e: Throwable) = logd("Bundle", "init<> flow completed", e)

internal inline fun specialOffersFailed(e: Throwable) {
    logw("Bundle", "User special offers flow failed", e)
    Result.failure<Unit>(e)
}

/**
 * loge runs first, then run rethrows the original e unchanged; the next two handlers follow the
 * same pattern with other loggers.
 */
internal inline fun livestreamLoadFailed(e: Throwable): Nothing = loge("Livestream", "Load error", e).run { throw e }

internal inline fun uiStateFailed(e: Throwable): Nothing = logw("LanguagesViewModel", "uiState failed", e).run { throw e }

internal inline fun combineFlowFailed(e: Throwable): Nothing = logd("FullscreenHandler", "Combine flow error", e, true).run { throw e }

internal inline fun logoutCleanupFailed(e: Throwable) = loge("LogoutManager", "Error logging out cleanup", e)
