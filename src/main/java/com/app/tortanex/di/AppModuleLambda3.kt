/*
 * Builds the objects behind dependency definitions: one class implements Koin's (Scope,
 * ParametersHolder) -> Any function type, and each instance's classId picks which object invoke
 * returns. Shared dependencies are resolved from the Scope by type, with a named qualifier to tell
 * the DataStore instances apart. Per-request values such as ids, sections, products or a logging
 * tag come from the ParametersHolder the caller supplies. Branches feed each other: branch 15's
 * OkHttpClient and branch 13's converter factory are requested by branches 5 and 6, whose API
 * interfaces are in turn requested by branch 8.
 */
package com.app.tortanex.di

import android.app.Application
import com.app.tortanex.BuildConfig
import android.content.Context
import androidx.datastore.core.DataStore
import com.android.billingclient.api.zzcm
import com.app.tortanex.PushNotificationManager
import com.app.timelesstoday.common.di.currentCoroutineScope
import com.app.timelesstoday.common.di.getIODispatcher
import com.app.timelesstoday.common.getLogger
import com.app.tortanex.common.util.Logger
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.data.repository.PurchasesRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.repository.products.LocalizedProductsRepository
import com.app.tortanex.core.datastore.AuthDataStore
import com.app.tortanex.core.datastore.PreferenceDataStore
import com.app.tortanex.core.datastore.SearchHistoryDataSource
import com.app.tortanex.core.datastore.UnprocessedPurchasesDataSource
import com.app.tortanex.core.datastore.di.DataStores
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.network.JWTInjector
import com.app.tortanex.core.network.JWTProviderWrapper
import com.app.tortanex.core.network.di.NetworkLogger
import com.app.tortanex.core.network.retrofit.ProductApi
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.app.tortanex.core.network.retrofit.UserApi
import com.app.tortanex.data.billing.BillingCache
import com.app.tortanex.data.billing.GenUnfinishedPurchasesInformation
import com.app.tortanex.data.billing.GooglePlaySubscriptions
import com.app.tortanex.data.billing.VerifyPurchasesUseCase
import com.app.tortanex.ui.discover.CategoryViewModel
import com.app.tortanex.ui.discover.SubcategoryPagingViewModel
import com.app.tortanex.ui.discover.SubcategoryViewModel
import com.app.tortanex.ui.discover.browse.BrowseCountryViewModel
import com.app.tortanex.ui.discover.browse.BrowseLanguageViewModel
import com.app.tortanex.ui.discover.browse.BrowseYearViewModel
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.app.tortanex.ui.home.section.HomeSectionViewModel
import com.app.tortanex.ui.main.TTAppLambda
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.player.PlayerProduct
import com.app.tortanex.ui.player.PlayerViewModel
import com.app.tortanex.ui.product.ProductDetailsViewModel
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tortanex.core.domain.usecase.GetProductUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoriteStateUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.UpdatePlaybackProgressUseCase
import java.time.Year
import com.app.tortanex.util.ByteStreamsKt.Companion.create
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Koin definition bodies shared in one class; [classId] selects which definition is built.
 */
public class AppModuleLambda3(
  private val classId: Int,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Nothing is cached here, so every call runs its branch again and builds a fresh object, except
   * where the branch returns a value held elsewhere, as branches 7, 9, 10 and 16 do; the result is
   * typed Any, so the caller must treat it as the type the classId stands for.
   */
  public override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Branches 0 to 28 are matched exactly; every other classId, negatives included, reaches the
    // else branch and builds the subscriptions object.
    return when (this.classId) {
      0 -> {
        val `$this$factory`: Scope = scope
        val data: ParametersHolder = parameters
        // androidContext() fails when Koin was started without an Android context; the three
        // repositories are resolved by type with no qualifier.
        GenUnfinishedPurchasesInformation(context = `$this$factory`.androidContext(), userDataRepository =
            `$this$factory`.get<UserDataRepository>(UserDataRepository::class, null), loginRepository =
            `$this$factory`.get<LoginRepository>(LoginRepository::class, null), purchasesRepository =
            `$this$factory`.get<PurchasesRepository>(PurchasesRepository::class, null))
      }
      1 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // The preferences, search history, auth and unprocessed purchases stores all share the
        // DataStore type, so only the named qualifier decides which instance each wrapper
        // receives.
        PreferenceDataStore(userPreferences =
            `$this$single`.get(DataStore::class, named(DataStores.Preferences)))
      }
      2 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // Besides its store, the search history source takes the shared Logger, resolved by type.
        SearchHistoryDataSource(searchHistory =
            `$this$single`.get(DataStore::class, named(DataStores.SearchHistory)),
            logger = `$this$single`.get<Logger>(Logger::class, null))
      }
      3 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        AuthDataStore(authDataStore =
            `$this$single`.get(DataStore::class, named(DataStores.Auth)))
      }
      4 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        UnprocessedPurchasesDataSource(dataStore =
            `$this$single`.get(DataStore::class, named(DataStores.UnprocessedPurchases)))
      }
      5 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // Retrofit requires a base URL that ends in '/'. ProductApi's relative paths resolve under
        // the cms/ segment, so dropping the slash would change which path segment they replace.
        // The API's address is a build setting (BuildConfig.API_BASE_URL).
        Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL + "cms/").callFactory(
            `$this$single`.get<OkHttpClient>(OkHttpClient::class, null)).addConverterFactory(
            `$this$single`.get<Converter.Factory>(Converter.Factory::class, null)).build().create(ProductApi::class.java)
      }
      6 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // With the bare base URL, UserApi's relative paths resolve at the API root rather than
        // under cms/, while it shares the same OkHttpClient and converter factory as ProductApi in
        // branch 5.
        Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL).callFactory(
            `$this$single`.get<OkHttpClient>(OkHttpClient::class, null)).addConverterFactory(
            `$this$single`.get<Converter.Factory>(Converter.Factory::class, null)).build().create(UserApi::class.java)
      }
      7 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // Branches 7, 9 and 10 return the standard coroutine dispatchers themselves, so no new
        // object is created for them.
        Dispatchers.IO
      }
      8 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // Both API interfaces are resolved by type from branches 5 and 6, and the dispatcher comes
        // from getIODispatcher, so those definitions must resolve before this client can be built.
        RetrofitNetworkClient(ioDispatcher = `$this$single`.getIODispatcher(), productApi =
            `$this$single`.get<ProductApi>(ProductApi::class, null), userApi =
            `$this$single`.get<UserApi>(UserApi::class, null))
      }
      9 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        Dispatchers.Default
      }
      10 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        Dispatchers.Main
      }
      11 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // A DEBUG-level logger with no tag; branch 12 makes the same call but adds a tag.
        getLogger(level = Level.DEBUG)
      }
      12 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // The tag is a String the caller must pass as a parameter; if none is passed, the
        // parameter lookup fails rather than falling back to an untagged logger.
        getLogger(tag = it.get<String>(), level = Level.DEBUG)
      }
      13 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // With ignoreUnknownKeys, response fields that the model classes lack are skipped instead
        // of failing decoding; the factory is bound to application/json, which is the media type
        // Retrofit uses for bodies it serializes.
        Json {
          ignoreUnknownKeys = true
        }.asConverterFactory("application/json".toMediaType())
      }
      14 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // The JWT provider wrapper receives the coroutine scope given by currentCoroutineScope on
        // this Koin scope.
        JWTProviderWrapper(coroutineScope = `$this$single`.currentCoroutineScope)
      }
      15 -> {
        val `$this$single`: Scope = scope
        // The cache limit is 1024.0 * (50 * 1024) = 52,428,800 bytes; ceil leaves this whole
        // number unchanged and toLong passes it as the byte limit. JWTInjector is added as an
        // application interceptor, so it runs before the network interceptors. The logger is a
        // network interceptor, so it prints requests as they go out on the wire and prints nothing
        // for responses answered from the cache.
        val it: ParametersHolder = parameters
        // The logger is looked up under the "TagLogger" qualifier and built with extra parameters,
        // so that definition must accept what TTAppLambda(6) supplies.
        val logger = `$this$single`.get<org.koin.core.logger.Logger>(org.koin.core.logger.Logger::class,
            named("TagLogger")) { TTAppLambda(6)() as ParametersHolder }
        // 50 MiB HTTP cache in the app's cache directory
        OkHttpClient.Builder().cache(cache = Cache(`$this$single`.get<Context>(Context::class, null).cacheDir,
            ceil(1024L.toDouble() * (50 * 1024L)).toLong())).addInterceptor(interceptor = JWTInjector(jwtProvider =
            `$this$single`.get<JWTProviderWrapper>(JWTProviderWrapper::class, null))).addNetworkInterceptor(interceptor =
            HttpLoggingInterceptor(logger = NetworkLogger(logger)).apply {
              // BODY level prints request and response lines, headers and full bodies.
              level = HttpLoggingInterceptor.Level.BODY
              // Only the Authorization header's value is masked in the log output; every other
              // header still prints.
              redactHeader("Authorization")
            }).build()
      }
      16 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // Returns the existing PushNotificationManager.instance instead of constructing one, so
        // this definition shares that object with any code that reads the property directly.
        PushNotificationManager.instance
      }
      17 -> {
        val `$this$single`: Scope = scope
        val it: ParametersHolder = parameters
        // create receives the Android context from androidContext(), which carries the same
        // precondition as branch 0.
        create(`$this$single`.androidContext())
      }
      18 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // The repository and the use case come from the scope, while the HomeScreenSection must be
        // passed by the caller, so the section varies per request as the dependencies stay the
        // same.
        HomeSectionViewModel(repository =
            `$this$viewModel`.get<LocalizedProductsRepository>(
            LocalizedProductsRepository::class, null), section = it.get<HomeScreenSection>(),
            getContinueWatchingPagingProductsUseCase =
            `$this$viewModel`.get<GetContinueWatchingPagingProductsUseCase>(
            GetContinueWatchingPagingProductsUseCase::class, null))
      }
      19 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // Application is resolved by type from the scope, whereas branch 26 uses
        // androidApplication(); PlayerProduct and ProductAction are read from the parameters by
        // type, so the caller must pass both.
        PlayerViewModel(application = `$this$viewModel`.get<Application>(Application::class, null), product =
            it.get<PlayerProduct>(), productAction = it.get<ProductAction>(), updatePlaybackProgress =
            `$this$viewModel`.get<UpdatePlaybackProgressUseCase>(
            UpdatePlaybackProgressUseCase::class, null))
      }
      20 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // uc has no explicit type: it.get() takes its type from the constructor parameter, and the
        // caller must pass a value of that type.
        CategoryViewModel(uc = it.get(), localizedCategories =
            `$this$viewModel`.get<CompositeLanguageRepository>(
            CompositeLanguageRepository::class, null))
      }
      21 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // subcategoryId is the Int the caller passes as a parameter.
        SubcategoryViewModel(compositeLanguageCategoriesRepository =
            `$this$viewModel`.get<CompositeLanguageCategoriesRepository>(
            CompositeLanguageCategoriesRepository::class, null), subcategoryId = it.get<Int>())
      }
      22 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // The caller passes a LocaleCode, and only its locale property reaches the view model.
        BrowseLanguageViewModel(repository =
            `$this$viewModel`.get<OnlineBrowseRepository>(OnlineBrowseRepository::class, null),
            language = it.get<LocaleCode>().locale)
      }
      23 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // The year arrives as a java.time.Year parameter; both repositories are resolved from the
        // scope.
        BrowseYearViewModel(repository = `$this$viewModel`.get<OnlineBrowseRepository>(
            OnlineBrowseRepository::class, null), languageRepository =
            `$this$viewModel`.get<CompositeLanguageRepository>(
            CompositeLanguageRepository::class, null), year = it.get<Year>())
      }
      24 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // Like subcategoryId in branch 21, countryId is read as an Int parameter, and any Int is
        // accepted here without a check.
        BrowseCountryViewModel(repository = `$this$viewModel`.get<OnlineBrowseRepository>(
            OnlineBrowseRepository::class, null), languageRepository =
            `$this$viewModel`.get<CompositeLanguageRepository>(
            CompositeLanguageRepository::class, null), countryId = it.get<Int>())
      }
      25 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // The only argument is a caller-supplied value whose type comes from the constructor;
        // nothing is resolved from the scope.
        SubcategoryPagingViewModel(getSubcategoryProductsUseCase = it.get())
      }
      26 -> {
        val `$this$viewModel`: Scope = scope
        val it: ParametersHolder = parameters
        // productId is required. getOrNull makes the LanguageCode optional: with none passed,
        // languageCode is null instead of the lookup failing, and with one passed, its
        // languageCode property is used.
        ProductDetailsViewModel(application = `$this$viewModel`.androidApplication(), productId =
            it.get<String>(), languageCode = it.getOrNull<LanguageCode>()?.languageCode,
            getProductUseCase = `$this$viewModel`.get<GetProductUseCase>(
            GetProductUseCase::class, null), getFavoriteStateUseCase =
            `$this$viewModel`.get<GetFavoriteStateUseCase>(GetFavoriteStateUseCase::class, null),
            languageRepository = `$this$viewModel`.get<CompositeLanguageRepository>(
            CompositeLanguageRepository::class, null), userDataRepository =
            `$this$viewModel`.get<UserDataRepository>(UserDataRepository::class, null),
            loginRepository = `$this$viewModel`.get<LoginRepository>(LoginRepository::class, null))
      }
      27 -> {
        val `$this$factory`: Scope = scope
        val data: ParametersHolder = parameters
        // Both dependencies are resolved, but the created instance does not take them
        `$this$factory`.get<UserDataRepository>(UserDataRepository::class, null)
        `$this$factory`.getIODispatcher()
        zzcm(1)
      }
      28 -> {
        val `$this$factory`: Scope = scope
        val data: ParametersHolder = parameters
        // The verification use case pairs the user data repository with the dispatcher from
        // getIODispatcher.
        VerifyPurchasesUseCase(userDataRepository =
            `$this$factory`.get<UserDataRepository>(UserDataRepository::class, null), dispatcher =
            `$this$factory`.getIODispatcher())
      }
      else -> {
        val `$this$factory`: Scope = scope
        val it: ParametersHolder = parameters
        // Branch 0 takes the context from androidContext(), but this branch reads both the Context
        // and the BillingCache from the caller's parameters, so each caller chooses them; the
        // three repositories still come from the scope.
        GooglePlaySubscriptions(context =
            it.get<Context>(), cache = it.get<BillingCache>(), userDataRepository =
            `$this$factory`.get<UserDataRepository>(UserDataRepository::class, null), loginRepository =
            `$this$factory`.get<LoginRepository>(LoginRepository::class, null), purchasesRepository =
            `$this$factory`.get<PurchasesRepository>(PurchasesRepository::class, null))
      }
    }
  }
}
