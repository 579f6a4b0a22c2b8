/*
 * Walks one email account through link sign-in, password setting and password login, checking that
 * each Firebase failure reaches callers as the repository's own exception type. The repository
 * comes from the Koin graph the application starts.
 */
package com.app.tortanex.core.data.auth

import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryErrorsTest {
    @After fun stop() = stopKoin()
    /**
     * Returns the exception the block throws, or null when it completes.
     */
    private suspend fun fails(block: suspend () -> Unit) = try { block(); null } catch (e: Exception) { e }

    @Test fun firebaseErrorsBecomeTheAppsExceptions() = runTest {
        val repo = GlobalContext.get().get<LoginRepositoryImpl>()
        // The nanoTime suffix gives each run a new address, so no account exists for it yet.
        val email = "u${System.nanoTime()}@example.com"
        repo.logout()
        repo.loginWithLink(email)
        // The sign-in link is the last FirebaseAuth log line, after ": ".
        val link = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter(": ")
        val uid = repo.signInWithLink(Uri.parse(link)).first.userId
        // A password as short as "abc" is refused with IllegalArgumentException.
        assertTrue(fails { repo.setPassword(uid, "abc") } is IllegalArgumentException)
        assertTrue(fails { repo.setPassword("someone-else", "secret1") } is IllegalStateException)
        repo.setPassword(uid, "secret1")
        // A signedInAt of 0 makes the sign-in old, so the next password change needs a fresh
        // login.
        FirebaseAuth.getInstance().currentUser!!.signedInAt = 0
        assertTrue(fails { repo.setPassword(uid, "secret2") } is RecentLoginRequiredException)

        val wrong = fails { repo.loginWithPassword(email, "secret2") } as CredentialsException
        assertTrue(wrong.cause is FirebaseAuthInvalidCredentialsException)
        // An unknown email, made by a prefix, also fails and is flagged as a wrong password.
        assertTrue((fails { repo.loginWithPassword("x$email", "secret1") } as CredentialsException).isPasswordWrong)
        assertTrue(fails { repo.loginWithPhone(Pending("expired", null), "123456") } is CredentialsException)
        // The change to secret2 failed, so secret1 still signs in.
        repo.loginWithPassword(email, "secret1")
        repo.logout()
    }
}
