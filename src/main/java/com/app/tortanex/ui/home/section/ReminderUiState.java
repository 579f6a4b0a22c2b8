/*
 * Bundles notification state with reminder preferences and works out once, at construction,
 * whether reminders count as on.
 */
package com.app.tortanex.ui.home.section;

import com.app.tortanex.ui.account.NotificationsPreferences;
import com.app.tortanex.ui.account.NotificationsUIState;

public final class ReminderUiState {
    public final NotificationsUIState notificationsUIState;
    public final NotificationsPreferences reminderPreferences;
    public final boolean reminderOn;

    public ReminderUiState(NotificationsUIState notificationsUIState, NotificationsPreferences reminderPreferences) {
        this.notificationsUIState = notificationsUIState;
        this.reminderPreferences = reminderPreferences;
        // True only if all three checks pass; && short-circuits, so disabled reminder preferences
        // give false without reading notificationsUIState.
        this.reminderOn = reminderPreferences._notificationsEnabled && notificationsUIState.getGrantedPermission() && notificationsUIState.getPreferences()._notificationsEnabled;
    }
}
