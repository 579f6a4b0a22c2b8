/*
 * Builds view models from a Koin scope through one reusable function object. Each instance carries
 * a fixed classId, and invoking it with a Scope and a ParametersHolder constructs the matching
 * view model. Every constructor argument is fetched from the scope by type with no qualifier, so
 * each needed type must have an unqualified definition in the same container, or Koin throws
 * during construction. Ids 0 through 16 map to specific view models, and every other value falls
 * through to the browse-by-country model.
 */
package com.app.tortanex.di

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.app.tortanex.PushNotificationManager
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.NewsRepositoryImpl
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.data.repository.SearchHistoryRepository
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.core.data.repository.livestream.FirebaseLivestreamRepo
import com.app.tortanex.core.data.repository.products.LocalizedProductsRepository
import com.app.tortanex.data.billing.GenUnfinishedPurchasesInformation
import com.app.tortanex.data.billing.VerifyPurchasesUseCase
import com.app.tortanex.ui.account.AccountViewModel
import com.app.tortanex.ui.account.SettingsViewModel
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.bundles.BundleProductViewModel
import com.app.tortanex.ui.discover.DiscoverViewModel
import com.app.tortanex.ui.discover.browse.BrowseByCountryViewModel
import com.app.tortanex.ui.discover.browse.BrowseByLanguageViewModel
import com.app.tortanex.ui.discover.browse.BrowseByYearViewModel
import com.app.tortanex.ui.discover.topic.TopicsViewModel
import com.app.tortanex.ui.home.HomeViewModel
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.livestream.LivestreamViewModel
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.player.PlayerHostViewModel
import com.app.tortanex.ui.search.SearchViewModel
import com.app.tortanex.ui.store.SubscriptionStoreViewModel
import com.app.tortanex.ui.store.billing.BillingViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.tortanex.core.domain.usecase.GetSubscriptionInfoUseCase
import com.tortanex.core.domain.usecase.UserLogoutUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoriteProductsPagingUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoritesCountUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetProductsInHistoryCountUseCase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared view model factory; classId selects which view model gets built.
class ViewModelOfLambda(arity: Int, val classId: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * The when runs once per call, and each call constructs a new instance; any reuse is up to
     * whoever calls this factory. The scope parameter is the only source of dependencies in every
     * branch.
     */
    override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): Any? = when(classId) {
        // Id 0 resolves the news repository by its concrete NewsRepositoryImpl type, so that exact
        // type must be registered, not just an interface it implements. The explicit clazz form
        // and the reified get form perform the same unqualified lookup.
        0 -> HomeViewModel(
            productsRepository = `$this$viewModel`.get(
                qualifier = null,
                clazz = LocalizedProductsRepository::class
            ),
            newsRepository = `$this$viewModel`.get<NewsRepositoryImpl>(),
            getContinueWatchingProducts = `$this$viewModel`.get<GetContinueWatchingProductsUseCase>(),
            languageRepository = `$this$viewModel`.get<CompositeLanguageRepository>(),
            getUnfinishedPurchasesInformation = `$this$viewModel`.get<GenUnfinishedPurchasesInformation>(),
            verifyPurchases = `$this$viewModel`.get<VerifyPurchasesUseCase>(),
            app = `$this$viewModel`.get(Application::class),
        )

        // Id 1 needs only the search history repository.
        1 -> SearchViewModel(
            searchRepository = `$this$viewModel`.get(
                qualifier = null,
                clazz = SearchHistoryRepository::class
            )
        )

        // Id 2 has the longest argument list here, with eight entries. It takes the paging
        // continue-watching use case, while id 0 takes the non-paging one, so the two use case
        // types must both be registered.
        2 -> AccountViewModel(
            app = `$this$viewModel`.get(
                qualifier = null,
                clazz = Application::class
            ),
            loginRepository = `$this$viewModel`.get<LoginRepository>(),
            getProductsInHistoryCount = `$this$viewModel`.get<GetProductsInHistoryCountUseCase>(),
            getContinueWatchingProducts = `$this$viewModel`.get<GetContinueWatchingPagingProductsUseCase>(),
            getSubscriptionInfo = `$this$viewModel`.get<GetSubscriptionInfoUseCase>(),
            getFavoriteProductsPager = `$this$viewModel`.get<GetFavoriteProductsPagingUseCase>(),
            getFavoritesCount = `$this$viewModel`.get<GetFavoritesCountUseCase>(),
            userLogout = `$this$viewModel`.get<UserLogoutUseCase>(),
        )

        // For example, classId = 3 yields the subscription store, which resolves the Application,
        // the login repository, subscription info and bundles.
        3 -> SubscriptionStoreViewModel(
            application = `$this$viewModel`.get(
                qualifier = null,
                clazz = Application::class
            ),
            loginRepository = `$this$viewModel`.get<LoginRepository>(),
            getSubscriptionInfoUseCase = `$this$viewModel`.get<GetSubscriptionInfoUseCase>(),
            bundlesRepository = `$this$viewModel`.get<BundlesRepository>()
        )

        // Id 4 combines user preferences with the support URL repository.
        4 -> SettingsViewModel(
            userPreferences = `$this$viewModel`.get(
                qualifier = null,
                clazz = UserPreferencesRepository::class
            ),
            supportUrlRepository = `$this$viewModel`.get<SupportUrlRepository>()
        )

        // Ids 5 and 6 both resolve SavedStateHandle from the scope, so they can only be built
        // where the scope can supply one. They also share the LoginRepository and
        // SupportUrlRepository types.
        5 -> EmailAuthViewModel(
            app = `$this$viewModel`.get(
                qualifier = null,
                clazz = Application::class
            ),
            handle = `$this$viewModel`.get<SavedStateHandle>(),
            loginRepository = `$this$viewModel`.get<LoginRepository>(),
            repository = `$this$viewModel`.get<SupportUrlRepository>()
        )

        // Because the arguments are named, the order of the lookups only sets the order in which
        // the scope resolves them, not which parameter receives what.
        6 -> PhoneAuthViewModel(
            handle = `$this$viewModel`.get(
                qualifier = null,
                clazz = SavedStateHandle::class
            ),
            repository = `$this$viewModel`.get<SupportUrlRepository>(),
            loginRepository = `$this$viewModel`.get<LoginRepository>()
        )

        // The Firebase repo goes into the parameter named repo, while the LoginRepository goes
        // into the one named repository. Keep these two names matched to their types when editing.
        7 -> LivestreamViewModel(
            repo = `$this$viewModel`.get(
                qualifier = null,
                clazz = FirebaseLivestreamRepo::class
            ),
            repository = `$this$viewModel`.get<LoginRepository>(),
            gsiuc = `$this$viewModel`.get<GetSubscriptionInfoUseCase>(),
            preferences = `$this$viewModel`.get<UserPreferencesRepository>(),
            pushNotificationManager = `$this$viewModel`.get<PushNotificationManager>()
        )

        // Billing reads UserDataRepository rather than LoginRepository, unlike the other
        // purchase-related branches.
        8 -> BillingViewModel(
            application = `$this$viewModel`.get(
                qualifier = null,
                clazz = Application::class
            ),
            repository = `$this$viewModel`.get<UserDataRepository>()
        )

        // Id 9 resolves the bundles repository, the login repository and the Application.
        9 -> BundleProductViewModel(
            bundleRepository = `$this$viewModel`.get(
                qualifier = null,
                clazz = BundlesRepository::class
            ),
            repository = `$this$viewModel`.get<LoginRepository>(),
            application = `$this$viewModel`.get<Application>()
        )

        // Id 10 needs an AppUpdateManager from Play Core, so the container must define one
        // alongside the app's own repositories.
        10 -> MainScreenViewModel(
            application = `$this$viewModel`.get(
                qualifier = null,
                clazz = Application::class
            ),
            loginRepository = `$this$viewModel`.get<LoginRepository>(),
            appUpdateManager = `$this$viewModel`.get<AppUpdateManager>()
        )

        // Id 11 shares CompositeLanguageRepository with ids 0 and 15.
        11 -> LanguagesViewModel(
            repository = `$this$viewModel`.get(
                qualifier = null,
                clazz = CompositeLanguageRepository::class
            ),
            application = `$this$viewModel`.get<Application>()
        )

        // Ids 12 and 13 take no constructor arguments and read nothing from the scope.
        12 -> PlayerHostViewModel()
        13 -> DiscoverViewModel()
        // Id 14 uses the language categories repository, not the plain language repository.
        14 -> TopicsViewModel(
            categoriesRepository = `$this$viewModel`.get(
                qualifier = null,
                clazz = CompositeLanguageCategoriesRepository::class
            ),
        )

        // Id 15 is the only browse model backed by the composite language repository.
        15 -> BrowseByLanguageViewModel(
            repository = `$this$viewModel`.get(
                qualifier = null,
                clazz = CompositeLanguageRepository::class
            ),
        )

        // Id 16 and the fallback branch both resolve OnlineBrowseRepository. Any id not matched
        // above, such as 17 or -1, builds BrowseByCountryViewModel, so an unmatched id still
        // returns a view model instead of throwing.
        16 -> BrowseByYearViewModel(
            repository = `$this$viewModel`.get(
                qualifier = null,
                clazz = OnlineBrowseRepository::class
            ),
        )

        else -> BrowseByCountryViewModel(
            repository = `$this$viewModel`.get(
                qualifier = null,
                clazz = OnlineBrowseRepository::class
            ),
        )
    }
}
