/*
 * Starts the app against a local ApiServer, feeds it two push messages through StartedApp, and
 * reads the posted notifications from Robolectric's shadow NotificationManager to check each one's
 * channel.
 */
package com.app.tortanex

import android.app.Notification
import android.app.NotificationManager
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartedApp
import stubs.api.ApiServer

// FCM notification messages: one sent to the livestreams topic is posted on the livestream channel, one sent to any
// other topic on the marketing channel.
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @After fun stop() = stopKoin()

    @Test
    fun eachMessageIsPostedOnItsChannel() {
        // The server listens on the port in API_BASE_URL, where the app sends its requests; use
        // closes it even when an assertion fails.
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            // Each command names a topic and a notification title; the titles Offer and Live are
            // the keys the map below is read by.
            StartedApp().go("push news Offer", "push livestreams Live")
            val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            // Maps title to channel id; if two notifications shared a title, only the later one
            // would stay.
            val channels = shadowOf(manager).allNotifications.associate { it.extras.getString(Notification.EXTRA_TITLE) to it.channelId }
            assertEquals("com.app.tortanex.CHANNEL_MARKETING", channels["Offer"])
            assertEquals("com.app.tortanex.CHANNEL_LIVESTREAM", channels["Live"])
        }
    }
}
