package com.app.tortanex.core.data.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches both logout steps as concurrent child coroutines of [scope] and returns the job of the second step.
 */
internal fun logoutLaunches(impl: LoginRepositoryImpl, scope: CoroutineScope): Job {
    // Step one is not awaited and the returned job does not cover it, so callers joining the
    // result cannot tell when step one finishes.
    scope.launch {
        impl.signOutFirebase()
    }
    return scope.launch {
        impl.clearAuthData()
    }
}
