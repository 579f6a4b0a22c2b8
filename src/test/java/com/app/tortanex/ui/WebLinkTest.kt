package com.app.tortanex.ui

import android.content.Intent
import android.net.Uri
import com.app.tortanex.BuildConfig
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartedApp
import stubs.api.ApiServer

// A web link to a product, handed to the running app as a browser would, opens the product's page; other links leave it.
// Offline, the page shows the error, and its Retry loads the product once the server answers.
@RunWith(RobolectricTestRunner::class)
class WebLinkTest {
    @After fun stop() = stopKoin()

    @Test
    fun productLinkOpensItsPage() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media-portal.example/en-US/product/0f6c1a52-1003-4c1e-9a01-5e1d00001003"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
            assertEquals(MainActivity::class.java.name, handler?.activityInfo?.name)
            app.controller.newIntent(link)
            val page = app.settle()
            assertTrue(page, "Text \"Knowing Yourself\"" in page && "Text \"Watch\"" in page)
            // A link that no screen declares (a sign-in link, say) leaves the page as it is.
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/__/auth/action?mode=signIn")))
            assertEquals(page, app.settle())
        }
    }

    @Test
    fun productPageOfflineShowsTheErrorAndRetryLoadsIt() {
        val port = URI(BuildConfig.API_BASE_URL).port
        val app = ApiServer(port).use { StartedApp().apply { pastPicker() } }
        // A Spanish original, so English asks the server, which is gone.
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://media-portal.example/en-US/product/0f6c1a52-1002-4c1e-9a01-5e1d00001002")))
        app.settle().let { assertTrue(it, "Text \"Retry\"" in it) }
        ApiServer(port).use { app.go("tap Retry").let { assertTrue(it, "Text \"A Gift of Gratitude\"" in it && "Text \"Watch\"" in it) } }
    }
}
