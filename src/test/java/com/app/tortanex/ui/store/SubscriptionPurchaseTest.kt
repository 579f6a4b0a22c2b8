package com.app.tortanex.ui.store

import android.net.Uri
import com.app.tortanex.BuildConfig
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import start.StartedApp
import stubs.api.ApiServer

// The store's subscriptions: the Play Console's plans listed with their prices; buying asks a signed-out
// user to sign in, and a signed-in user's purchase, cancelled in Play, ends unpaid with the app's message.
@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseTest {
    @After fun stop() = stopKoin()

    @Test
    fun plansListedAndPurchaseEndsUnpaid() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            app.go("tap STORE", "tap Subscriptions").let { assertTrue(it, "Premier · $9.99" in it) }
            app.run("tap Classic access")
            app.settle().let { assertTrue(it, "Classic · $4.99" in it) }

            app.run("tap Buy")
            app.settle().let { assertTrue(it, "Log in or create account" in it) }
            // Signed in through the app's email link, then back on the plans.
            val login = GlobalContext.get().get<LoginRepositoryImpl>()
            runBlocking { login.loginWithLink("buyer@example.com") }
            runBlocking { login.signInWithLink(Uri.parse(ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter(": "))) }
            app.run("back")
            // The plans screen hears of the sign-in once the server has answered for the user's plan.
            for (i in 1..10) if ("Already have a subscription?" in app.settle()) Thread.sleep(500) else break
            app.run("tap Buy")
            val after = app.settle()
            assertTrue(after, "Purchase cancelled" in after && "Buy subscription" in after && "subscription_purchase" in after)
        }
    }
}
