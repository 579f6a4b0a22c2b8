/*
 * Starts the app and confirms that home shows the livestream row with its switch off, then taps
 * Remind me twice. After each tap it checks three things: the switch in the settled screen, the
 * stored preference and the messaging topics. The second tap must undo all three.
 */
package com.app.tortanex.ui.livestream

import com.app.tortanex.BuildConfig
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.google.firebase.messaging.FirebaseMessaging
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.StartedApp
import stubs.api.ApiServer

// The home livestream row of the console's upcoming livestream: its reminder stores the preference and
// follows the livestreams topic.
@RunWith(RobolectricTestRunner::class)
class LivestreamReminderTest {
    /**
     * Koin's context is global, so it is stopped before the next test's app start.
     */
    @After fun stop() = stopKoin()

    @Test
    fun reminderStoresThePreferenceAndFollowsTheTopic() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            val home = app.pastPicker()
            assertTrue(home, "Peace Live from Madrid" in home && "Switch checked=false" in home)
            // Taken from the app's Koin, so the test reads the preference the app writes.
            val preferences = GlobalContext.get().get<UserPreferencesRepository>()

            app.run("tap Remind me")
            app.settle().let { assertTrue(it, "Switch checked=true" in it) }
            // first() takes the flow's current value once and stops collecting; runBlocking
            // bridges it into this non-suspending test.
            assertEquals(true, runBlocking { preferences.livestreamReminderEnabled.first() })
            assertTrue("livestreams" in FirebaseMessaging.getInstance().topics)

            app.run("tap Remind me")
            app.settle().let { assertTrue(it, "Switch checked=false" in it) }
            assertEquals(false, runBlocking { preferences.livestreamReminderEnabled.first() })
            assertTrue("livestreams" !in FirebaseMessaging.getInstance().topics)
        }
    }
}
