/*
 * Changes the language from Settings and checks that home then shows Spanish catalogue text served
 * by the local ApiServer.
 */
package com.app.tortanex.ui

import com.app.tortanex.BuildConfig
import java.net.URI
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.StartedApp
import stubs.api.ApiServer

// Settings → Preferred language opens the language sheet; the language picked there gives home its catalogue.
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageTest {
    @After fun stop() = stopKoin()

    @Test
    fun languagePickedInSettingsGivesHomeItsCatalogue() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            // Done closes the sheet with Español picked.
            app.go("tap ACCOUNT", "tap Settings", "tap Preferred language", "tap 🇪🇸 Español", "tap Done")
            val home = app.go("tap HOME")
            // Home's text must now hold the Spanish series title.
            assertTrue(home, "Nueva serie: Viajes" in home)
        }
    }
}
