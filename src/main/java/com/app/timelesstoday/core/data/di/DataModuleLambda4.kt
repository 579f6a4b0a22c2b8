/*
 * Holds the construction logic for every data-layer definition as one Function2 that switches on
 * the id fixed at construction. Each branch resolves its dependencies with scope.get and builds a
 * new object; the ParametersHolder is never read. The singleton wrapping in DataModule keeps each
 * branch from running more than once per definition. Resolving one branch builds its dependencies
 * recursively. For example, id 20 (Analytics) pulls id 17 (FirebaseAuthDataSource), which pulls id
 * 15 (FirebaseAuth) and id 14 (FirebaseApp), plus id 5 (CompositeLanguageRepository) and id 0.
 */
package com.app.timelesstoday.core.data.di

import android.content.Context
import com.app.timelesstoday.common.di.currentCoroutineScope
import com.app.timelesstoday.common.di.getIODispatcher
import com.app.timelesstoday.common.getLogger
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.core.data.auth.FirebaseAuthDataSource
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.MemoryCachedLanguagesRepository
import com.app.tortanex.core.data.repository.MockSearchHistoryProvider
import com.app.tortanex.core.data.repository.NewsRepositoryImpl
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.data.repository.OnlineCategoriesRepository
import com.app.tortanex.core.data.repository.OnlineSearchHistoryRepository
import com.app.tortanex.core.data.repository.PurchasesRepositoryImpl
import com.app.tortanex.core.data.repository.SupportUrlRepositoryImpl
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.core.data.repository.livestream.FirebaseLivestreamRepo
import com.app.tortanex.core.data.repository.products.CompositeLanguageProductsRepository
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.data.repository.products.NetworkProductRepository
import com.app.tortanex.core.datastore.AuthDataStore
import com.app.tortanex.core.datastore.PreferenceDataStore
import com.app.tortanex.core.datastore.SearchHistoryDataSource
import com.app.tortanex.core.datastore.UnprocessedPurchasesDataSource
import com.app.tortanex.core.datastore.authDataStore
import com.app.tortanex.core.datastore.preferencesDataStore
import com.app.tortanex.core.datastore.searchHistoryDataStore
import com.app.tortanex.core.datastore.unprocessedPurchases
import com.app.tortanex.core.model.ApplicationId
import com.app.tortanex.core.network.JWTProviderWrapper
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.plus
import kotlinx.serialization.json.Json
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Koin definitions of the data and Firebase modules, selected by [classId]. */
class DataModuleLambda4(private val classId: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The declared return type is Any?, so the concrete type depends only on classId; callers must
     * cast the result to the type that branch builds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (classId) {
            0 -> {
                MemoryCachedLanguagesRepository()
            }
            1 -> {
                Json { classDiscriminator = "type" }
            }
            2 -> {
                getLogger(Level.INFO)
            }
            3 -> {
                // Adding the IO dispatcher keeps the current scope's context, including its Job,
                // but replaces its dispatcher. Work launched in this scope therefore runs on IO
                // and is cancelled along with the parent scope.
                val coroutineScope = scope.currentCoroutineScope + scope.getIODispatcher()
                val networkClient = scope.get<RetrofitNetworkClient>()
                val languageRepository = scope.get<CompositeLanguageRepository>()
                val loginRepository = scope.get<LoginRepository>()
                BundlesRepository(networkClient, languageRepository, loginRepository, coroutineScope)
            }
            4 -> {
                // This repository gets no coroutine scope, only the IO dispatcher and the store of
                // unprocessed purchases.
                PurchasesRepositoryImpl(
                    scope.get<UnprocessedPurchasesDataSource>(),
                    scope.getIODispatcher()
                )
            }
            5 -> {
                val coroutineScope = scope.currentCoroutineScope + scope.getIODispatcher()
                val networkClient = scope.get<RetrofitNetworkClient>()
                val preferenceDataStore = scope.get<PreferenceDataStore>()
                val memoryCache = scope.get<MemoryCachedLanguagesRepository>()
                // Nearly every other branch asks for this language repository, so resolving most
                // repositories first builds it, together with the memory cache from id 0.
                CompositeLanguageRepository(networkClient, preferenceDataStore, memoryCache, coroutineScope)
            }
            6 -> {
                // Unlike ids 3, 5 and 20, this branch passes the current coroutine scope without
                // the IO dispatcher added and supplies the dispatcher as a separate argument.
                CompositeLanguageProductsRepository(
                    scope.currentCoroutineScope,
                    scope.get<CompositeLanguageRepository>(),
                    scope.get<LoginRepository>(),
                    scope.get<MemoryProductsCache>(),
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher()
                )
            }
            7 -> {
                MemoryProductsCache()
            }
            8 -> {
                NetworkProductRepository(
                    scope.get<CompositeLanguageRepository>(),
                    scope.get<MemoryProductsCache>(),
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher()
                )
            }
            9 -> {
                // Firestore is fetched from the Firebase SDK here instead of through scope.get, so
                // this branch does not go through the FirebaseFirestore definition (id 19).
                // FirebaseApp.getInstance still requires the default app to be initialised.
                FirebaseLivestreamRepo(
                    scope.get<CompositeLanguageRepository>(),
                    FirebaseFirestore.getInstance(FirebaseApp.getInstance()),
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher()
                )
            }
            10 -> {
                OnlineCategoriesRepository(
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher(),
                    scope.get<MemoryProductsCache>()
                )
            }
            11 -> {
                CompositeLanguageCategoriesRepository(
                    scope.get<CompositeLanguageRepository>(),
                    scope.get<OnlineCategoriesRepository>(),
                    scope.getIODispatcher()
                )
            }
            12 -> {
                OnlineBrowseRepository(
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher(),
                    scope.get<MemoryProductsCache>()
                )
            }
            13 -> {
                MockSearchHistoryProvider()
            }
            14 -> {
                FirebaseApp.getInstance()
            }
            15 -> {
                // Resolving FirebaseApp first forces the id 14 definition to exist before App
                // Check and Auth are touched.
                val firebaseApp = scope.get<FirebaseApp>()
                // Installing App Check is a side effect of building FirebaseAuth. It therefore
                // runs once per FirebaseAuth singleton, at the latest when the eager Analytics
                // definition pulls it in.
                FirebaseAppCheck.getInstance()
                    .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
                // useAppLanguage sets the auth instance's language code to the app's current
                // locale before the instance is returned.
                FirebaseAuth.getInstance(firebaseApp).apply { useAppLanguage() }
            }
            16 -> {
                val firebaseApp = scope.get<FirebaseApp>()
                FirebaseDatabase.getInstance(firebaseApp)
            }
            17 -> {
                val firebaseAuth = scope.get<FirebaseAuth>()
                val languageRepository = scope.get<CompositeLanguageRepository>()
                // looked up but not passed on
                scope.get<ApplicationId>()
                FirebaseAuthDataSource(
                    firebaseAuth,
                    languageRepository,
                    scope.currentCoroutineScope,
                    scope.get<CoroutineDispatcher>(named("Main")),
                    scope.getIODispatcher()
                )
            }
            18 -> {
                // This repository needs both Firebase stores (ids 16 and 19) plus the Android
                // Context, so the Context must be declared in Koin.
                FirebaseUserDataRepository(
                    scope.get<FirebaseDatabase>(),
                    scope.get<FirebaseFirestore>(),
                    scope.get<Context>(),
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher()
                )
            }
            19 -> {
                val firebaseApp = scope.get<FirebaseApp>()
                FirebaseFirestore.getInstance(firebaseApp)
            }
            20 -> {
                // Because Analytics is createdAtStart, this branch and its dependency chain run
                // while Koin starts.
                val coroutineScope = scope.currentCoroutineScope + scope.getIODispatcher()
                val authDataSource = scope.get<FirebaseAuthDataSource>()
                val languageRepository = scope.get<CompositeLanguageRepository>()
                Analytics(authDataSource, languageRepository, coroutineScope)
            }
            21 -> {
                OnlineSearchHistoryRepository(
                    scope.get<SearchHistoryDataSource>(),
                    scope.get<RetrofitNetworkClient>(),
                    scope.get<MemoryProductsCache>(),
                    scope.get<MockSearchHistoryProvider>(),
                    scope.getIODispatcher(),
                    scope.get<CompositeLanguageRepository>()
                )
            }
            22 -> {
                SupportUrlRepositoryImpl(
                    scope.get<CompositeLanguageRepository>()
                )
            }
            23 -> {
                UserPreferencesRepository(
                    scope.get<PreferenceDataStore>()
                )
            }
            24 -> {
                LoginRepositoryImpl(
                    scope.get<FirebaseAuthDataSource>(),
                    scope.get<AuthDataStore>(),
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher()
                ).also { repository ->
                    val wrapper = scope.get<JWTProviderWrapper>()
                    // Registering inside also means the wrapper gets the provider as soon as the
                    // LoginRepositoryImpl singleton is built. Nothing here sets the provider
                    // before that point.
                    wrapper.setProvider(repository)
                }
            }
            25 -> {
                NewsRepositoryImpl(
                    scope.get<CompositeLanguageRepository>(),
                    scope.get<RetrofitNetworkClient>(),
                    scope.getIODispatcher()
                )
            }
            26 -> {
                // Ids 26 to 28 and the fallback each return a store exposed as a Context extension
                // from the datastore package, reached through the Koin-provided Context.
                val context = scope.get<Context>()
                context.preferencesDataStore
            }
            27 -> {
                val context = scope.get<Context>()
                context.searchHistoryDataStore
            }
            28 -> {
                val context = scope.get<Context>()
                context.authDataStore
            }
            else -> {
                // Every id not matched above, including negative ids and ids above 28, lands here
                // and returns the unprocessed-purchases store.
                val context = scope.get<Context>()
                context.unprocessedPurchases
            }
        }
    }
}
