/*
 * Signs a user in through Firebase's email-link flow before opening Account management, then fills
 * the Set password form with type commands. The Save button's state is read from the screen dump
 * with one regex. The last step signs in with the saved password through FirebaseAuth directly.
 */
package com.app.tortanex.ui.account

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

// A signed-in user sets a password under Account management: Save waits for the two fields to match, also when the
// first is changed after the second, and the password saved then signs in.
@RunWith(RobolectricTestRunner::class)
class SetPasswordTest {
    @After fun stop() = stopKoin()

    @Test
    fun saveWaitsForMatchingPasswordsAndTheSavedOneSignsIn() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            val auth = FirebaseAuth.getInstance()
            auth.sendSignInLinkToEmail("dana@example.com", ActionCodeSettings.newBuilder().setUrl("https://example.invalid/").setHandleCodeInApp(true).build())
            // The link that sendSignInLinkToEmail produced is read back from the last log line
            // tagged FirebaseAuth, as the text after its first ": ".
            auth.signInWithEmailLink("dana@example.com", ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter(": "))
            // Matches a disabled TextButton followed, after any line break and indentation, by its
            // Save text; no match means Save is enabled.
            val saveOff = Regex("TextButton \\[click \\(disabled\\)]\\s+Text \"Save\"")
            val matching = app.go("tap ACCOUNT", "tap Account management", "tap Set password", "type Password secret123", "type Re-enter secret123")
            assertTrue(matching, !saveOff.containsMatchIn(matching))
            val changed = app.go("type Password secret124")
            assertTrue(changed, saveOff.containsMatchIn(changed))
            app.go("type Re-enter secret124", "tap Save")
            assertTrue(auth.signInWithEmailAndPassword("dana@example.com", "secret124").isSuccessful)
        }
    }
}
