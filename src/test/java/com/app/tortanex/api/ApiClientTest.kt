/*
 * Builds the app's Retrofit client by hand, with the JWT interceptor and lenient JSON, and points
 * it at a new ApiServer for every test. Each test drives one client or repository call and checks
 * the parsed results and what the server recorded, such as stored customers and registered
 * purchase tokens. The plain Application in @Config keeps the app's own startup from running, so
 * Koin holds only the Logger set up before each test.
 */
package com.app.tortanex.api

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.app.tortanex.common.util.DefaultAndroidLogger
import com.app.tortanex.common.util.Logger
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.MemoryCachedLanguagesRepository
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.data.repository.OnlineCategoriesRepository
import com.app.tortanex.core.data.repository.extractVideoStreams
import com.app.tortanex.core.data.repository.getTopics
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.data.repository.products.NetworkProductRepository
import com.app.tortanex.core.datastore.PreferenceDataStore
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.network.JWT
import com.app.tortanex.core.network.JWTInjector
import com.app.tortanex.core.network.JWTProvider
import com.app.tortanex.core.network.JWTProviderWrapper
import com.app.tortanex.core.network.model.CustomerAuthInfo
import com.app.tortanex.core.network.model.GooglePlayPurchase
import com.app.tortanex.core.network.retrofit.ProductApi
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.app.tortanex.core.network.retrofit.UserApi
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.api.ApiServer

// The app's network client and repositories against the API stand-in, wired as InterimAppModule wires them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own server and
     * server state.
     */
    private val server = ApiServer()
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the DataStore and the
     * language repository run in this scope, and stop() cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds no provider until setProvider is called; customerRequestsNeedAToken relies on this to
     * show requests failing without a token.
     */
    private val jwt = JWTProviderWrapper(scope)
    /**
     * Both services share this OkHttp client, so every request passes through JWTInjector.
     */
    private val http = OkHttpClient.Builder().addInterceptor(JWTInjector(jwt)).build()
    /**
     * ignoreUnknownKeys lets decoding skip fields the server sends that the models do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
    private fun <T> api(url: String, type: Class<T>) =
        Retrofit.Builder().baseUrl(url).callFactory(http).addConverterFactory(json).build().create(type)
    /**
     * ProductApi is rooted at the server's cms/ path, UserApi at its root.
     */
    private val client = RetrofitNetworkClient(api(server.baseUrl + "cms/", ProductApi::class.java), api(server.baseUrl, UserApi::class.java), Dispatchers.IO)
    /**
     * Shared with the repositories under test, so pagedListAndItsSecondPage can see what loading
     * stored.
     */
    private val cache = MemoryProductsCache()

    // The app logs through Koin's Logger definition; the rest is built here.
    @Before
    fun koin() {
        // Stops any leftover graph first, because starting Koin while one runs throws.
        stopKoin()
        startKoin { modules(module { single<Logger> { DefaultAndroidLogger() } }) }
    }

    @After
    fun stop() {
        server.close()
        scope.cancel()
        stopKoin()
    }

    @Test
    fun categoryListPerLocale() = runBlocking {
        val repo = OnlineCategoriesRepository(client, Dispatchers.IO, cache)
        // Topics are asked for by locale string; es-ES gives the same topics with translated
        // names.
        val topics = repo.getTopics("en-US").first()
        assertEquals(listOf("Inner peace", "Self-knowledge"), topics.map { it.name })
        assertEquals(listOf("Paz interior", "Autoconocimiento"), repo.getTopics("es-ES").first().map { it.name })
        // Each topic's count must equal the items one page of 50 from offset 0 returns, which
        // holds only while no topic has more than 50.
        topics.forEach { assertEquals(it.count, client.getSubcategory("en-US", it.id.toInt(), 50, 0).data!!.size) }
    }

    @Test
    fun pagedListAndItsSecondPage() = runBlocking {
        val source = OnlineBrowseRepository(client, Dispatchers.IO, cache).getCountryPagingById(LocaleCode.US_ENGLISH, 1)
        // A Refresh with key null and size 3 gives the first three products; the Append from its
        // nextKey gives the last one, and a null nextKey ends the list.
        val first = source.load(LoadParams.Refresh(null, 3, false)) as LoadResult.Page
        val second = source.load(LoadParams.Append(first.nextKey!!, 3, false)) as LoadResult.Page
        assertEquals(listOf(3, 1), listOf(first.data.size, second.data.size))
        assertNull(second.nextKey)
        val ids = (first.data + second.data).map { it.mediaId }
        // Four distinct ids show that the pages neither overlap nor repeat.
        assertEquals(4, ids.toSet().size)
        assertEquals(ids.toSet(), cache.products.keys)
    }

    @Test
    fun searchByName() = runBlocking {
        // filter.count is the server's total of matches, whatever the page size: "the" matches 3
        // talks, while a limit of 2 returns two.
        val none = client.searchByQuery("en-US", "no such talk", 25, 0)
        assertEquals(0, none.filter.count)
        assertTrue(none.data!!.isEmpty())
        val hits = client.searchByQuery("en-US", "the", 2, 0)
        assertEquals(3, hits.filter.count)
        assertEquals(2, hits.data!!.size)
        assertTrue(hits.data!!.all { it.tt_name.contains("the", ignoreCase = true) })
        assertEquals(listOf("La paz interior"), client.searchByQuery("es-ES", "paz interior", 25, 0).data!!.map { it.tt_name })
    }

    @Test
    fun productsByIds() = runBlocking {
        // A new temporary directory keeps the preferences empty at start.
        val prefs = PreferenceDataStoreFactory.create(scope = scope) {
            Files.createTempDirectory("prefs").resolve("p.preferences_pb").toFile()
        }
        val languages = CompositeLanguageRepository(client, PreferenceDataStore(prefs), MemoryCachedLanguagesRepository(), scope)
        val repo = NetworkProductRepository(languages, cache, client, Dispatchers.IO)
        // Results keep the order the ids were asked in, P7 before P1.
        val products = repo.getProducts(listOf(P7, P1))
        assertEquals(listOf(P7, P1), products.map { it.mediaId })
        assertEquals("Journey to Contentment", products[0].name)
        assertEquals("${server.baseUrl}media/$P7/video.m3u8", products[0].mediaTracks.videoTracks.single().url)
        assertEquals("La paz interior", repo.getProduct(P1, LanguageCode("es"))!!.name)
        // P8 has no Spanish version, and the repository gives null instead of another language.
        assertNull(repo.getProduct(P8, LanguageCode("es")))
    }

    @Test
    fun livestreamById() = runBlocking {
        val live = client.getLivestream("es-ES", "501").data!!.single()
        assertEquals(501L, live.id)
        assertEquals("La paz en vivo desde Madrid", live.tt_name)
        assertEquals("${server.baseUrl}media/live/501/es-ES/video.m3u8", extractVideoStreams(live)!!.url)
        // An unknown livestream id yields an empty list, not an error.
        assertTrue(client.getLivestream("en-US", "999").data!!.isEmpty())
    }

    @Test
    fun customerRequestsNeedAToken() = runBlocking {
        val user = FirebaseAuth.getInstance().signInAnonymously().await().user!!
        val info = CustomerAuthInfo(user.uid, null, null, "Ann", "anonymous")
        // Without a provider the call throws and the server stores no customer; the inner
        // runBlocking is needed because assertThrows takes a plain lambda.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { client.updateCustomerAuthInfo(info) } }
        assertTrue(server.customers.isEmpty())

        val token = JWT(user.getIdToken(false).await().token!!)
        // The same token is the current value and the reload result, so the interceptor attaches
        // it to every request.
        jwt.setProvider(object : JWTProvider {
            override val accessToken = flowOf(token)
            override suspend fun loadJwt() = token
        })
        assertTrue(client.updateCustomerAuthInfo(info))
        assertEquals(setOf(user.uid), server.customers.keys)
        assertEquals("basic", client.getSubscriptionInfo(user.uid).subscription)
        val purchase = GooglePlayPurchase("order-1", "com.app.tortanex", "token-1", "premier_tier", null, user.uid)
        // Verification fails until the server knows the purchase token and succeeds once it is
        // registered.
        assertFalse(client.verifySubscriptionPurchase(purchase))
        server.registerPurchaseToken("token-1")
        assertTrue(client.verifySubscriptionPurchase(purchase))
    }

    private companion object {
        const val P1 = "0f6c1a52-1001-4c1e-9a01-5e1d00001001"
        const val P7 = "0f6c1a52-1007-4c1e-9a01-5e1d00001007"
        const val P8 = "0f6c1a52-1008-4c1e-9a01-5e1d00001008"
    }
}
