/*
 * Implements one single-argument function whose behaviour is picked by classId, with up to four
 * captured values held in first through fourth. Case 0 routes a product action, case 1 checks a
 * password field against its confirmation, case 2 submits on the keyboard's Send action, case 3
 * registers the app's navigation destinations on a NavGraphBuilder, and any other id handles a
 * picked search suggestion. The secondary constructors only reorder their parameters into the
 * private constructor's field order, so the caller must pair each classId with values of the types
 * that branch casts to. A mismatch is not caught at construction and only fails with a
 * ClassCastException when invoke runs.
 */
package com.app.tortanex.ui.product

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.account.SetPasswordDialogState
import com.app.tortanex.ui.home.HomeScreenComposableDefault as HomeNavigationKtHomeScreenInlinedComposableDefault1
import com.app.tortanex.ui.home.HomeScreenEnumNavArgument
import com.app.tortanex.ui.home.HomeScreenComposable as HomeNavigationKtHomeScreen2
import com.app.tortanex.ui.main.TTAppFunctionReference as TTAppKtTTApp52
import com.app.tortanex.ui.navigation.AccountNavigationContent
import com.app.tortanex.ui.navigation.AuthEntryContent as AuthorizationNavigationKtEmailAuthGraph11
import com.app.tortanex.ui.navigation.AuthGraphListener as AuthorizationNavigationKtSetupAppBarButtonsForNavGraphAuthGraphListener1
import com.app.tortanex.ui.navigation.BundleNavInfo
import com.app.tortanex.ui.navigation.DiscoverNavigationExternalSyntheticLambda1 as DiscoverNavigationKtExternalSyntheticLambda1
import com.app.tortanex.ui.navigation.LivestreamNavInfo
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.navigation.ProductInfo
import com.app.tortanex.ui.navigation.productDeepLink as ProductNavigationKtExternalSyntheticLambda3
import com.app.tortanex.ui.navigation.ProductScreenContent
import com.app.tortanex.ui.navigation.TopLevelNavigationLambda3 as TopLevelNavigationExternalSyntheticLambda3
import com.app.tortanex.ui.navigation.discoveryScreen
import com.app.tortanex.ui.navigation.languageCodeNavArgument
import com.app.tortanex.ui.navigation.nullableLocaleCodeNavArgument
import com.app.tortanex.ui.search.`SearchRouteKt$AnimatedLeadingIcon$2`
import com.app.tortanex.ui.search.SearchResultItemContent as SearchRouteKtResultList113


/**
 * Fields are untyped, so the meaning of first through fourth depends entirely on classId; each
 * branch of invoke documents its own layout only through its casts.
 */
class ProductRouteKtExternalSyntheticLambda2 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Moves classId from the last parameter to the first and keeps the other three in place;
     * fourth is typed here because branches 0, 3 and the default case all call it.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: TTAppKtTTApp52, classId: Int) :
        this(classId, first, second, third, fourth)

    /**
     * Puts function in first, state in second, state1 in third and fourth last, which is the
     * layout branch 1 reads: predicate, password error flag, re-password error flag, dialog state.
     */
    constructor(
        function: Function1<*, *>,
        fourth: Any?,
        state: MutableState<*>,
        state1: MutableState<*>,
        classId: Int,
    ) : this(classId, function, state, state1, fourth)

    /**
     * Always builds branch 2; email lands in third and the text state in second, so invoke later
     * calls function(email, state.value) in that order.
     */
    constructor(
        function: Function2<*, *, *>,
        email: String,
        controller: SoftwareKeyboardController?,
        state: MutableState<*>,
    ) : this(2, function, state, email, controller)

    // classId selects which of the merged lambda bodies runs.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(type: Any?): Any? = when (classId) {
        // Product action branch: second is the product info UI state, third the loaded product,
        // first the purchase handler and fourth the media action handler.
        0 -> {
            // Any action that arrives before the screen state is Success, including while loading
            // or after an error, is dropped without effect.
            if ((second as State<*>).value is ProductInfoUiState.Success) {
                // Audio and video actions need the product itself; purchase actions only need the
                // type; every other ActionType falls through and does nothing.
                if ((type as ActionType).isAudio() || type.isVideo()) {
                    val product = ((third as State<*>).value as Product?)
                    // A null product skips the call even in the Success state, so playback can't
                    // start without a product to wrap in ProductAction.
                    if (product != null) {
                        (fourth as TTAppKtTTApp52).invoke(
                            ProductAction(product, type)
                        )
                    }
                } else if (type.isPurchase()) {
                    (first as DiscoverNavigationKtExternalSyntheticLambda1).invoke(type)
                }
            }
            // Every branch returns Unit, so callers can't tell whether an action was handled.
            Unit
        }
        // Password field change handler, run with the new text as the argument.
        1 -> {
            val password = (type as String)
            val onPasswordChange = first as (String) -> Boolean
            val showPasswordError = second as MutableState<Boolean>
            val showRePasswordError = third as MutableState<Boolean>
            // The flag is the negation of the predicate, so an input that passes validation clears
            // a previously shown error on the same keystroke.
            showPasswordError.value = (
                !onPasswordChange(password)
            )
            // The confirmation is re-checked on every password change so a match made earlier is
            // re-evaluated when the first field is edited afterwards.
            val repassword = (fourth as SetPasswordDialogState).repassword
            // A blank confirmation is skipped so an untouched second field shows no error; for
            // example password "abc" with repassword "" updates only the first flag.
            if (repassword.isNotBlank()) {
                // The confirmation error is likewise the negation of validateRePassword, so it
                // clears as soon as the two texts agree again.
                showRePasswordError.value = (
                    !SetPasswordDialogState.validateRePassword(password, repassword)
                )
            }

            Unit
        }

        // Keyboard action branch: third holds the fixed email, second the current text state,
        // first the submit callback and fourth an optional keyboard controller.
        2 -> {
            // Only Send triggers submission; Done, Next or any other IME action is ignored here.
            if ((type as ImeAction) == ImeAction.Send) {
                (first as (String, String) -> Any?)(third as String, (second as State<String>).value)
                (fourth as SoftwareKeyboardController?)?.let { it.hide() }
            }
            // The callback runs before the keyboard is hidden, and a null controller just skips
            // the hide step.
            Unit
        }
        // Graph building branch: first is the NavHostController, second the WindowSizeClass, third
        // the MainNavHostState and fourth the app-level action handler. Each screen group gets its
        // own updateTitle reference on the same state; they differ only in their last constructor
        // argument.
        3 -> {
            val navGraphBuilder = (type as NavGraphBuilder)
            val navController = first as NavHostController
            val windowSizeClass = second as WindowSizeClass
            val state = third as MainNavHostState
            val onAction = fourth as TTAppKtTTApp52

            // Home screens
            val homeUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 25
            )
            // The plain home route takes no arguments and no deep links.
            val home = NavRoutes.Auth.HOME
            navGraphBuilder.composable(
                route = home.route,
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = composableLambdaInstance(
                    -281414730,
                    true,
                    HomeNavigationKtHomeScreenInlinedComposableDefault1(
                        home, windowSizeClass, onAction, homeUpdateTitle, navController
                    )
                )
            )
            // The "{section}" placeholder in the route must keep the same name as the navArgument
            // below, or the section value won't be parsed from the route.
            navGraphBuilder.composable(
                route = NavRoutes.Auth.HOME_SECTION.route + "/{section}",
                arguments = listOf(
                    navArgument("section", HomeScreenEnumNavArgument)
                ),
                content = composableLambdaInstance(
                    872006197,
                    true,
                    HomeNavigationKtHomeScreen2(homeUpdateTitle, navController, onAction, 0)
                )
            )

            // Product, livestream, bundle and tag screens
            navGraphBuilder.composable<ProductInfo>(
                typeMap = mapOf(languageCodeNavArgument),
                deepLinks = listOf(
                    navDeepLink(ProductNavigationKtExternalSyntheticLambda3(0)),
                    navDeepLink(ProductNavigationKtExternalSyntheticLambda3(1)),
                    navDeepLink(ProductNavigationKtExternalSyntheticLambda3(2)),
                ),
                content = composableLambdaInstance(
                    629921231,
                    true,
                    ProductScreenContent(0, windowSizeClass, navController, state, onAction)::invoke
                )
            )
            // Livestream, bundle and tag destinations are type-safe routes built from their
            // classes; only those that pass a typeMap can use the custom argument types it
            // supplies.
            val livestreamUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 26
            )
            // No typeMap is passed here, so only the default argument types apply to
            // LivestreamNavInfo's fields.
            navGraphBuilder.composable<LivestreamNavInfo>(
                deepLinks = listOf(
                    navDeepLink(TopLevelNavigationExternalSyntheticLambda3(18)),
                    navDeepLink(TopLevelNavigationExternalSyntheticLambda3(19)),
                ),
                content = composableLambdaInstance(
                    -263013133,
                    true,
                    ProductScreenContent(1, windowSizeClass, navController, livestreamUpdateTitle, onAction)::invoke
                )
            )
            // Separate title reference for the bundle destination.
            val bundleUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 27
            )
            // The bundle route takes two custom argument types, one for a language code and one
            // for a nullable locale code.
            navGraphBuilder.composable<BundleNavInfo>(
                typeMap = mapOf(languageCodeNavArgument, nullableLocaleCodeNavArgument),
                deepLinks = listOf(
                    navDeepLink(TopLevelNavigationExternalSyntheticLambda3(14)),
                    navDeepLink(TopLevelNavigationExternalSyntheticLambda3(15)),
                ),
                content = composableLambdaInstance(
                    490427063,
                    true,
                    HomeNavigationKtHomeScreen2(bundleUpdateTitle, navController, onAction, 15)
                )
            )
            // The tag destination has no deep links and no custom argument types, and its content
            // only gets the shared state and the controller.
            navGraphBuilder.composable<Tag>(
                content = composableLambdaInstance(
                    -629196135,
                    true,
                    SearchRouteKtResultList113(11, state, navController)
                )
            )

            // The discover graph, nested, with its screens and the browse-by screens
            navGraphBuilder.discoveryScreen(navController, windowSizeClass, state)

            // Title reference for the destination registered on the SEARCH route.
            val prologueUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 29
            )
            // The route constant is reused for both the registration and the content, so the
            // screen knows which route it was opened for.
            val prologue = NavRoutes.Auth.SEARCH
            navGraphBuilder.composable(
                route = prologue.route,
                arguments = emptyList(),
                deepLinks = emptyList(),
                content = composableLambdaInstance(
                    -281414730,
                    true,
                    HomeNavigationKtHomeScreen2(prologue, prologueUpdateTitle, navController, 16)
                )
            )

            // Store graph
            val storeUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 1
            )
            // Navigating to STORE_GRAPH opens STORE first because it is the nested graph's start
            // destination; that route must stay registered inside the block.
            val storeList = NavRoutes.Store.STORE
            navGraphBuilder.navigation(
                startDestination = storeList.route,
                route = NavRoutes.Store.STORE_GRAPH.route,
            ) {
                // All four store screens share storeUpdateTitle, so each one writes into the same
                // app title on the shared state.
                composable(
                    route = storeList.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    content = composableLambdaInstance(
                        -281414730,
                        true,
                        ProductScreenContent(2, windowSizeClass, navController, storeList, storeUpdateTitle)::invoke
                    )
                )
                // The route object is passed into its own content as well as used for the
                // registration.
                val details = NavRoutes.Store.SUBSCRIPTION_PURCHASE
                composable(
                    route = details.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    content = composableLambdaInstance(
                        -281414730,
                        true,
                        HomeNavigationKtHomeScreen2(details, navController, storeUpdateTitle, 17)
                    )
                )
                // Same pattern as the purchase screen, with the arguments in a different order for
                // a different content id.
                val section = NavRoutes.Store.MY_SUBSCRIPTION
                composable(
                    route = section.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    content = composableLambdaInstance(
                        -281414730,
                        true,
                        HomeNavigationKtHomeScreen2(section, storeUpdateTitle, navController, 18)
                    )
                )
                // Last destination of the store graph, using the same shared title reference.
                val entry = NavRoutes.Store.SUBSCRIPTIONS_PLACEHOLDER
                composable(
                    route = entry.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    content = composableLambdaInstance(
                        -281414730,
                        true,
                        HomeNavigationKtHomeScreen2(entry, storeUpdateTitle, navController, 19)
                    )
                )
            }

            // Account graph
            val accountUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 2
            )
            // ACCOUNT is both the start destination and the first registered screen of
            // ACCOUNT_GRAPH, so entering the graph by its route lands there.
            val accountStart = NavRoutes.Auth.ACCOUNT
            navGraphBuilder.navigation(
                startDestination = accountStart.route,
                route = NavRoutes.Auth.ACCOUNT_GRAPH.route,
            ) {
                // The account start screen gets the route object, the controller and the shared
                // account title reference.
                composable(
                    route = accountStart.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    content = composableLambdaInstance(
                        -281414730,
                        true,
                        HomeNavigationKtHomeScreen2(accountStart, navController, accountUpdateTitle, 4)
                    )
                )
                // My account also receives the WindowSizeClass, unlike the other account screens
                // here.
                composable(
                    route = NavRoutes.Auth.MY_ACCOUNT.route,
                    content = composableLambdaInstance(
                        -363565495,
                        true,
                        HomeNavigationKtHomeScreen2(accountUpdateTitle, navController, windowSizeClass, 2)
                    )
                )
                // Settings, favorites and help content all come from AccountNavigationContent and
                // differ only in the trailing id, or its absence for favorites.
                val accountProfile = NavRoutes.Auth.SETTINGS
                composable(
                    route = accountProfile.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    content = composableLambdaInstance(
                        -281414730,
                        true,
                        AccountNavigationContent(accountUpdateTitle, navController, 1)::invoke
                    )
                )
                // Continue watching history is the only account screen that receives the app-level
                // action handler.
                composable(
                    route = NavRoutes.Auth.CONTINUE_WATCHING_HISTORY.route,
                    content = composableLambdaInstance(
                        2072993739,
                        true,
                        HomeNavigationKtHomeScreen2(accountUpdateTitle, navController, onAction, 3)
                    )
                )
                // Favorites uses the constructor without an id.
                composable(
                    route = NavRoutes.Auth.FAVORITES.route,
                    content = composableLambdaInstance(
                        -1003693940,
                        true,
                        AccountNavigationContent(accountUpdateTitle, navController)::invoke
                    )
                )
                val accountMore = NavRoutes.Auth.HELP_SUPPORT
                // Help and support is the last account destination and shares the same title
                // reference.
                composable(
                    route = accountMore.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    content = composableLambdaInstance(
                        -281414730,
                        true,
                        AccountNavigationContent(accountUpdateTitle, navController, 2)::invoke
                    )
                )
            }

            // Web page screen with url and title arguments
            val webUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 3
            )
            // The url is a required path segment while the title is an optional query parameter,
            // so a navigation that omits the url won't match this route.
            val urlArg = NavRoutes.Store.ARG_URL
            val titleArg = NavRoutes.Store.ARG_TITLE
            navGraphBuilder.composable(
                route = "${NavRoutes.Store.WEB_SCREEN.route}/{$urlArg}?title={$titleArg}",
                content = composableLambdaInstance(
                    -300309023,
                    true,
                    HomeNavigationKtHomeScreen2(titleArg, urlArg, webUpdateTitle, 20)
                )
            )

            // Authorization graph
            val authUpdateTitle = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "updateTitle",
                "updateTitle(Ljava/lang/String;)V", 0, 23
            )
            // A second reference on the same state toggles the language button, passed to the
            // destination listener below rather than to any screen.
            val showLanguageButton = TTAppKtTTApp52(
                1, state, MainNavHostState::class.java, "showLanguageButton",
                "showLanguageButton(Ljava/lang/Boolean;)V", 0, 24
            )
            // AUTH_METHOD is the start destination of AUTH_GRAPH, which contains two nested graphs
            // for email and phone sign-in.
            val authStart = NavRoutes.Auth.AUTH_METHOD
            navGraphBuilder.navigation(
                startDestination = authStart.route,
                route = NavRoutes.Auth.AUTH_GRAPH.route,
            ) {
                // The listener is registered on the controller itself while the graph is being
                // built, so it is told about every destination change of that controller, not only
                // those inside this graph.
                navController.addOnDestinationChangedListener(
                    AuthorizationNavigationKtSetupAppBarButtonsForNavGraphAuthGraphListener1(showLanguageButton)
                )
                composable(
                    route = authStart.route,
                    content = composableLambdaInstance(
                        1210328402,
                        true,
                        AuthorizationNavigationKtEmailAuthGraph11(1, navController, authUpdateTitle)
                    )
                )
                val emailAuthStart = NavRoutes.Auth.AUTH_EMAIL_ENTER
                // Nested email graph: navigating to AUTH_EMAIL opens the email entry screen first.
                navigation(
                    startDestination = emailAuthStart.route,
                    route = NavRoutes.Auth.AUTH_EMAIL.route,
                ) {
                    composable(
                        route = emailAuthStart.route,
                        content = composableLambdaInstance(
                            -353185371,
                            true,
                            AuthorizationNavigationKtEmailAuthGraph11(0, navController, authUpdateTitle)
                        )
                    )
                    composable(
                        route = NavRoutes.Auth.AUTH_EMAIL_METHOD.route,
                        content = composableLambdaInstance(
                            -1259191268,
                            true,
                            AuthorizationNavigationKtEmailAuthGraph11(2, navController, authUpdateTitle)
                        )
                    )
                    // The email placeholder in the route is the only path argument in the
                    // authorization flow; the screen gets just the title reference.
                    composable(
                        route = NavRoutes.Auth.AUTH_EMAIL_VERIFICATION.route + "/{email}",
                        content = composableLambdaInstance(
                            -95610083,
                            true,
                            `SearchRouteKt$AnimatedLeadingIcon$2`(authUpdateTitle, 3)
                        )
                    )
                    // Login with password is the last email step registered and uses the same
                    // content class with id 3.
                    composable(
                        route = NavRoutes.Auth.AUTH_EMAIL_LOGIN_PASS.route,
                        content = composableLambdaInstance(
                            1067971102,
                            true,
                            AuthorizationNavigationKtEmailAuthGraph11(3, navController, authUpdateTitle)
                        )
                    )
                }
                // Nested phone graph whose start is the phone entry screen, followed by the SMS
                // code screen.
                val secondaryAuthStart = NavRoutes.Auth.AUTH_PHONE_ENTER
                navigation(
                    startDestination = secondaryAuthStart.route,
                    route = NavRoutes.Auth.AUTH_PHONE.route,
                ) {
                    composable(
                        route = secondaryAuthStart.route,
                        content = composableLambdaInstance(
                            1186487031,
                            true,
                            AuthorizationNavigationKtEmailAuthGraph11(4, navController, authUpdateTitle)
                        )
                    )
                    composable(
                        route = NavRoutes.Auth.AUTH_PHONE_SMS_CODE.route,
                        content = composableLambdaInstance(
                            280481134,
                            true,
                            AuthorizationNavigationKtEmailAuthGraph11(5, navController, authUpdateTitle)
                        )
                    )
                }
            }
            // Registration has no result, and the graph is complete once the builder block
            // returns.
            Unit
        }
        else -> {
            // Default branch for any classId other than 0 to 3: first handles a text query, second
            // is the suggestion visibility flag, third the search text state and fourth handles a
            // tag.
            val item = (type as SearchItem)
            (second as MutableState<Boolean>).value = false
            (third as MutableState<String>).value = (
                when (item) { is SearchItem.Query -> item.query; is SearchItem.Tag -> item.name }
            )
            // A query is passed on as its plain string, while a tag is passed on as the whole item
            // so its other fields stay available.
            when (item) {
                is SearchItem.Query -> (first as TTAppKtTTApp52).invoke(item.query)
                is SearchItem.Tag -> (fourth as TTAppKtTTApp52).invoke(item)
            }

            // The text field is filled in before the handler runs, so the field already shows the
            // chosen query or tag name when the search starts.
            Unit
        }
    }
}
