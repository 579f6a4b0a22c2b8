/*
 * Each test signs out and starts the app through started(), then walks the sign-in screens with go
 * commands. The credentials come from Firebase Auth itself: either a password set on an email-link
 * account before the start, or the SMS code read from the FirebaseAuth log.
 */
package com.app.tortanex.ui.auth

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

// Sign-in as a user does it from the start: ACCOUNT, "Log in or create account", then email and password or phone.
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @After fun stop() = stopKoin()

    /** The app started by a signed-out user, past the language picker. */
    private fun started(): StartedApp {
        FirebaseAuth.getInstance().signOut()
        return StartedApp().also { it.pastPicker() }
    }
    /**
     * Returns the text after the first ": " of the newest FirebaseAuth log line, which is the
     * sign-in link or the SMS code; with no such separator, substringAfter returns the whole
     * message.
     */
    private fun lastAuthLog() = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter(": ")

    @Test
    fun wrongPasswordShowsTheAppsErrorThenTheRightOneSignsIn() = ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
        // An account with a password, as an earlier sign-up left it.
        val auth = FirebaseAuth.getInstance()
        auth.sendSignInLinkToEmail("alice@example.com", ActionCodeSettings.newBuilder().setUrl("https://example.invalid/auth").setHandleCodeInApp(true).build())
        // The task's result is read with no wait, so the email-link sign-in must be complete when
        // the call returns.
        auth.signInWithEmailLink("alice@example.com", lastAuthLog()).result.user!!.updatePassword("secret123")
        val app = started()
        app.go("tap ACCOUNT", "tap Log in or create account", "tap Email address", "type your alice@example.com",
            "tap Continue", "tap Log in with email and password")
        val wrong = app.go("type Password secret124", "tap Log in")
        assertTrue(wrong, "Incorrect password" in wrong)
        val account = app.go("type Password secret123", "tap Log in")
        assertTrue(account, "route=\"account\"" in account && "alice@example.com" in account)
    }

    @Test
    fun phoneSignInSendsACodeAndAWrongCodeShowsAnError() = ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
        val app = started()
        // type splits into a field word and a value, so "type +1 5550100" enters 5550100 into the
        // +1 field, which the log then shows as +15550100.
        app.go("tap ACCOUNT", "tap Log in or create account", "tap Phone number", "type +1 5550100", "tap Continue")
        val sent = ShadowLog.getLogsForTag("FirebaseAuth").last().msg
        assertTrue(sent, sent.startsWith("SMS code for +15550100: "))
        val code = lastAuthLog()
        // Picks a code sure to differ from the real one: 111111 when the sent code is 000000,
        // otherwise 000000.
        val wrong = app.go("type +15550100 " + (if (code == "000000") "111111" else "000000"))
        assertTrue(wrong, "Wrong code. Try again." in wrong)
        val account = app.go("type +15550100 $code")
        assertTrue(account, "route=\"account\"" in account && "+15550100" in account)
    }
}
