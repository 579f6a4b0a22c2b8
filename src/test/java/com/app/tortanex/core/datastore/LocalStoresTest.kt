/*
 * Runs the search-history repository and the unprocessed-purchases data source on DataStore files
 * in a temporary folder, checking how saving a matching entry again replaces it and moves it to
 * the newest end. The repository's other dependencies come from the Koin graph the application
 * starts.
 */
package com.app.tortanex.core.datastore

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.app.tortanex.core.data.repository.OnlineSearchHistoryRepository
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.model.SearchItem.Query
import com.app.tortanex.core.model.SearchItem.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {
    @After fun stop() = stopKoin()
    @get:Rule val tmp = TemporaryFolder()
    /**
     * The rule gives each test a new folder, so the one store a test makes starts empty.
     */
    private fun <T> store(s: Serializer<T>) = DataStoreFactory.create(s) { tmp.root.resolve("s.pb") }

    @Test fun searchHistoryMatchesTagsByIdAndQueriesIgnoringCaseAndKeepsTheSixNewest() = runTest {
        val k = GlobalContext.get()
        val repo = OnlineSearchHistoryRepository(SearchHistoryDataSource(store(SearchHistorySerializer), k.get()), k.get(), k.get(), k.get(), Dispatchers.IO, k.get())
        suspend fun save(vararg items: SearchItem) = items.forEach { repo.saveSearchTerm(it) }
        // Query("CATS") replaces Query("cats") ignoring case, and Tag(1, "Uno") replaces Tag(1,
        // "One") by id; a tag and a query never match each other, however alike their text.
        save(Query("cats"), Tag(1, "One"), Query("One"), Tag(2, "cats"), Query("CATS"), Tag(1, "Uno"))
        // The history lists oldest first, each replaced entry moved to where it was saved again.
        assertEquals(listOf(Query("One"), Tag(2, "cats"), Query("CATS"), Tag(1, "Uno")), repo.getSearchHistory().first())
        save(Tag(3, "c"), Tag(4, "d"), Tag(5, "e"))
        // Three more make seven, so the oldest, Query("One"), is dropped to keep six.
        assertEquals(listOf(Tag(2, "cats"), Query("CATS"), Tag(1, "Uno"), Tag(3, "c"), Tag(4, "d"), Tag(5, "e")), repo.getSearchHistory().first())
    }

    @Test fun unprocessedPurchasesAreKeptOncePerToken() = runTest {
        val src = UnprocessedPurchasesDataSource(store(PurchasesSerializer))
        suspend fun save(token: String, sku: String) = src.savePurchase(Purchase.newBuilder().setPurchaseToken(token).setSku(sku).build())
        suspend fun stored() = src.allPurchases.first().map { it.purchaseToken + it.sku }
        // Saving token "a" again replaces its first entry and places it after "b".
        save("a", "1"); save("b", "2"); save("a", "3")
        assertEquals(listOf("b2", "a3"), stored())
        // Deleting an unknown token changes nothing.
        src.deletePurchase("x"); src.deletePurchase("b")
        assertEquals(listOf("a3"), stored())
        src.deleteAll()
        assertEquals(emptyList<String>(), stored())
    }
}
