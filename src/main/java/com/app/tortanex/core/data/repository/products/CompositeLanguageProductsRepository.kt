/*
 * Serves products in the user's selected locale in two ways: a one-off list per Type that is
 * fetched again whenever the locale changes, and paged collections that are rebuilt when the
 * locale changes or the refresh trigger fires. A change of signed-in user fires that trigger from
 * init. Pages loaded by the pager are also written into MemoryProductsCache. The list streams
 * report the server's count through a callback.
 */
package com.app.tortanex.core.data.repository.products

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.Cache
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.DataRetriever
import com.app.tortanex.core.data.repository.PagingContent
import com.app.tortanex.core.data.repository.asExternalModel
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.network.model.NetworkProduct
import com.app.tortanex.core.network.model.Subcategory
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.google.common.cache.CacheBuilder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class CompositeLanguageProductsRepository(
    coroutineScope: CoroutineScope,
    languageRepository: CompositeLanguageRepository,
    loginRepository: LoginRepository,
    private val productsCache: MemoryProductsCache,
    private val network: RetrofitNetworkClient,
    private val dispatcher: CoroutineDispatcher,
) : LocalizedProductsRepository {

    private val cache = CacheBuilder.newBuilder().build<Type, List<Product>>()

    /**
     * Deduplicated, so the same locale emitted twice does not restart the streams that depend on
     * it.
     */
    private val selectedLocale: Flow<LocaleCode> = languageRepository
        .getSelectedLocaleOrDefault().distinctUntilChanged()

    /**
     * Keyed on the user id, so only a change of signed-in user triggers a refresh, not other
     * changes to the user.
     */
    private val userFlow = loginRepository.user.distinctUntilChangedBy { it?.userId }

    /**
     * Each emission restarts the paged streams built by the paging getProductsStream.
     */
    private val _refreshTrigger = RefreshTrigger()

    /**
     * -1 means the count is unknown, either before the first response or while a new locale loads;
     * otherwise it holds response.filter.count.
     */
    private val latestProductsCount = AtomicInteger(-1)
    private val featuredProductsCount = AtomicInteger(-1)
    private val weeklyTopicsCount = AtomicInteger(-1)

    init {
        // Request a refresh whenever the signed-in user changes.
        userFlow.onEach {
            // The first user emission also passes distinctUntilChangedBy, so it fires the trigger
            // too.
            _refreshTrigger.tryEmit()
        }.flowOn(dispatcher).launchIn(coroutineScope)
    }

    /**
     * transformLatest cancels a fetch still running for the old locale when a new one arrives, so
     * a late response for the previous locale is never emitted; a null product list is emitted as
     * null.
     */
    fun getProductsStream(
        type: Type,
        onCountChange: (Int) -> Unit
    ): Flow<List<Product>?> = selectedLocale.onEach {
        // Reset the count while products for the new locale load.
        onCountChange(-1)
    }.transformLatest {
        if(it != null) {
            emit(getProducts(type, it.locale, onCountChange))
        }
    }.flowOn(dispatcher)

    /** Products of the selected locale; the server count of each type is kept in its counter. */
    fun getSelectedLocaleData(type: Type) = getProductsStream(type, when (type) {
        // The counter's bound set method is passed as onCountChange, so for a locale change the
        // counter goes to -1 and then to the server count, for example -1 then 42.
        Type.Latest -> latestProductsCount
        Type.Featured -> featuredProductsCount
        Type.Weekly -> weeklyTopicsCount
    }::set)

    override fun getLatestProducts() = getSelectedLocaleData(Type.Latest)

    /**
     * Pages of one collection in the selected locale, paged again from the start on a locale
     * change or a new user; each paging starts with an empty page that reports loading.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getProductsStream(collectionType: Type, fetch: suspend (String, Int, Int) -> Subcategory): Flow<PagingData<Product>> =
        _refreshTrigger.onEach(::refreshRequested).flatMapLatest { selectedLocale }.flatMapLatest { locale ->
            logd("Refresh", "$collectionType pages for ${locale.locale}")
            // A new Pager is built for each locale and each refresh, so paging starts again from
            // offset 0; fetch receives the locale string, the load size and the offset.
            Pager(pagingConfig) {
                // Every loaded batch is also handed to productsCache.updateProducts, so lookups by
                // id can find products seen in the pages.
                PagingContent(dispatcher, Cache { productsCache.updateProducts(it) }, object : DataRetriever {
                    override suspend fun invoke(loadSize: Int, offset: Int) = fetch(locale.locale, loadSize, offset)
                })
            }.flow.onStart { emit(emptyPage) }
        }.flowOn(dispatcher)

    /**
     * These three functions match the paged fetch signature of locale, limit and offset, so they
     * can be passed straight to getProductsStream.
     */
    suspend fun getFeaturedProductsStream(locale: String, limit: Int, offset: Int) = network.getFeaturedProducts(locale, limit, offset)

    suspend fun getLatestProductsStream(locale: String, limit: Int, offset: Int) = network.getLatestProducts(locale, limit, offset)

    suspend fun getWeeklyProductsStream(locale: String, limit: Int, offset: Int) = network.getWeeklyTopics(locale, limit, offset)

    /**
     * Latest asks for the first 10 products; Featured and Weekly rely on the network client's own
     * defaults.
     */
    private suspend fun getProducts(type: Type, locale: String, onCountChange: (Int) -> Unit): List<Product>? {
        val response = when (type) {
            Type.Latest -> network.getLatestProducts(locale, 10, 0)
            Type.Featured -> network.getFeaturedProducts(locale)
            Type.Weekly -> network.getWeeklyTopics(locale)
        }
        // The count comes from the response filter, so it can differ from the number of products
        // mapped from data.
        onCountChange(response.filter.count)
        return response.data?.map(NetworkProduct::asExternalModel)
    }

    private suspend fun refreshRequested(it: Boolean) {
        logd("Refresh", "refresh")
    }

    private suspend fun refreshStarted(it: FlowCollector<Any?>) {
        logd("Refresh", "started flow")
    }

    enum class Type {
        Latest,
        Featured,
        Weekly
    }

    companion object {

        /**
         * Emitted first on every new paging stream, so the UI shows a loading refresh state until
         * real pages arrive.
         */
        private val emptyPage: PagingData<Product> = PagingData.empty(
            LoadStates(
                refresh = LoadState.Loading,
                append = LoadState.NotLoading(false),
                prepend = LoadState.NotLoading(false),
            )
        )

        /**
         * Page size 25; by PagingConfig's default, the first load asks for three pages, which is
         * 75 items.
         */
        private val pagingConfig = PagingConfig(25)
    }

}
