package com.app.tortanex.core.data.repository;

import androidx.datastore.core.DataStore;

import com.app.tortanex.core.datastore.PreferenceDataStore;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__LimitKt$take$$inlined$unsafeFlow$1;

public final class UserPreferencesRepository {
    public final PreferenceDataStore dataStore;
    public final FlowKt__LimitKt$take$$inlined$unsafeFlow$1 livestreamReminderEnabled;
    public final FlowKt__LimitKt$take$$inlined$unsafeFlow$1 notificationsEnabled;

    /**
     * Both flows wrap the same preferences data; the second constructor argument picks the field
     * each one projects.
     */
    public UserPreferencesRepository(PreferenceDataStore preferenceDataStore) {
        this.dataStore = preferenceDataStore;
        DataStore userPreferences = preferenceDataStore.userPreferences;
        Flow data = userPreferences.getData();
        // The wrapper class is a generic take/transform flow, so its behavior depends on the id 5
        // given here.
        this.notificationsEnabled = new FlowKt__LimitKt$take$$inlined$unsafeFlow$1(data, 5);
        Flow livestreamData = userPreferences.getData();
        this.livestreamReminderEnabled = new FlowKt__LimitKt$take$$inlined$unsafeFlow$1(livestreamData, 4);
    }
}
