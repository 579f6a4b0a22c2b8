/*
 * Holds the notification toggle's state and applies a toggle change. Turning it on saves the
 * preference and then asks for the runtime permission if a permission state exists and is not
 * granted. Turning it off only saves the preference.
 */
package com.app.tortanex.ui.account

import android.Manifest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.isGranted

data class NotificationsUIState @OptIn(ExperimentalPermissionsApi::class) constructor(
    val preferences: NotificationsPreferences,
    val permissionState: MutablePermissionState?,
) {
    /**
     * A null permission state counts as granted, so the request branch is skipped.
     */
    val grantedPermission: Boolean =
        permissionState?.status?.isGranted ?: true

    @OptIn(ExperimentalPermissionsApi::class)
    fun setNotificationsEnabled(checked: Boolean) {
        if (checked) {
            // The preference is saved before any permission request, so it stays true here
            // whatever the user answers.
            preferences.setNotificationsPreference(true)
            if (permissionState != null && !grantedPermission) {
                checkNotNull(permissionState.launcher) {
                    "ActivityResultLauncher cannot be null"
                }.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // Turn off at the application level
            preferences.setNotificationsPreference(false)
        }
    }
}
