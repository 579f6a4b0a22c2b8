/*
 * Starts Play in-app update flows and, for flexible updates, offers a restart once the download is
 * in. startUpdateFlows collects the view model's update state and starts Play's flow for each
 * update offered. For a flexible update it first runs a helper. InAppUpdateHandlerBlock registers
 * an install-state listener that shows a restart snackbar when the download completes. The
 * listener is stored on the view model, so a new registration replaces the old one instead of
 * adding to it.
 */
package com.app.tortanex.ui.home

import android.app.Activity
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.navigation.UpdateState
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Follows a flexible in-app update: once Play has downloaded it, a snackbar offers a restart that installs it.
 * The listener is kept on the view model, which unregisters it when cleared.
 */
class InAppUpdateHandlerBlock(
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: MainScreenViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The snackbar coroutine is launched in scope, so a snackbar lives only as long as that scope
     * does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.appUpdateManager
        // Play calls this on every install-state change. Only DOWNLOADED shows anything;
        // downloading, installed or failed states are ignored.
        val listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) scope.launch {
                // Indefinite keeps the snackbar up until the user taps Restart or dismisses it,
                // and showSnackbar suspends until one of those happens.
                val result = snackbarHostState.showSnackbar("An update has just been downloaded.", "Restart", duration = SnackbarDuration.Indefinite)
                // A dismissal returns Dismissed and nothing is installed. Only the action button
                // leads to completeUpdate.
                if (result == SnackbarResult.ActionPerformed) manager.completeUpdate()
            }
        }
        // Dropping the previous listener first means that calling this twice still leaves one
        // listener. One finished download then shows one snackbar, not one per call.
        viewModel.listener?.let { manager.unregisterListener(it) }
        viewModel.listener = listener
        manager.registerListener(listener)
    }
}

/**
 * Starts Play's update flow for each update that [viewModel] offers: an immediate one takes over the app, a flexible one
 * downloads beside it and [InAppUpdateHandlerBlock] offers the restart.
 */
suspend fun startUpdateFlows(scope: CoroutineScope, activity: Activity, snackbarHostState: SnackbarHostState, viewModel: MainScreenViewModel): Nothing =
    viewModel.updateState.collect { state ->
        if (state !is UpdateState.UpdateAvailable) return@collect
        // States other than UpdateAvailable are skipped, and each UpdateAvailable emission starts
        // a flow again. Collecting never completes, as the Nothing return type shows, so only
        // cancelling the caller's coroutine ends this. For a flexible update the helper runs
        // before the flow starts, so what it sets up is in place before Play begins downloading.
        if (state.updateType == AppUpdateType.FLEXIBLE) HomeRouteKtExternalSyntheticLambda5(scope, snackbarHostState, viewModel, 4)()
        viewModel.appUpdateManager.startUpdateFlowForResult(state.appUpdateInfo, activity, AppUpdateOptions.defaultOptions(state.updateType), 1)
    }
