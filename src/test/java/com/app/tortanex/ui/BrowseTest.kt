/*
 * Drives the started app through Discover's three browse groups against a local ApiServer,
 * checking each list's text for products that belong and one that does not.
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

// Discover's browse groups: a country, a year and a language each open their products.
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @After fun stop() = stopKoin()

    @Test
    fun countryYearAndLanguageEachOpenTheirProducts() {
        // The server takes its port from API_BASE_URL, where the app sends its requests; use
        // closes it even on failure.
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            app.go("tap DISCOVER")
            // go returns the screen text after its steps; that text is also the assertion message,
            // so a failure shows what was on screen.
            val spain = app.go("tap Browse by country", "tap Spain")
            assertTrue(spain, "A Gift of Gratitude" in spain && "Hope in Every Step" in spain && "The Peace Within" !in spain)
            // Two backs undo the two taps before the next group is opened.
            val year = app.go("back", "back", "tap Browse by year", "tap 2019")
            assertTrue(year, "The Peace Within" in year && "Questions of the Heart" in year && "Knowing Yourself" !in year)
            val spanish = app.go("back", "back", "tap Browse by language", "tap Español")
            assertTrue(spanish, "Hope in Every Step" in spanish && "Knowing Yourself" !in spanish)
        }
    }
}
