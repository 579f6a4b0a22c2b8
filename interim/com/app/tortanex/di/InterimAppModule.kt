// Interim: compiled by the default build only, until the whole tree compiles (README). The network
// and data store definitions stand in AppModuleLambda0 (cases 13 and 14) and AppModuleLambda3, which
// compile only together with the UI; until then these lines give the same definitions.
package com.app.tortanex.di

import android.content.Context
import com.app.timelesstoday.common.di.currentCoroutineScope
import com.app.timelesstoday.common.getLogger
import com.app.timelesstoday.core.data.di.dataModule
import com.app.timelesstoday.core.data.di.firebaseModule
import com.app.tortanex.BuildConfig
import com.app.tortanex.common.util.DefaultAndroidLogger
import com.app.tortanex.common.util.Logger
import com.app.tortanex.core.datastore.AuthDataStore
import com.app.tortanex.core.datastore.PreferenceDataStore
import com.app.tortanex.core.datastore.SearchHistoryDataSource
import com.app.tortanex.core.datastore.UnprocessedPurchasesDataSource
import com.app.tortanex.core.datastore.authDataStore
import com.app.tortanex.core.datastore.di.DataStores
import com.app.tortanex.core.datastore.preferencesDataStore
import com.app.tortanex.core.datastore.searchHistoryDataStore
import com.app.tortanex.core.datastore.unprocessedPurchases
import com.app.tortanex.core.model.ApplicationId
import com.app.tortanex.core.network.JWTInjector
import com.app.tortanex.core.network.JWTProviderWrapper
import com.app.tortanex.core.network.retrofit.ProductApi
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.app.tortanex.core.network.retrofit.UserApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private fun Retrofit.Builder.api(url: String, client: OkHttpClient) = baseUrl(url).callFactory(client)
    .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()

val appModule = listOf(firebaseModule, dataModule, module {
    single<CoroutineDispatcher>(named("IO")) { Dispatchers.IO }
    single<CoroutineDispatcher>(named("Main")) { Dispatchers.Main }
    single { getLogger(Level.DEBUG) }
    single<Logger> { DefaultAndroidLogger(false) }
    single { ApplicationId() }
    single { JWTProviderWrapper(currentCoroutineScope) }
    single { OkHttpClient.Builder().addInterceptor(JWTInjector(get())).build() }
    single { Retrofit.Builder().api(BuildConfig.API_BASE_URL + "cms/", get()).create(ProductApi::class.java) }
    single { Retrofit.Builder().api(BuildConfig.API_BASE_URL, get()).create(UserApi::class.java) }
    single { RetrofitNetworkClient(get(), get(), get(named("IO"))) }
    single(named(DataStores.Preferences)) { get<Context>().preferencesDataStore }
    single(named(DataStores.SearchHistory)) { get<Context>().searchHistoryDataStore }
    single(named(DataStores.Auth)) { get<Context>().authDataStore }
    single(named(DataStores.UnprocessedPurchases)) { get<Context>().unprocessedPurchases }
    single { PreferenceDataStore(get(named(DataStores.Preferences))) }
    single { SearchHistoryDataSource(get(named(DataStores.SearchHistory)), get()) }
    single { AuthDataStore(get(named(DataStores.Auth))) }
    single { UnprocessedPurchasesDataSource(get(named(DataStores.UnprocessedPurchases))) }
})
