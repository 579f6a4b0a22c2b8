/*
 * Passes notification settings through to the preference DataStore: two observed flags, a setter
 * for the notifications flag, and cleanData.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.core.datastore.PreferenceDataStore
import kotlinx.coroutines.flow.Flow

class UserPreferencesRepository(val dataStore: PreferenceDataStore) {
    /**
     * Both flows read the same preferences data, each projecting its own key; null means never set.
     */
    val notificationsEnabled: Flow<Boolean?> = dataStore.getNotificationEnabledStatus()
    val livestreamReminderEnabled: Flow<Boolean?> = dataStore.getLivestreamRemindersStatus()

    /**
     * Only the notifications flag has a setter here.
     */
    suspend fun setNotificationsEnabled(enabled: Boolean) = dataStore.setNotificationsEnabled(enabled)

    suspend fun cleanData() = dataStore.cleanData()
}
