package com.app.tortanex.ui.home

import android.net.Uri

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.app.tortanex.R
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.account.AccountManagement
import com.app.tortanex.ui.account.AccountRoute
import com.app.tortanex.ui.account.MyHistoryRoute
import com.app.tortanex.ui.bundles.BundleRoute
import com.app.tortanex.ui.common.WebViewScreen
import com.app.tortanex.ui.discover.BrowseByCountryRoute
import com.app.tortanex.ui.discover.BrowseByLanguagesRoute
import com.app.tortanex.ui.discover.BrowseYearRoute
import com.app.tortanex.ui.discover.DiscoverGroup
import com.app.tortanex.ui.discover.DiscoverRoute
import com.app.tortanex.ui.discover.EventsRoute
import com.app.tortanex.ui.discover.InspireRoute
import com.app.tortanex.ui.discover.InterviewsRoute
import com.app.tortanex.ui.discover.SeriesRoute
import com.app.tortanex.ui.main.TTApp
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import com.app.tortanex.ui.navigation.BrowseLanguagesTitle
import com.app.tortanex.ui.navigation.BrowseLocationsTitle
import com.app.tortanex.ui.navigation.BrowseYearsTitle
import com.app.tortanex.ui.navigation.DiscoveryTitle
import com.app.tortanex.ui.navigation.EventsTitle
import com.app.tortanex.ui.navigation.InspireTitle
import com.app.tortanex.ui.navigation.InterviewsTitle
import com.app.tortanex.ui.navigation.SeriesTitle
import com.app.tortanex.ui.navigation.TopicsTitle
import com.app.tortanex.ui.navigation.BrowseByYearTitle
import com.app.tortanex.ui.navigation.SetScreenTitle
import com.app.tortanex.ui.navigation.SetScreenTitleForEntry
import com.app.tortanex.ui.navigation.notifyTitleIfCurrent
import com.app.tortanex.ui.main.TTAppTitleCallback
import androidx.compose.runtime.LaunchedEffect
import com.app.tortanex.ui.search.SearchRoute
import com.app.tortanex.ui.store.PurchaseSubscriptionScreen
import com.app.tortanex.ui.store.subscription.MySubscriptionRoute
import com.app.tortanex.ui.store.subscription.SubscriptionPlaceholder
import com.app.tortanex.common.util.logv
import com.app.tortanex.ui.AppStartScreen
import com.app.tortanex.ui.MainActivity
import com.app.tortanex.ui.discover.topic.TopicsRoute
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.app.tortanex.ui.main.TTAppLambda12
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.main.`TTAppKt$TTApp$6`
import com.app.tortanex.ui.navigation.AccountNavigationAction
import com.app.tortanex.ui.navigation.BundleNavInfo
import com.app.tortanex.ui.navigation.DiscoverNavigationExternalSyntheticLambda1
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.ProductScreenNavAction
import com.app.tortanex.ui.navigation.PurchasingHelpAction

import java.time.Year

import com.app.tortanex.util.ByteStreamsKt


/**
 * Shared destination body for many routes; classId picks the screen, and the three fields are
 * reused with a different meaning and type in each branch, so each branch casts them to what it
 * needs.
 */
class HomeScreenComposable(
    val onTitleChanged: Any?,
    val navController: Any?,
    val onProductPlayClick: Any?,
    private val classId: Int
) : Function4<Any, Any, Any, Any, Unit> {

    /**
     * The secondary constructor passes navController as the second field and onProductPlayClick as
     * the third, swapping their order relative to its own parameters.
     */
    constructor(
        routes: NavRoutes,
        onProductPlayClick: Function1<*, *>,
        navController: NavHostController,
        classId: Int
    ) : this(routes, navController, onProductPlayClick, classId)

    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any
    ) {
        // The third invoke argument is always the Composer; p2 is the back stack entry, or the
        // start screen in branch 1.
        val composer = p3 as Composer
        when(classId) {
            0 -> {
                val backStackEntry = p2 as NavBackStackEntry
                // The section argument must be present and a HomeScreenSection; otherwise the cast
                // throws.
                val section =
                    backStackEntry.arguments?.getSerializable("section") as HomeScreenSection
                composer.startReplaceGroup(10763151)
                // The title is recomputed only when the section changes, so recomposition does not
                // redo the lookup.
                val changed = composer.changed(section)
                var titleRes = composer.rememberedValue()
                if (changed || titleRes === Composer.Empty) {
                    // Only some sections have a title of their own; the others use the home title
                    titleRes = when (section.ordinal) {
                        2 -> R.string.featured
                        3 -> R.string.new_releases
                        5 -> R.string.topic_of_the_week
                        8 -> R.string.continue_playing
                        else -> null
                    }
                    composer.updateRememberedValue(titleRes)
                }
                composer.end(false)
                val controller = navController as NavHostController
                // Sections without their own title fall back to the home title, so the app bar is
                // never left without a title.
                SetScreenTitleForEntry(
                    onTitleChanged as (String?) -> Any?,
                    controller,
                    backStackEntry,
                    (titleRes as Int?) ?: R.string.app_bar_home,
                )
                val openProduct = DiscoverNavigationExternalSyntheticLambda1(controller, 1)
                // Branch 0 of the continue lambda opens the product page and then starts playback
                // with saved progress.
                val onPlay = HomeScreenContinueLambda(0, controller, onProductPlayClick as (ProductAction) -> Unit)
                ProductsListRoute(section, null, null, openProduct as (Product) -> Unit, onPlay)
            }
            1 -> {
                // In this branch p2 is the start screen and navController holds the activity.
                val appStartScreen = p2 as AppStartScreen
                val activity = navController as MainActivity
                // Show the appropriate screen!
                when (appStartScreen.ordinal) {
                    // Each start screen has its own group key so the two screens never share
                    // remembered state.
                    0 -> {
                        composer.startReplaceGroup(1974973632)
                        SelectAppLanguageScreen(activity, composer)
                        composer.end(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(1974554171)
                        // Here onTitleChanged carries the window size class and onProductPlayClick
                        // the snackbar host state.
                        TTApp(
                            onTitleChanged as WindowSizeClass,
                            activity.mainScreenViewModel,
                            onProductPlayClick as SnackbarHostState,
                            composer,
                            64
                        )
                        composer.end(false)
                    }
                    else -> {
                        // The group is still opened and closed before throwing, keeping the slot
                        // table consistent.
                        composer.startReplaceGroup(-767590845)
                        composer.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> {
                // The title is set before the screen is composed.
                SetScreenTitle(
                    R.string.settings_account_management,
                    onTitleChanged as (String?) -> Any?,
                )
                val controller = navController as NavHostController
                AccountManagement(
                    BackStackEntryProvider(controller),
                    (onProductPlayClick as WindowSizeClass).widthSizeClass,
                    ProductScreenNavAction(controller, 1),
                    ProductScreenNavAction(controller, 2),
                    null,
                    null,
                    composer,
                    0
                )
            }
            3 -> {
                SetScreenTitle(
                    R.string.my_history,
                    onTitleChanged as (String?) -> Any?,
                )
                val controller = navController as NavHostController
                val backStackEntryProvider = BackStackEntryProvider(controller)
                val onPlayButtonClick = onProductPlayClick as (ProductAction) -> Unit
                MyHistoryRoute(
                    backStackEntryProvider,
                    TTAppLambda12(23, controller, onPlayButtonClick) as (ContinueWatchingProduct) -> Unit,
                    null,
                    null,
                    composer,
                    0
                )
            }
            4 -> {
                composer.startReplaceGroup(570814280)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-812871034)
                // The call sits inside an always-open group so the slot layout does not depend on
                // whether a title exists.
                if (titleRes != null) {
                    SetScreenTitle(
                        titleRes.id,
                        onProductPlayClick as (String?) -> Any?
                    )
                }
                composer.end(false)
                val controller = navController as NavHostController
                AccountRoute(
                    BackStackEntryProvider(controller),
                    null,
                    null,
                    AccountNavigationAction(controller, 0),
                    { HomeScreenNavigateLambda(controller, 5)(Unit) },
                    AccountNavigationAction(controller, 1),
                    AccountNavigationAction(controller, 2),
                    AccountNavigationAction(controller, 3),
                    AccountNavigationAction(controller, 4),
                    AccountNavigationAction(controller, 5),
                    composer,
                    0
                )
                composer.end(false)
            }
            5 -> {
                // onTitleChanged holds the argument key here; if the entry has no arguments, year
                // is null and the !! below throws.
                val year: Int? =
                    (p2 as NavBackStackEntry).arguments?.getInt(onTitleChanged as String)
                val yearValue = year!!
                composer.startReplaceGroup(-423093115)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean =
                    composer.changed(onTitle) or composer.changed(yearValue)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                // Keyed on the year, so the effect restarts when a different year is shown.
                BrowseByYearTitle(onTitle, yearValue)
                BrowseYearRoute(
                    Year.of(yearValue),
                    onProductPlayClick as (Product) -> Unit,
                )
            }
            6 -> {
                composer.startReplaceGroup(474927758)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-1231605015)
                // Reading the string inside its own group keeps the group shape fixed whether
                // titleRes is null or not.
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(-1231603172)
                val onTitle = navController as TTAppTitleCallback
                // The effect is rebuilt when the callback or the resolved title changes; a null
                // title is a valid key.
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                // Keyed on the title so a changed title relaunches the effect that publishes it.
                BrowseLanguagesTitle(onTitle, title.orEmpty())
                BrowseByLanguagesRoute(
                    onLanguageClick = onProductPlayClick as (Language) -> Unit,
                )
                composer.end(false)
            }
            // Branches 7 to 13 repeat the branch 6 pattern: resolve the title, remember an effect
            // keyed on callback and title, launch it, then show the route.
            7 -> {
                composer.startReplaceGroup(1230796503)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-930127476)
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(-930125633)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                BrowseLocationsTitle(onTitle, title.orEmpty())
                BrowseByCountryRoute(
                    onLocationClick = onProductPlayClick as (Location) -> Unit,
                )
                composer.end(false)
            }
            8 -> {
                composer.startReplaceGroup(543969987)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(1264474148)
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(1264475990)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                BrowseYearsTitle(onTitle, title.orEmpty())
                ByteStreamsKt.BrowseByYearRoute(
                    onYearClick = onProductPlayClick as (Year) -> Unit,
                )
                composer.end(false)
            }
            9 -> {
                composer.startReplaceGroup(2006553247)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(64728232)
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(64730075)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                DiscoveryTitle(onTitle, title.orEmpty())
                DiscoverRoute(
                    onGroupClick = onProductPlayClick as (DiscoverGroup) -> Unit,
                )
                composer.end(false)
            }
            10 -> {
                composer.startReplaceGroup(1281653243)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-928486933)
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(-928485090)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                EventsTitle(onTitle, title.orEmpty())
                EventsRoute(
                    onTopicClick = onProductPlayClick as (SubcategoryInfo) -> Unit,
                )
                composer.end(false)
            }
            11 -> {
                composer.startReplaceGroup(-1753429773)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-1303487502)
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(-1303485659)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                InspireTitle(onTitle, title.orEmpty())
                InspireRoute(
                    onTopicClick = onProductPlayClick as (SubcategoryInfo) -> Unit,
                )
                composer.end(false)
            }
            12 -> {
                composer.startReplaceGroup(118023286)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-1797307388)
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(-1797305545)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                InterviewsTitle(onTitle, title.orEmpty())
                InterviewsRoute(
                    onTopicClick = onProductPlayClick as (SubcategoryInfo) -> Unit,
                )
                composer.end(false)
            }
            13 -> {
                composer.startReplaceGroup(-1058873052)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-1835271799)
                val title = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(-1835269956)
                val onTitle = navController as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                SeriesTitle(onTitle, title.orEmpty())
                SeriesRoute(
                    onTopicClick = onProductPlayClick as (SubcategoryInfo) -> Unit,
                )
                composer.end(false)
            }
            14 -> {
                // Unlike the other browse branches, the title comes from a fixed route, and
                // onTitleChanged is the title callback itself.
                val titleRes = NavRoutes.Auth.TOPICS.titleRes
                composer.startReplaceGroup(-1186364554)
                val title: String? = titleRes?.let { StringResources_androidKt.stringResource(it.id, composer) }
                composer.end(false)
                composer.startReplaceGroup(-1186362711)
                val onTitle = onTitleChanged as TTAppTitleCallback
                val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                var effect: Any? = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = Unit
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                TopicsTitle(onTitle, title.orEmpty())
                val onBrowseTopic = onProductPlayClick as DiscoverNavigationExternalSyntheticLambda1
                // navController carries the window size class in this branch.
                TopicsRoute(navController as WindowSizeClass, onTopicClick = onBrowseTopic as (SubcategoryInfo) -> Unit)
            }
            15 -> {
                val backStackEntry = p2 as NavBackStackEntry
                // Decodes the typed BundleNavInfo from the entry; uuid, name and language code all
                // come from it.
                val bundleInfo = backStackEntry.toRoute<BundleNavInfo>()
                val uuid = bundleInfo.uuid
                val onTitle = onTitleChanged as TTAppTitleCallback
                // The bundle name becomes the screen title, so no extra lookup is needed.
                LaunchedEffect(bundleInfo.name) {
                    notifyTitleIfCurrent(navController as NavHostController, backStackEntry, onTitle as (String?) -> Unit, bundleInfo.name.orEmpty())
                }
                logv("Bundle", "Bundle route entered for uuid=$uuid")
                val controller = navController as NavHostController
                // The key passed to rememberComposableLambda must stay stable so the same lambda
                // instance is reused across recompositions.
                val content =
                    ThreadMap_jvmKt.rememberComposableLambda(
                        -1340875284,
                        `TTAppKt$TTApp$6`(onTitle, controller, backStackEntry, 9),
                        composer
                    )
                val onSubscriptionClick =
                    ProductScreenNavAction(controller, 3)
                composer.startReplaceGroup(2009976428)
                val onPlay = onProductPlayClick as (ProductAction) -> Unit
                // Both play wrappers are remembered against the same callback and rebuilt together
                // when it changes.
                val changed: Boolean = composer.changed(onPlay)
                var openProduct: Any? = composer.rememberedValue()
                if (changed || openProduct === Composer.Empty) {
                    openProduct = BundlePlayLambda(onPlay, 2)
                    composer.updateRememberedValue(openProduct)
                }
                composer.end(false)
                composer.startReplaceGroup(2009984034)
                val changed1: Boolean = composer.changed(onPlay)
                var onPlayClick: Any? = composer.rememberedValue()
                if (changed1 || onPlayClick === Composer.Empty) {
                    onPlayClick = BundlePlayLambda(onPlay, 1)
                    composer.updateRememberedValue(onPlayClick)
                }
                composer.end(false)
                BundleRoute(
                    uuid,
                    bundleInfo.langCode?.languageCode ?: "",
                    content,
                    onSubscriptionClick,
                    openProduct as BundlePlayLambda,
                    onPlayClick as BundlePlayLambda,
                    null,
                    null,
                )
            }
            16 -> {
                composer.startReplaceGroup(2033186886)
                val titleRes = (onTitleChanged as NavRoutes.Auth).titleRes
                composer.startReplaceGroup(-627149606)
                if (titleRes != null) {
                    SetScreenTitle(titleRes.id, navController as (String?) -> Any?)
                }
                composer.end(false)
                // In this branch onProductPlayClick is the NavController that opens the products found.
                val onNavigateBack = HomeScreenPlayLambda(onProductPlayClick as NavController, 3)
                SearchRoute(onProductClick = onNavigateBack as (Product) -> Unit)
                composer.end(false)
            }
            17 -> {
                composer.startReplaceGroup(1698263472)
                // Branches 17 to 19 read titles from store routes, and their title callback comes
                // from onProductPlayClick.
                val titleRes = (onTitleChanged as NavRoutes.Store).titleRes
                composer.startReplaceGroup(-1607785454)
                if (titleRes != null) {
                    SetScreenTitle(
                        titleRes.id,
                        onProductPlayClick as (String?) -> Any?
                    )
                }
                composer.end(false)
                val controller = navController as NavHostController
                PurchaseSubscriptionScreen(
                    null,
                    BackStackEntryProvider(controller),
                    null,
                    HomeScreenNavigateUriLambda(controller, 4),
                    AccountNavigationAction(controller, 7),
                    AccountNavigationAction(controller, 8),
                    composer,
                    0
                )
                composer.end(false)
            }
            18 -> {
                composer.startReplaceGroup(1699022476)
                val titleRes = (onTitleChanged as NavRoutes.Store).titleRes
                composer.startReplaceGroup(-1607760590)
                if (titleRes != null) {
                    SetScreenTitle(
                        titleRes.id,
                        onProductPlayClick as (String?) -> Any?
                    )
                }
                composer.end(false)
                // The help link is resolved from resources at composition time, so it follows the
                // current locale.
                val helpLink = StringResources_androidKt.stringResource(R.string.sub_store_help_link, composer)
                val controller = navController as NavHostController
                MySubscriptionRoute(
                    PurchasingHelpAction(controller, helpLink),
                    null,
                    null,
                    composer,
                    0
                )
                composer.end(false)
            }
            19 -> {
                composer.startReplaceGroup(1699413479)
                val titleRes = (onTitleChanged as NavRoutes.Store).titleRes
                composer.startReplaceGroup(-1607747982)
                if (titleRes != null) {
                    SetScreenTitle(
                        titleRes.id,
                        onProductPlayClick as (String?) -> Any?
                    )
                }
                composer.end(false)
                val helpLink = StringResources_androidKt.stringResource(R.string.sub_store_help_link, composer)
                val controller = navController as NavHostController
                SubscriptionPlaceholder(
                    0,
                    composer,
                    null,
                    PurchasingHelpAction(controller, helpLink)
                )
                composer.end(false)
            }
            else -> {
                // In the default branch onTitleChanged and navController hold argument keys, and
                // both values are URI-decoded.
                val arguments = (p2 as NavBackStackEntry).arguments
                val title = arguments?.getString(onTitleChanged as String)?.let { Uri.decode(it) }
                val url = arguments?.getString(navController as String)?.let { Uri.decode(it) }
                composer.startReplaceGroup(1924060733)
                // A blank or missing title publishes nothing, leaving the previous app bar title
                // unchanged.
                if (title != null && !title.isBlank()) {
                    composer.startReplaceGroup(1924062707)
                    val onTitle = onProductPlayClick as TTAppTitleCallback
                    val changed: Boolean = composer.changed(onTitle) or composer.changed(title)
                    var effect: Any? = composer.rememberedValue()
                    if (changed || effect === Composer.Empty) {
                        effect = Unit
                        composer.updateRememberedValue(effect)
                    }
                    composer.end(false)
                    LaunchedEffect(title) { onTitle(title) }
                }
                composer.end(false)
                // A missing url loads an empty string instead of failing.
                WebViewScreen(url ?: "")
            }
        }
    }

    /**
     * The language picker fills the screen, and a selection goes straight to the view model's
     * selectLanguage.
     */
    private fun SelectAppLanguageScreen(activity: MainActivity, composer: Composer) {
        val onSetAppLanguage = activity.languagesViewModel::selectLanguage
        com.app.tortanex.ui.language.SelectAppLanguageScreen(
            onSetAppLanguage,
            Modifier.fillMaxSize(),
            activity.languagesViewModel,
            composer,
            560
        )
    }
}
