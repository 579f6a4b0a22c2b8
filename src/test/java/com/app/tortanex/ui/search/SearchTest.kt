package com.app.tortanex.ui.search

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

// Search: a popular tag's products, then a typed query's; the same query picked from the history keeps its results.
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After fun stop() = stopKoin()

    @Test
    fun tagThenQueryThenTheQueryFromHistoryKeepsItsResults() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            app.go("tap SEARCH", "tap Gratitude").let { assertTrue(it, "A Gift of Gratitude" in it) }
            app.go("type Search peace").let { assertTrue(it, "The Peace Within" in it && "A Gift of Gratitude" !in it) }
            // The history's entry under the search bar (the field holds the same text).
            app.screen.root.walk().first { it.name == "ListItem" && it.children.any { c -> c.text == "peace" } }.click()
            app.settle().let { assertTrue(it, "The Peace Within" in it) }
        }
    }
}
