/*
 * Writes only the global notifications flag; unlike the reminder update it changes no push
 * subscription and catches no exception.
 */
package com.app.tortanex.ui.livestream

internal suspend fun LivestreamViewModel.updateNotificationsEnabled(enabled: Boolean) {
    preferences.dataStore.setNotificationsEnabled(enabled)
}
