package com.app.tortanex.ui.auth.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow

/**
 * Collects error messages and hands each of them to the given snackbar host state.
 *
 * @param snackbarHostState receives the collected messages.
 */
internal suspend fun Flow<String>.collectErrorMessages(snackbarHostState: SnackbarHostState) {
	// Suspends until this flow completes, handing every message to the collector in arrival order.
	collect(ChannelFlowCollector(snackbarHostState, 9))
}
