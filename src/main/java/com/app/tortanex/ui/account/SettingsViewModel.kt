/*
 * Exposes the notification setting and support links to the settings UI as StateFlows, and writes
 * the setting back. Each NotificationsPreferences carries setNotificationsPreference as its
 * callback, so a UI toggle routes back here and updates the repository asynchronously.
 */
package com.app.tortanex.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.app.tortanex.ui.DEFAULT_DATA
import com.app.tortanex.ui.termsOfServiceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val userPreferences: UserPreferencesRepository,
    supportUrlRepository: SupportUrlRepository,
) : ViewModel() {

    /**
     * A null stored value maps to false, the same as the value shown before the repository emits.
     */
    val notificationsPreferences: StateFlow<NotificationsPreferences> =
        userPreferences.notificationsEnabled
            .map { NotificationsPreferences(::setNotificationsPreference, it == true) }
            .stateInViewModel(NotificationsPreferences(::setNotificationsPreference, false))

    val supportUrls = supportUrlRepository.termsOfServiceData
        .stateInViewModel(SupportUrlRepository.DEFAULT_DATA)

    /**
     * Stores whether notifications are enabled.
     */
    fun setNotificationsPreference(
        notificationsEnabled: Boolean
    ) {
        // The write is launched in viewModelScope, so this returns before the value is stored.
        viewModelScope.launch {
            logd("SettingsViewModel", "setNotificationsPreference = $notificationsEnabled")
            userPreferences.setNotificationsEnabled(notificationsEnabled)

        }
    }
    /**
     * Sharing starts with the first collector and stops 5 seconds after the last leaves, so short
     * gaps in collection don't restart the upstream.
     */
    private fun <T> Flow<T>.stateInViewModel(initialValue: T): StateFlow<T> = stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = initialValue
    )
}
