/*
 * Signs a user in through FirebaseAuth's email-link flow before driving the app, so that
 * favourites have an owner, against a local ApiServer on API_BASE_URL's port.
 */
package com.app.tortanex.ui

import com.app.tortanex.BuildConfig
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import java.net.URI
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import start.StartedApp
import stubs.api.ApiServer

// A signed-in user adds two products to the favourites from their pages, finds both under Account → Favourites
// and removes one there.
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @After fun stop() = stopKoin()

    @Test
    fun addTwoListThemRemoveOne() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            // Signed in through the Auth stand-in's own email link (the app's sign-in screens are another job's).
            val auth = FirebaseAuth.getInstance()
            // The link is sent, then read back from the last FirebaseAuth log line after ": " to
            // sign in; email-link sign-in needs handleCodeInApp set.
            auth.sendSignInLinkToEmail("fan@example.com", ActionCodeSettings.newBuilder().setUrl("https://example.invalid/").setHandleCodeInApp(true).build())
            auth.signInWithEmailLink("fan@example.com", ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter(": "))
            // Each back returns to home from a product page before the next product is opened.
            val favorites = app.go("tap HOME", "tap the-peace-within", "tap Favourites", "back", "tap knowing-yourself", "tap Favourites", "back",
                "tap ACCOUNT", "tap Open Favourites")
            assertTrue(favorites, "The Peace Within" in favorites && "Knowing Yourself" in favorites)
            // The removal is made from the product page reached through the list, and back shows
            // the list without it.
            val left = app.go("tap The Peace Within", "tap Removed from favourites", "back")
            assertTrue(left, "Knowing Yourself" in left && "The Peace Within" !in left)
        }
    }
}
