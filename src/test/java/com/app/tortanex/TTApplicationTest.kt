/*
 * Lets Robolectric create TTApplication, whose startup must leave a running Koin graph in
 * GlobalContext, and resolves the core data classes from it.
 */
package com.app.tortanex

import org.robolectric.RuntimeEnvironment
import com.app.timelesstoday.TTApplication
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.OnlineSearchHistoryRepository
import com.app.tortanex.core.data.repository.PurchasesRepositoryImpl
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.core.data.repository.livestream.FirebaseLivestreamRepo
import com.app.tortanex.core.data.repository.products.CompositeLanguageProductsRepository
import com.app.tortanex.core.data.repository.products.NetworkProductRepository
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TTApplicationTest {
    /**
     * Stops the graph the application started, so the application of the next test can start its
     * own.
     */
    @After fun stop() = stopKoin()
    @Test
    fun startsKoinWithTheCoreGraph() {
        // The cast fails unless the manifest's application is TTApplication.
        val app = RuntimeEnvironment.getApplication() as TTApplication
        val koin = GlobalContext.get()
        // Each get throws if its definition or one of its dependencies is missing, so these calls
        // are the assertions and their results go unused.
        koin.get<Analytics>()
        koin.get<FirebaseUserDataRepository>()
        koin.get<OnlineSearchHistoryRepository>()
        koin.get<PurchasesRepositoryImpl>()
        koin.get<BundlesRepository>()
        koin.get<FirebaseLivestreamRepo>()
        koin.get<CompositeLanguageProductsRepository>()
        koin.get<NetworkProductRepository>()
        // Two gets returning one object show that LoginRepository is a single, not a factory.
        assertSame(koin.get<LoginRepository>(), koin.get<LoginRepository>())
        // The Context Koin hands out must be the application itself.
        assertSame(app, koin.get<android.content.Context>())
    }
}
