/*
 * Stores the livestream reminder flag and then subscribes or unsubscribes livestream pushes to
 * match the requested value. The finally block does this even when the write throws, and that
 * error is only logged.
 */
package com.app.tortanex.ui.livestream

import com.app.tortanex.common.util.loge
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateLivestreamReminderEnabled(model: LivestreamViewModel, enabled: Boolean) {
    try {
        model.preferences.dataStore.setLivestreamRemindersEnabled(enabled)
    } catch (e: Exception) {
        loge("Failed to setLivestreamReminderPreference = ${enabled}", e)
    } finally {
        if (enabled) {
            model.pushNotificationManager.subscribeOfLivestream()
        } else {
            model.pushNotificationManager.unsubscribeOfLivestreams()
        }
    }
}
