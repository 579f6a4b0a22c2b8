/*
 * Supplies the composable content for six auth destinations through one Function4 whose invoke
 * casts its untyped arguments to a NavBackStackEntry and a ComposerImpl, then branches on classId.
 * Every branch first reports a title string resource through SetScreenTitle and
 * onTitleChangeListener. Every branch except 1 then resolves a view model from Koin against a back
 * stack entry cached in a remembered MutableState. It renders a screen with that view model and
 * runs LaunchedEffects that turn the view model's navigation signals into calls on navController.
 * Composer groups are opened and closed in a fixed nested order, so steps must not be moved across
 * a start or end call.
 */
package com.app.tortanex.ui.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import com.app.tortanex.ui.auth.ui.AuthorizationMethodScreen
import com.app.tortanex.ui.auth.ui.EnterEmailAuthScreen
import com.app.tortanex.ui.auth.ui.EnterPhoneAuthRoute
import com.app.tortanex.ui.auth.ui.EnterSmsCodeRoute
import com.app.tortanex.ui.auth.ui.EmailStep
import com.app.tortanex.ui.auth.ui.ErrorScreenContainer
import com.app.tortanex.ui.common.`ImageKt$Image$2`
import com.app.tortanex.ui.livestream.LivestreamCallback
import com.app.tortanex.ui.search.EmailMethodContent
import com.app.tortanex.util.debug.logRecomposeCount
import org.koin.androidx.compose.navigation.defaultNavExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi

import com.app.tortanex.R
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.main.TTAppLambda12
import com.app.tortanex.ui.main.TTAppFunctionReference
import com.app.tortanex.ui.utils.LocalActivityKt




/**
 * Content of the destinations in the email and phone auth graphs, chosen by [classId].
 * The view models are scoped to the back stack entry of the parent graph.
 */
@OptIn(KoinInternalApi::class)
class AuthEntryContent(
    val classId: Int,
    val navController: NavHostController,
    val onTitleChangeListener: TTAppFunctionReference,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * contentScope and changed are never read. composerArg must be a ComposerImpl in every branch.
     * backStackEntry must be a NavBackStackEntry in the branches that cast it (0, 2, 4 and the
     * rest); a wrong type fails the cast with ClassCastException. Each branch returns Unit.
     */
    override fun invoke(contentScope: Any?, backStackEntry: Any?, composerArg: Any?, changed: Any?): Any? {
        // classId picks the screen: 0 enters the email address, 1 chooses the method, 2 logs in or
        // creates an account by email, 3 logs in with email and password, and 4 enters the phone
        // number. Any other value, negative ones included, renders the SMS code screen.
        when (classId) {
            0 -> {
                val navBackStackEntry = backStackEntry as NavBackStackEntry
                val composer = composerArg as ComposerImpl
                // Called before anything in the branch that can throw, so the title is reported
                // even if the entry or view model lookup below fails.
                SetScreenTitle(R.string.auth_email_address, onTitleChangeListener)
                val destination = navBackStackEntry.destination
                val route = destination.route
                // If the destination has a route, the message is "Recompose " followed by that
                // route. If the route is null, the destination's toString() is used instead.
                logRecomposeCount(
                    "EmailAuth",
                    "Recompose " + (route ?: destination.toString()),
                )
                // A new provider is built on each composition, but it is only used when the cache
                // below holds no entry.
                val backStackEntryProvider = BackStackEntryProvider(navController)
                // Outer group around the whole entry and view model lookup. It is closed by the
                // second of the two end calls after resolveViewModel, so code added between them
                // stays inside it.
                composer.startReplaceGroup(-1717242158)
                // The !! throws NullPointerException when no ViewModelStoreOwner is provided. The
                // type check further down then requires that owner to be a NavBackStackEntry.
                val currentBackStackEntry = LocalViewModelStoreOwner.getCurrent(composer)!!
                // Inner group holding only the remembered cache. It is closed right after the
                // cast, before the scope check.
                composer.startReplaceGroup(189672664)
                // On the first composition at this position, rememberedValue returns
                // Composer.Empty. Afterwards it returns the same MutableState, which keeps the
                // cached entry across recompositions.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    // The state starts as null and uses a never-equal policy, so every write
                    // counts as a change for readers, even a write of the same entry.
                    remembered = AnchoredGroupPath.mutableStateOf(null, NeverEqualPolicy.`INSTANCE$3`)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val providerOwnerBackStackEntry = remembered as MutableState<NavBackStackEntry?>
                composer.end(false)
                // Besides guarding against a non-navigation owner, the check smart-casts
                // currentBackStackEntry so that its destination.parent can be read below.
                if (currentBackStackEntry !is NavBackStackEntry) {
                    throw IllegalStateException("Method called out of the Jetpack Navigation scope")
                }
                // A destroyed cached entry is dropped so that it is looked up again
                if (providerOwnerBackStackEntry.value?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    // Clearing the cache makes the null branch below run in this same pass, so a
                    // destroyed entry's store is never handed to resolveViewModel.
                    providerOwnerBackStackEntry.value = null
                }
                var entry: NavBackStackEntry
                // Example: on the first pass the cache is null and the parent graph entry is
                // found, so it is stored and used. Later passes take the else branch and skip the
                // lookup until that entry reaches DESTROYED. If the lookup keeps failing, the
                // cache stays null, so the lookup repeats on every composition and the current
                // entry is used each time.
                if (providerOwnerBackStackEntry.value == null) {
                    entry = currentBackStackEntry
                    // The destination must belong to a parent graph. A null parent makes the !!
                    // below throw NullPointerException, which the catch does not handle.
                    val parent = currentBackStackEntry.destination.parent
                    try {
                        // Prefer the parent graph's entry; the current entry stays in use if the lookup fails
                        val parentEntry = backStackEntryProvider.getBackStackEntry(parent!!)
                        // Only a successful lookup is cached; the current entry itself is never
                        // written into the state.
                        providerOwnerBackStackEntry.value = parentEntry
                        entry = parentEntry
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    entry = providerOwnerBackStackEntry.value!!
                }
                // Third group, opened after the remembered group has closed, around the extras and
                // view model resolution. The two end calls that follow close this group first and
                // then the outer one.
                composer.startReplaceableGroup(-1141137090)
                // The extras are built from the same entry whose viewModelStore is passed below,
                // so both always refer to one entry.
                val extras = defaultNavExtras(entry)
                val scope = currentKoinScope()
                // The view model comes from the chosen entry's viewModelStore. When the parent
                // lookup succeeded, destinations resolving to that same parent entry therefore get
                // their view model from one store. The current entry's own store is used only
                // while the lookup fails.
                val viewModel =
                    resolveViewModel(
                        EmailAuthViewModel::class,
                        entry.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        null,
                    )
                composer.end(false)
                composer.end(false)
                val emailAuthViewModel = viewModel as EmailAuthViewModel
                // The second argument takes the callback's value and, on each call, builds a fresh
                // TTAppLambda12 from the view model and navController and invokes it with that
                // value.
                EnterEmailAuthScreen(
                    emailAuthViewModel,
                    { TTAppLambda12(24, emailAuthViewModel, navController)(it) },
                    null,
                    composer,
                    8,
                )
                return Unit
            }

            // The only branch that resolves no view model and starts no effects. It renders the
            // method choice screen with two navigation callbacks.
            1 -> {
                val composer = composerArg as ComposerImpl
                SetScreenTitle(R.string.app_bar_account, onTitleChangeListener)
                // Both LivestreamCallback objects are built with navController and carry the names
                // navigateToPhoneEnter and navigateToEmailAuth, in that argument order. Each is
                // cast to () -> Unit, which throws ClassCastException if the object does not
                // implement that function type.
                AuthorizationMethodScreen(
                    LivestreamCallback(
                        0,
                        navController,
                        NavController::class.java,
                        "navigateToPhoneEnter",
                        "navigateToPhoneEnter(Landroidx/navigation/NavController;)V",
                        1,
                        6,
                    ) as () -> Unit,
                    LivestreamCallback(
                        0,
                        navController,
                        NavController::class.java,
                        "navigateToEmailAuth",
                        "navigateToEmailAuth(Landroidx/navigation/NavController;)V",
                        1,
                        7,
                    ) as () -> Unit,
                    null,
                    composer,
                    0,
                )
                return Unit
            }

            // Uses the same entry caching and EmailAuthViewModel lookup as branch 0, then shows an
            // error container and collects email steps.
            2 -> {
                val navBackStackEntry = backStackEntry as NavBackStackEntry
                val composer = composerArg as ComposerImpl
                SetScreenTitle(R.string.auth_log_in_or_create_account, onTitleChangeListener)
                val destination = navBackStackEntry.destination
                val route = destination.route
                logRecomposeCount(
                    "EmailAuth",
                    "Recompose " + (route ?: destination.toString()),
                )
                val backStackEntryProvider = BackStackEntryProvider(navController)
                // classId is a val, so an instance always takes this one branch and its group
                // layout stays stable between recompositions.
                composer.startReplaceGroup(-1717242158)
                val currentBackStackEntry = LocalViewModelStoreOwner.getCurrent(composer)!!
                composer.startReplaceGroup(189672664)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = AnchoredGroupPath.mutableStateOf(null, NeverEqualPolicy.`INSTANCE$3`)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val providerOwnerBackStackEntry = remembered as MutableState<NavBackStackEntry?>
                composer.end(false)
                if (currentBackStackEntry !is NavBackStackEntry) {
                    throw IllegalStateException("Method called out of the Jetpack Navigation scope")
                }
                // A destroyed cached entry is dropped so that it is looked up again
                if (providerOwnerBackStackEntry.value?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    providerOwnerBackStackEntry.value = null
                }
                var entry: NavBackStackEntry
                if (providerOwnerBackStackEntry.value == null) {
                    entry = currentBackStackEntry
                    val parent = currentBackStackEntry.destination.parent
                    try {
                        // Prefer the parent graph's entry; the current entry stays in use if the lookup fails
                        val parentEntry = backStackEntryProvider.getBackStackEntry(parent!!)
                        // Once cached, this branch keeps using the parent entry's store until that
                        // entry is destroyed, even if the current entry changes.
                        providerOwnerBackStackEntry.value = parentEntry
                        entry = parentEntry
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    entry = providerOwnerBackStackEntry.value!!
                }
                composer.startReplaceableGroup(-1141137090)
                val extras = defaultNavExtras(entry)
                val scope = currentKoinScope()
                // If this destination and the email address destination resolve to the same parent
                // entry, both get their view model from one viewModelStore.
                val viewModel =
                    resolveViewModel(
                        EmailAuthViewModel::class,
                        entry.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        null,
                    )
                composer.end(false)
                composer.end(false)
                val emailAuthViewModel = viewModel as EmailAuthViewModel
                // The view model's errors are passed in, together with content wrapped by
                // rememberComposableLambda. That lambda captures emailAuthViewModel and
                // navController and draws EmailMethodContent.
                ErrorScreenContainer(
                    emailAuthViewModel.errors,
                    null,
                    ThreadMap_jvmKt.rememberComposableLambda(
                        1773863931,
                        { EmailMethodContent(emailAuthViewModel, navController) },
                        composer,
                    ),
                    composer,
                    392,
                    2,
                )
                // The effect is keyed on the emailScreen object itself. The collector starts when
                // the branch enters composition and is cancelled when it leaves. It restarts only
                // if emailScreen returns a different object; recompositions alone do not restart
                // it.
                AnchoredGroupPath.LaunchedEffect(composer, emailAuthViewModel.emailScreen) {
                    // Code placed after collect inside this block would run only once the flow
                    // completes.
                    emailAuthViewModel.emailScreen.collect { step ->
                        // The link step opens the verification screen, the close step closes the auth flow
                        when (step) {
                            // emailAuthViewModel.email is read when the step arrives, not when the
                            // effect started.
                            EmailStep.EmailLinkVerification -> navController.navigateToEmailVerification(emailAuthViewModel.email)
                            EmailStep.CloseLoginFlow -> navController.closeAuth()
                            else -> {}
                        }
                    }
                }
                return Unit
            }

            // This branch has no backStackEntry cast and no recomposition log. The entry lookup
            // relies on LocalViewModelStoreOwner alone.
            3 -> {
                val composer = composerArg as ComposerImpl
                SetScreenTitle(R.string.auth_login_email_password, onTitleChangeListener)
                val backStackEntryProvider = BackStackEntryProvider(navController)
                composer.startReplaceGroup(-1717242158)
                val currentBackStackEntry = LocalViewModelStoreOwner.getCurrent(composer)!!
                composer.startReplaceGroup(189672664)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = AnchoredGroupPath.mutableStateOf(null, NeverEqualPolicy.`INSTANCE$3`)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val providerOwnerBackStackEntry = remembered as MutableState<NavBackStackEntry?>
                composer.end(false)
                if (currentBackStackEntry !is NavBackStackEntry) {
                    throw IllegalStateException("Method called out of the Jetpack Navigation scope")
                }
                // A destroyed cached entry is dropped so that it is looked up again
                if (providerOwnerBackStackEntry.value?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    providerOwnerBackStackEntry.value = null
                }
                var entry: NavBackStackEntry
                if (providerOwnerBackStackEntry.value == null) {
                    entry = currentBackStackEntry
                    val parent = currentBackStackEntry.destination.parent
                    try {
                        // Prefer the parent graph's entry; the current entry stays in use if the lookup fails
                        val parentEntry = backStackEntryProvider.getBackStackEntry(parent!!)
                        providerOwnerBackStackEntry.value = parentEntry
                        entry = parentEntry
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    entry = providerOwnerBackStackEntry.value!!
                }
                composer.startReplaceableGroup(-1141137090)
                val extras = defaultNavExtras(entry)
                val scope = currentKoinScope()
                val viewModel =
                    resolveViewModel(
                        EmailAuthViewModel::class,
                        entry.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        null,
                    )
                composer.end(false)
                composer.end(false)
                val emailAuthViewModel = viewModel as EmailAuthViewModel
                // The content is built from `ImageKt$Image$2` given emailAuthViewModel and 7,
                // instead of from a lambda. The collector below matches the one in branch 2, so
                // both destinations react to the same EmailStep values.
                ErrorScreenContainer(
                    emailAuthViewModel.errors,
                    null,
                    ThreadMap_jvmKt.rememberComposableLambda(
                        -193940995,
                        `ImageKt$Image$2`(emailAuthViewModel, 7),
                        composer,
                    ),
                    composer,
                    392,
                    2,
                )
                AnchoredGroupPath.LaunchedEffect(composer, emailAuthViewModel.emailScreen) {
                    // Steps other than the two handled ones are consumed and ignored, so they
                    // cause no navigation from this destination.
                    emailAuthViewModel.emailScreen.collect { step ->
                        // The link step opens the verification screen, the close step closes the auth flow
                        when (step) {
                            EmailStep.EmailLinkVerification -> navController.navigateToEmailVerification(emailAuthViewModel.email)
                            EmailStep.CloseLoginFlow -> navController.closeAuth()
                            else -> {}
                        }
                    }
                }
                return Unit
            }

            // Phone number entry, using the same cached entry lookup but resolving
            // PhoneAuthViewModel.
            4 -> {
                val navBackStackEntry = backStackEntry as NavBackStackEntry
                val composer = composerArg as ComposerImpl
                SetScreenTitle(R.string.auth_phone_number, onTitleChangeListener)
                val destination = navBackStackEntry.destination
                val route = destination.route
                logRecomposeCount(
                    "PhoneAuth",
                    "Recompose " + (route ?: destination.toString()),
                )
                val backStackEntryProvider = BackStackEntryProvider(navController)
                composer.startReplaceGroup(-1717242158)
                val currentBackStackEntry = LocalViewModelStoreOwner.getCurrent(composer)!!
                composer.startReplaceGroup(189672664)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = AnchoredGroupPath.mutableStateOf(null, NeverEqualPolicy.`INSTANCE$3`)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val providerOwnerBackStackEntry = remembered as MutableState<NavBackStackEntry?>
                composer.end(false)
                if (currentBackStackEntry !is NavBackStackEntry) {
                    throw IllegalStateException("Method called out of the Jetpack Navigation scope")
                }
                // A destroyed cached entry is dropped so that it is looked up again
                if (providerOwnerBackStackEntry.value?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    providerOwnerBackStackEntry.value = null
                }
                var entry: NavBackStackEntry
                if (providerOwnerBackStackEntry.value == null) {
                    entry = currentBackStackEntry
                    val parent = currentBackStackEntry.destination.parent
                    try {
                        // Prefer the parent graph's entry; the current entry stays in use if the lookup fails
                        val parentEntry = backStackEntryProvider.getBackStackEntry(parent!!)
                        providerOwnerBackStackEntry.value = parentEntry
                        entry = parentEntry
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    entry = providerOwnerBackStackEntry.value!!
                }
                composer.startReplaceableGroup(-1141137090)
                val extras = defaultNavExtras(entry)
                val scope = currentKoinScope()
                // The number entry and SMS code destinations can reach one PhoneAuthViewModel
                // instance when both resolve to the same parent graph entry.
                val viewModel =
                    resolveViewModel(
                        PhoneAuthViewModel::class,
                        entry.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        null,
                    )
                composer.end(false)
                composer.end(false)
                val phoneAuthViewModel = viewModel as PhoneAuthViewModel
                // LocalActivity must hold a ComponentActivity; any other value fails this cast
                // with ClassCastException. The activity is read on each composition but handed to
                // the view model only by the effect below.
                val activity = composer.consume(LocalActivityKt.LocalActivity) as ComponentActivity
                // Keyed on Unit, so this runs once each time the branch enters composition, not on
                // recomposition. It marks the view model's handle with isAuthFlow set to true,
                // then passes in the current activity.
                AnchoredGroupPath.LaunchedEffect(composer, Unit) {
                    phoneAuthViewModel.handle.set("isAuthFlow", true)
                    phoneAuthViewModel.updateActivityReference(activity)
                }
                // Keyed on the current screenNavigation value, so the effect reruns whenever that
                // value changes, and a null value does nothing. Example: a value with ordinal 1
                // navigates to the SMS code route with TopLevelNavigationLambda3(5) as the second
                // argument, then onNavigationHandled receives that value. Ordinal 0 goes to phone
                // entry, ordinal 2 closes the auth flow, and any other ordinal throws
                // NoWhenBranchMatchedException.
                AnchoredGroupPath.LaunchedEffect(composer, phoneAuthViewModel.screenNavigation) {
                    // The value is read again inside the coroutine rather than captured from
                    // composition.
                    val screen = phoneAuthViewModel.screenNavigation
                    if (screen != null) {
                        when (screen.ordinal) {
                            0 -> navController.navigateToPhoneEnter()
                            1 -> navController.navigate(
                                NavRoutes.Auth.AUTH_PHONE_SMS_CODE.route,
                                TopLevelNavigationLambda3(5),
                            )
                            2 -> navController.closeAuth()
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Reached only after the navigation call returns; if that call throws, the
                        // value is not reported as handled.
                        phoneAuthViewModel.onNavigationHandled(screen)
                    }
                }
                // Each call of the send callback hands sendSmsCode the entered phone string
                // together with the activity read during this composition.
                EnterPhoneAuthRoute(
                    phoneAuthViewModel,
                    { phone: String -> phoneAuthViewModel.sendSmsCode(phone, activity) },
                    null,
                    composer,
                    8,
                    4,
                )
                return Unit
            }

            else -> {
                // Any classId other than 0 to 4 lands here and shows the SMS code screen.
                val navBackStackEntry = backStackEntry as NavBackStackEntry
                val composer = composerArg as ComposerImpl
                SetScreenTitle(R.string.auth_phone_number, onTitleChangeListener)
                val destination = navBackStackEntry.destination
                val route = destination.route
                logRecomposeCount(
                    "PhoneAuth",
                    "Recompose " + (route ?: destination.toString()),
                )
                val backStackEntryProvider = BackStackEntryProvider(navController)
                composer.startReplaceGroup(-1717242158)
                val currentBackStackEntry = LocalViewModelStoreOwner.getCurrent(composer)!!
                composer.startReplaceGroup(189672664)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = AnchoredGroupPath.mutableStateOf(null, NeverEqualPolicy.`INSTANCE$3`)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val providerOwnerBackStackEntry = remembered as MutableState<NavBackStackEntry?>
                composer.end(false)
                if (currentBackStackEntry !is NavBackStackEntry) {
                    throw IllegalStateException("Method called out of the Jetpack Navigation scope")
                }
                // A destroyed cached entry is dropped so that it is looked up again
                if (providerOwnerBackStackEntry.value?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    providerOwnerBackStackEntry.value = null
                }
                var entry: NavBackStackEntry
                if (providerOwnerBackStackEntry.value == null) {
                    entry = currentBackStackEntry
                    val parent = currentBackStackEntry.destination.parent
                    try {
                        // Prefer the parent graph's entry; the current entry stays in use if the lookup fails
                        val parentEntry = backStackEntryProvider.getBackStackEntry(parent!!)
                        providerOwnerBackStackEntry.value = parentEntry
                        entry = parentEntry
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    entry = providerOwnerBackStackEntry.value!!
                }
                composer.startReplaceableGroup(-1141137090)
                val extras = defaultNavExtras(entry)
                val scope = currentKoinScope()
                val viewModel =
                    resolveViewModel(
                        PhoneAuthViewModel::class,
                        entry.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        null,
                    )
                composer.end(false)
                composer.end(false)
                val phoneAuthViewModel = viewModel as PhoneAuthViewModel
                val activity = composer.consume(LocalActivityKt.LocalActivity) as ComponentActivity
                // Unlike the phone number branch, this effect only refreshes the activity
                // reference and does not set isAuthFlow on the handle.
                AnchoredGroupPath.LaunchedEffect(composer, Unit) {
                    phoneAuthViewModel.updateActivityReference(activity)
                }
                // Uses the same ordinal mapping as the phone number branch. Ordinal 1 navigates to
                // the SMS code route again from this screen, and a null value does nothing.
                AnchoredGroupPath.LaunchedEffect(composer, phoneAuthViewModel.screenNavigation) {
                    val screen = phoneAuthViewModel.screenNavigation
                    if (screen != null) {
                        when (screen.ordinal) {
                            0 -> navController.navigateToPhoneEnter()
                            1 -> navController.navigate(
                                NavRoutes.Auth.AUTH_PHONE_SMS_CODE.route,
                                TopLevelNavigationLambda3(5),
                            )
                            2 -> navController.closeAuth()
                            else -> throw NoWhenBranchMatchedException()
                        }
                        phoneAuthViewModel.onNavigationHandled(screen)
                    }
                }
                // The activity from this composition is passed to the screen directly. The view
                // model's own activity reference is refreshed separately by the effect above.
                EnterSmsCodeRoute(phoneAuthViewModel, activity, null, composer, 72, 4)
                return Unit
            }
        }
    }
}
