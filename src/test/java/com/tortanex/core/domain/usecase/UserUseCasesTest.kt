/*
 * Exercises the favorites and continue-watching use cases against the app's own
 * LoginRepositoryImpl and FirebaseUserDataRepository, taken from Koin. Each test makes a fresh
 * user with newUser and writes through the data repository with that uid. It then reads back
 * through the use cases' flows, using first to wait for the expected value. Paged results are
 * turned into plain lists by items, and each test ends by logging out.
 */
package com.tortanex.core.domain.usecase

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.data.auth.loginAnonymously
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.data.repository.product
import com.app.tortanex.core.model.FloatProgress
import com.google.firebase.auth.FirebaseAuth
import com.tortanex.core.domain.usecase.favorites.GetFavoriteStateUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoritesCountUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetUserContinueWatchingIdsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserUseCasesTest {
    @After fun stop() = stopKoin()
    /**
     * Read lazily, so GlobalContext is first asked for inside a test body, not when the class is
     * built.
     */
    private val koin by lazy { GlobalContext.get() }
    private val login by lazy { koin.get<LoginRepositoryImpl>() }
    private val data by lazy { koin.get<FirebaseUserDataRepository>() }
    private val io = Dispatchers.IO
    // The app's LogoutManager signs out, on its own coroutine, after each sign-out it hears of (the start's none
    // included), and so a user made before it ran; one is made again until it stays signed in.
    private suspend fun newUser(): String = login.run {
        logout()
        // Each pass signs in anonymously, waits 500 ms and returns the new uid only if that user
        // is still the current one.
        while (true) loginAnonymously()!!.userId.let { Thread.sleep(500); if (FirebaseAuth.getInstance().currentUser?.uid == it) return it }
        error("unreachable")
    }
    /**
     * A presenter on the Unconfined dispatcher collects the PagingData, and its snapshot gives the
     * loaded items; events are ignored because only the snapshot is read.
     */
    private suspend fun <T : Any> PagingData<T>.items() = object : PagingDataPresenter<T>(Dispatchers.Unconfined) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }.let { it.collectFrom(this); it.snapshot().items }

    @Test fun favoriteStateAndCountFollowTheSignedInUsersList() = runTest {
        val uid = newUser()
        val state = GetFavoriteStateUseCase(login, data, io)("m1")
        val count = GetFavoritesCountUseCase(login, data, io)()
        // Compares the two as one pair, so a failure shows both values.
        suspend fun expect(favorite: Boolean, n: Int) = assertEquals(favorite to n, state.first() to count.first())
        expect(false, 0)
        data.addToFavourites(uid, "m1"); data.addToFavourites(uid, "m2")
        expect(true, 2)
        data.removeFromFavourites(uid, "m1")
        expect(false, 1)
        // With no user signed in, both flows fall back to not-favorite and zero.
        login.logout()
        expect(false, 0)
    }

    @Test fun continueWatchingKeepsProgressUpToTheLimitHighestFirst() = runTest {
        val uid = newUser()
        mapOf("a" to .97f, "b" to 1.2f, "c" to .2f, "d" to .95f).forEach { (id, p) -> data.setPlaybackProgress(uid, id, FloatProgress(p)) }
        val cache = MemoryProductsCache().apply { updateProducts("abcd".map { product("$it") }) }
        val ids = GetUserContinueWatchingIdsUseCase(login, data, io)
        // With a limit of .95, a at .97 and b at 1.2 lie above it, leaving c at .2 and d at .95;
        // first waits for the two-item list.
        val list = GetContinueWatchingProductsUseCase(ids, cache, io)(.95f).first { it.size == 2 }
        assertEquals(setOf("c", "d"), list.map { it.productId }.toSet())
        val paged = GetContinueWatchingPagingProductsUseCase(ids, cache, koin.get(), io)(.95f).map { it.items() }.first { it.size == 2 }
        // The paged list is ordered by progress, highest first, so d comes before c.
        assertEquals(listOf("d" to .95f, "c" to .2f), paged.map { it.productId to it.progress })
        login.logout()
    }
}
