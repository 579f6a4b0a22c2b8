/*
 * Reads and writes user settings in a preferences DataStore: a language string and two boolean
 * switches for notifications and livestream reminders. Each getter maps the store's data into a
 * Flow that emits again whenever the store changes, and emits null while its key is unset. Each
 * setter runs one edit. cleanData removes only the livestream reminder key and leaves language and
 * notifications in place.
 */
package com.app.tortanex.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

class PreferenceDataStore(private val userPreferences: DataStore<Preferences>) {

    fun getPreferredLocale(): Flow<String?> = userPreferences.data.map { preferences ->
        preferences[LANG]
    }

    suspend fun updatePreferredLocale(locale: String?) {
        userPreferences.edit { preferences ->
            val key = LANG
            // A null locale removes the key, so getPreferredLocale then emits null instead of a
            // stored value.
            locale?.let { preferences[key] = it } ?: preferences.remove(key)
        }
    }

    // Emits null, not false, until setNotificationsEnabled has run once.
    fun getNotificationEnabledStatus(): Flow<Boolean?> = userPreferences.data.map { preferences ->
        preferences[NOTIFICATIONS]
    }

    suspend fun setNotificationsEnabled(enabled: Boolean) {
        userPreferences.edit { preferences ->
            preferences[NOTIFICATIONS] = enabled
        }
    }

    fun getLivestreamRemindersStatus(): Flow<Boolean?> = userPreferences.data.map { preferences ->
        preferences[LIVESTREAM_REMINDERS]
    }

    suspend fun setLivestreamRemindersEnabled(enabled: Boolean) {
        userPreferences.edit { preferences ->
            preferences[LIVESTREAM_REMINDERS] = enabled
        }
    }

    suspend fun cleanData() {
        userPreferences.edit { preferences ->
            preferences.remove(LIVESTREAM_REMINDERS)
        }
    }

    companion object {
        val LANG = stringPreferencesKey("language")
        val NOTIFICATIONS = booleanPreferencesKey("notifications_enabled")
        val LIVESTREAM_REMINDERS = booleanPreferencesKey("livestream_reminder_enabled")
    }
}
