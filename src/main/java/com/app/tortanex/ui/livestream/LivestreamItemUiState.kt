/*
 * Bundles a livestream list with two nullable preference values of the same type: general
 * notifications and livestream reminders.
 */
package com.app.tortanex.ui.livestream

import com.app.tortanex.core.model.Livestream
import com.app.tortanex.ui.account.NotificationsPreferences

data class LivestreamItemUiState(
    val livestream: List<Livestream>,
    val notificationsPreferences: NotificationsPreferences?,
    val livestreamReminderPreferences: NotificationsPreferences?,
)
