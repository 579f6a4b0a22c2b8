/*
 * Keeps the app's first frame from drawing until startup data is ready, acting as a pre-draw
 * listener. A coroutine started at construction waits for a non-null language preference and, if
 * none is chosen, for the language list to leave Loading, then sets a shared ready flag. onPreDraw
 * checks that flag, or gives up after 4 seconds, then cancels the coroutine and calls the
 * navigation callback.
 */
package com.app.tortanex.ui

import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleCoroutineScope
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.home.UiState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class SplashScreenCoordinator(
    lifecycleScope: LifecycleCoroutineScope,
    val hasSelectedLanguage: StateFlow<Boolean?>,
    val languagesLoadState: StateFlow<UiState>,
    private val onNavigate: (SplashScreenCoordinator) -> Unit
) : ViewTreeObserver.OnPreDrawListener {
    private var start = 0L
    /**
     * The new Job lets cancel stop only this coordinator's coroutine, and the empty handler
     * discards its uncaught failures.
     */
    private val mainScope =
        CoroutineScope(lifecycleScope.coroutineContext + Job()) +
            CoroutineExceptionHandler { _, _ -> }

    /**
     * Written by the coroutine and read in onPreDraw, so it is atomic.
     */
    private val isReady = AtomicBoolean(false)

    init {
        mainScope.launch {
            try {
                logd("SplashScreen", "Checking language pref")
                val (hasSelectedLanguage, elapsedTime) = measureTimedValue {
                    hasSelectedLanguage.filterNotNull().first()
                }
                logd(
                    "SplashScreen",
                    "Language pref is set: $hasSelectedLanguage, took $elapsedTime"
                )
                if (!hasSelectedLanguage) {
                    logd("SplashScreen", "Loading list of languages")
                    languagesLoadState
                        .filterNot { it is UiState.Loading }
                        .first()
                    logd("SplashScreen", "Languages loaded")
                }
                isReady.set(true)
            } finally {
                logd("SplashScreen", "SplashScreen reached finally block")
                isReady.set(true)
            }
        }
    }

    override fun onPreDraw(): Boolean {
        // The timeout counts from the first pre-draw pass, not from construction; a pass 4.1 s
        // later proceeds even if not ready.
        if (start == 0L) {
            start = System.currentTimeMillis()
        }
        val elapsed = (System.currentTimeMillis() - start).milliseconds
        val isReady = isReady.get() || elapsed > 4.seconds
        return if (isReady) {
            logd("SplashScreen", "onPreDraw proceed, elapsed time: $elapsed")
            mainScope.cancel("Splash screen finished")
            onNavigate(this)
            true
        } else {
            // Returning false cancels this draw pass, so onPreDraw runs again on the next one.
            false
        }
    }
}
