/*
 * Keeps one email and action string pair in a preferences DataStore. Both keys are written
 * together in one edit and removed together, and reads take a single snapshot. cleanData clears
 * every key in the store, not just these two.
 */
package com.app.tortanex.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

val Context.authDataStore by preferencesDataStore(name = "auth")

class AuthDataStore(private val authDataStore: DataStore<Preferences>) {

    suspend fun setEmailAction(email: String, action: String) {
        authDataStore.edit { preferences ->
            preferences[EMAIL] = email
            preferences[ACTION] = action
        }
    }

    suspend fun getEmailAction(): EmailAction {
        // Reads one snapshot only, so later writes are not seen.
        val prefs = authDataStore.data.first()
        val email = prefs[EMAIL]
        val action = prefs[ACTION]
        // Either half of the pair is null when its key was never set or has been removed.
        return EmailAction(Pair(email, action))
    }

    suspend fun removeEmailAction() = authDataStore.edit { preferences ->
        preferences.remove(EMAIL)
        preferences.remove(ACTION)
    }

    suspend fun cleanData() {
        authDataStore.edit { preferences ->
            preferences.clear()
        }
    }

    companion object {
        val EMAIL = stringPreferencesKey("email")
        val ACTION = stringPreferencesKey("action")
    }

}
