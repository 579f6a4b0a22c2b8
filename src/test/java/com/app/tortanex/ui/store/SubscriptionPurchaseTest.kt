package com.app.tortanex.ui.store

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.app.tortanex.BuildConfig
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.network.JWTProviderWrapper
import com.google.firebase.auth.FirebaseAuth
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.StartedApp
import stubs.api.ApiServer

// The store's subscriptions: the Play Console's plans listed with their prices; buying asks a signed-out
// user to sign in, and a signed-in user's purchase, cancelled in Play, ends unpaid with the app's message.
// A paid one (the test's own call) fails the app's signature check, stays saved, and the next start's home card
// confirms it with the server, which records the plan: ACCOUNT shows it and the card is gone. A subscriber's plan
// row leads to My subscription: the plan, Play's page to manage it and, for Classic, the upgrade sheet, whose
// unpaid purchase shows its message there. Home's offers let the billing service go when the app closes.
@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseTest {
    @After fun stop() { FirebaseAuth.getInstance().signOut(); stopKoin() }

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
            // Back once the app's requests carry the user's token (a user takes longer); the plans screen asks again on
            // its start and hears of the sign-in once the server has answered for the user's plan.
            for (i in 1..20) if (GlobalContext.get().get<JWTProviderWrapper>().getJwt() == null) Thread.sleep(100) else break
            app.run("back")
            for (i in 1..10) if ("Already have a subscription?" in app.settle()) Thread.sleep(500) else break
            app.run("tap Buy")
            val after = app.settle()
            assertTrue(after, "Purchase cancelled" in after && "Buy subscription" in after && "subscription_purchase" in after)
        }
    }

    @Test
    fun paidPurchaseIsConfirmedFromTheHomeCard() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use { server ->
            StartedApp().run {
                pastPicker()
                val login = GlobalContext.get().get<LoginRepositoryImpl>()
                runBlocking { login.loginWithLink("payer@example.com") }
                runBlocking { login.signInWithLink(Uri.parse(ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter(": "))) }
                go("tap STORE", "tap Subscriptions")
                for (i in 1..10) if ("Already have a subscription?" in settle()) Thread.sleep(500) else break
                server.registerPurchaseToken(BillingClient.payNextPurchase())
                run("tap Buy")
                showing("Purchase signature is invalid").let { assertTrue(it, "Purchase signature is invalid" in it) }
            }
            // The app's next start.
            StartedApp().run {
                pastPicker()
                showing("Confirm your purchase").let { assertTrue(it, "Your purchase is pending" in it && "Confirm your purchase" in it) }
                run("tap Confirm your purchase")
                showing("Purchase confirmed").let { assertTrue(it, "Purchase confirmed" in it && "Confirm your purchase" !in it) }
                // The server recorded the plan bought (Premier, the first tier) and Play's purchase is acknowledged.
                go("tap ACCOUNT").let { assertTrue(it, "Premier" in it && "Renews on" in it) }
            }
            StartedApp().run { pastPicker(); showing("Confirm your purchase").let { assertTrue(it, "Confirm your purchase" !in it) } }
        }
    }

    @Test
    fun subscriberManagesAndUpgradesTheirPlan() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use { server ->
            StartedApp().run {
                pastPicker()
                val login = GlobalContext.get().get<LoginRepositoryImpl>()
                runBlocking { login.loginWithLink("classic@example.com") }
                runBlocking { login.signInWithLink(Uri.parse(ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter(": "))) }
                server.setSubscription(FirebaseAuth.getInstance().currentUser!!.uid, "classic", "2027-03-01")
                // The device's browser opens Play's pages.
                val browser = ComponentName("com.android.browser", "Browser")
                shadowOf(activity.packageManager).run { addActivityIfNotPresent(browser)
                    addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") }) }
                go("tap ACCOUNT").let { assertTrue(it, "Classic" in it && "Renews on Mar 1, 2027" in it) }
                run("tap Classic")
                showing("Upgrade to Premier").let { assertTrue(it, "Classic" in it && "Renews on Mar 1, 2027" in it && "Buy subscription" !in it) }
                recorded()
                run("tap My subscription")
                settle()
                recorded().let { assertTrue("$it", it.any { l -> "play.google.com/store/account/subscriptions?sku=classic_tier" in l }) }
                run("tap Upgrade to Premier")
                showing("Premier · $9.99").let { assertTrue(it, "Premier · $9.99" in it && "Close" in it) }
                // The sheet's own button: Play answers unpaid, and My subscription shows why.
                screen.root.walk().last { it.text == "Upgrade to Premier" }.click()
                showing("Purchase cancelled").let { assertTrue(it, "Purchase cancelled" in it && "my_subscription" in it) }
            }
        }
    }

    @Test
    fun homeReleasesTheBillingServiceWhenTheAppCloses() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            val application = shadowOf(app.activity.application)
            assertTrue(application.boundServiceConnections.isNotEmpty())
            app.controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("${application.boundServiceConnections}", application.boundServiceConnections.isEmpty())
        }
    }

    /** The screen once it shows [text] (the purchase's steps run off the main thread), or after some 10 s. */
    private fun StartedApp.showing(text: String): String {
        repeat(20) { settle().let { if (text in it) return it }; Thread.sleep(500) }
        return settle()
    }
}
