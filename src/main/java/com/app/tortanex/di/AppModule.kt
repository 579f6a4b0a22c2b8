/*
 * Builds the app's Koin dependency graph and gathers it into appModule, the list handed to Koin at
 * startup. AppModuleLambda0 fills three of the modules and AppModuleDefinition supplies several
 * use-case bindings, each chosen by an integer argument. The other bindings are written out with
 * get() calls, which Koin resolves by type when an instance is first requested. Because resolution
 * happens then, a definition may depend on bindings from any module in the list, not only on
 * earlier ones.
 */
package com.app.tortanex.di

import com.app.timelesstoday.common.di.getIODispatcher
import com.app.timelesstoday.core.data.di.dataModule
import com.app.timelesstoday.core.data.di.firebaseModule
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.datastore.di.DataStoreModuleKt.dataStoreModule
import com.app.tortanex.core.network.di.networkModule
import com.app.tortanex.data.billing.PurchaseVerificationWorker
import com.app.tortanex.di.PlayerModuleKt.castModule
import com.app.tortanex.di.PlayerModuleKt.playerModule
import com.tortanex.core.domain.usecase.AddProductsUseCase
import com.tortanex.core.domain.usecase.GetEventsUseCase
import com.tortanex.core.domain.usecase.GetInspireUseCase
import com.tortanex.core.domain.usecase.GetInterviewsUseCase
import com.tortanex.core.domain.usecase.GetProductUseCase
import com.tortanex.core.domain.usecase.GetSearchTagsProductsUseCase
import com.tortanex.core.domain.usecase.GetSubscriptionInfoUseCase
import com.tortanex.core.domain.usecase.UserLogoutUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoriteProductsPagingUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoriteStateUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoritesCountUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetProductsInHistoryCountUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetUserContinueWatchingIdsUseCase
import com.tortanex.core.domain.usecase.watchhistory.UpdatePlaybackProgressUseCase
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

/** The view models, the app's tools (Glide, logger, application id, push, app update) and billing. */
val viewModelsModule = Module(false).also { AppModuleLambda0(0)(it) }
/**
 * Built the same way as viewModelsModule but with a different argument to AppModuleLambda0;
 * Module(false) leaves its definitions lazy unless they ask for eager creation themselves.
 */
val toolsModule = Module(false).also { AppModuleLambda0(21)(it) }
val billingModule = Module(false).also { AppModuleLambda0(22)(it) }

/** The use cases; LogoutManager starts with Koin and signs out whenever the user goes. */
val domainModule = module {
    // Each factory builds a new use case on every injection. The cast checks the result of
    // AppModuleDefinition at runtime and throws ClassCastException if it is another type, so each
    // argument must stay matched to its target type.
    factory { AppModuleDefinition(20)(this, it) as GetEventsUseCase }
    factory { AppModuleDefinition(21)(this, it) as GetInspireUseCase }
    factory { AppModuleDefinition(22)(this, it) as GetInterviewsUseCase }
    factory { AppModuleDefinition(23)(this, it) as GetProductUseCase }
    factory { AppModuleDefinition(24)(this, it) as AddProductsUseCase }
    factory { AppModuleDefinition(25)(this, it) as GetSearchTagsProductsUseCase }
    factory { AppModuleDefinition(26)(this, it) as UpdatePlaybackProgressUseCase }
    factory { AppModuleDefinition(27)(this, it) as GetContinueWatchingProductsUseCase }
    factory { AppModuleDefinition(28)(this, it) as GetContinueWatchingPagingProductsUseCase }
    // Each get() is resolved by parameter type from the loaded modules; a missing binding makes
    // Koin fail when this use case is first requested, not at startup.
    factory { GetUserContinueWatchingIdsUseCase(get(), get(), getIODispatcher()) }
    factory { GetProductsInHistoryCountUseCase(get(), getIODispatcher()) }
    factory { GetSubscriptionInfoUseCase(get(), get(), getIODispatcher()) }
    factory { UserLogoutUseCase(get(), get(), get(), get()) }
    // The first argument is looked up under ProductRepository.ONLINE_QUALIFIER, so it receives the
    // repository bound with that qualifier rather than an unqualified one; dropping the qualifier
    // changes which binding is injected.
    factory { GetFavoriteProductsPagingUseCase(get(ProductRepository.ONLINE_QUALIFIER), get(), get(), getIODispatcher()) }
    factory { GetFavoriteStateUseCase(get(), get(), getIODispatcher()) }
    factory { GetFavoritesCountUseCase(get(), get(), getIODispatcher()) }
    // Because it is created at start, this singleton's definition runs once when Koin loads the
    // modules; the stored value is Unit, so the binding exists only for what the definition does
    // when it runs.
    single(createdAtStart = true) { AppModuleDefinition(29)(this, it) as Unit }
}

/**
 * Passing this list to Koin loads every module; since get() resolves at creation time, the order
 * here does not decide which dependencies each definition can reach.
 */
val appModule = listOf(
    playerModule,
    castModule,
    // The API client, the billing manager and the sign-in repository: RetrofitNetworkClient on
    // BuildConfig.API_BASE_URL, GooglePlaySubscriptions and LoginRepositoryImpl.
    networkModule,
    billingModule,
    firebaseModule,
    dataModule,
    // The session: AuthDataStore on the "auth" DataStore, with the app's other stores.
    dataStoreModule,
    // WorkManager
    module {
        // WorkManager's Koin factory supplies appContext and params when it creates the worker;
        // the repositories come from the singletons above.
        worker { PurchaseVerificationWorker(
            context = get(),
            params = get(),
            userDataRepository = get(),
            loginRepository = get(),
            purchasesRepository = get()
        ) }
    },
    viewModelsModule,
    domainModule,
    toolsModule,
)
