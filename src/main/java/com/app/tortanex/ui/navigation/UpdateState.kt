/*
 * Models the outcome of a Play in-app update check as up to date or as an update available.
 */
package com.app.tortanex.ui.navigation

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Whether Play offers this app an update, and of which type (AppUpdateType). */
sealed interface UpdateState {
    data object UpToDate : UpdateState
    /**
     * updateType holds an AppUpdateType constant, and appUpdateInfo is what starting the update
     * flow needs.
     */
    data class UpdateAvailable(val appUpdateInfo: AppUpdateInfo, val updateType: Int) : UpdateState
}
