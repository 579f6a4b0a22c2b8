/*
 * Turns visibility changes of the player panel and the language sheet into analytics events,
 * timing each report and writing its duration to the warning log. Each function suspends and keeps
 * collecting until its coroutine is cancelled. States before the first time the panel is visible
 * are dropped, so an initially hidden panel sends no "closed" event. After that, every later
 * change is reported, including closing.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.snapshotFlow
import com.app.tortanex.common.util.logw
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import kotlin.time.measureTime
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile

/**
 * StateFlow only emits when the new state differs by equality, so re-setting an equal state sends
 * no duplicate event.
 */
suspend fun collectPlayerPanelAnalytics(
    playerPanelState: StateFlow<PlayerVisibilityUiState>,
    analytics: Analytics
) {
    playerPanelState
        // Skip states until the panel is shown for the first time
        .dropWhile { !it.isVisible }
        .collect { panelState ->
            val time = measureTime {
                val visible = panelState.isVisible
                val fullscreen = panelState.isFullscreen
                val playState = panelState.current.name

                analytics.logEvent(
                    "player_panel_state",
                    "open" to visible,
                    "fullscreen" to fullscreen,
                    "play_state" to playState
                )
            }

            logw("Analytics", "player_panel_state report in $time")
        }
}

@OptIn(ExperimentalMaterial3Api::class)
suspend fun collectLanguagePanelAnalytics(
    languagePanelState: SheetState,
    analytics: Analytics
) {
    // snapshotFlow re-reads targetValue on each snapshot change but emits only when the Boolean
    // flips. Using targetValue means an event fires when the sheet starts moving, not when it
    // settles.
    snapshotFlow { languagePanelState.targetValue != SheetValue.Hidden }
        // Skip states until the panel is opened for the first time
        .dropWhile { !it }
        .collect { currentlyVisible ->
            val time = measureTime {
                val visible = currentlyVisible
                analytics.logEvent("language_panel", "open" to visible)
            }

            logw("Analytics", "language_panel report in $time")
        }
}
