/*
 * Builds the root composable of the app and the pieces it draws. TTApp creates the
 * NavHostController and hands it to the app state, the top-level navigation, analytics and the
 * new-intent listener. It then collects three flows of MainScreenViewModel: screen state, player
 * visibility and the message dialog. Screen state drives the bottom bar, the top bar and one-shot
 * UI actions, and each action is reported back through onActionProcessed once it has been handled.
 * Player state feeds TTAppPlayerContent inside the scaffold. A local flag shows the language
 * sheet, and an alert from the view model shows a dialog whose buttons call back into the alert or
 * the view model.
 */
package com.app.tortanex.ui.main

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.app.tortanex.R
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.ui.common.HomeBottomBar
import com.app.tortanex.ui.livestream.LivestreamCallback
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.navigation.TopLevelDestination
import com.app.tortanex.ui.navigation.TopLevelNavigation
import com.app.tortanex.ui.utils.LocalActivityKt
import com.app.tortanex.ui.navigation.UiAction
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.cast.CastState
import com.app.tortanex.ui.navigation.closeAuth
import com.app.tortanex.ui.navigation.navigateToMyAccount
import com.app.tortanex.ui.utils.MessageDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.compose.koinInject

/**
 * The app: top bar, navigation bar, rail or drawer by window size, the screens, the player over them,
 * the language sheet and the message dialog of [viewModel].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TTApp(windowSizeClass: WindowSizeClass, viewModel: MainScreenViewModel, snackbarHostState: SnackbarHostState, composer: Composer? = null, changed: Int = 0) {
    // The controller is remembered across recompositions, and the app state, the top-level
    // navigation and the link listener below are all keyed on it, so a new controller rebuilds
    // each of them.
    val navController = rememberNavController()
    // A web link that reaches the running activity opens its screen, as the link that starts the activity does.
    val activity = LocalActivityKt.LocalActivity.current as ComponentActivity
    // The Consumer is held in one val so that onDispose removes the same instance it added. Keying
    // on the controller means the listener always routes links into the live graph.
    DisposableEffect(navController) {
        // Only a link that a destination declares: navigation would match any VIEW intent by its action alone.
        val onLink = Consumer<Intent> { if (it.action == Intent.ACTION_VIEW && it.data?.let(navController.graph::hasDeepLink) == true) navController.handleDeepLink(it) }
        // The listener is added once per run of the effect and removed on disposal, so the
        // activity does not keep a listener for a controller that has left the composition.
        activity.addOnNewIntentListener(onLink)
        onDispose { activity.removeOnNewIntentListener(onLink) }
    }
    // Remembered per controller, so the app state and the top-level navigation share the
    // controller the screens navigate with.
    val appState = remember(navController) { TimelessAppState(navController) }
    // This state has no key, so it survives a change of controller, unlike the app state above.
    val navHostState = remember { MainNavHostState() }
    val topLevelNavigation = remember(navController) { TopLevelNavigation(navController) }
    navController.currentBackStackEntryAsState()
    // Each collectAsState starts from the flow's current value and recomposes TTApp when that
    // value changes. The values are read through .value further down.
    val screenUiState = viewModel.mainScreenUiState.collectAsState()
    val playerUiState = viewModel._playerVisibilityUiState.collectAsState()
    val messageDialog = viewModel.errorMessageDialog.collectAsState()
    val scope = rememberCoroutineScope()
    // The same sheet state goes to analytics, the sheet, its hide lambda and the top bar, so all
    // of them see one sheet.
    val languageSheetState = rememberModalBottomSheetState()
    // The language sheet is in the composition only while this flag is true.
    val showLanguageModal = remember { mutableStateOf(false) }
    // With the pinned behavior the top bar stays in place while the content scrolls under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Runs again whenever the window size class changes, so the view model holds the current one.
    LaunchedEffect(windowSizeClass) { setWindowSizeClass(viewModel, windowSizeClass) }
    // Whether an update is offered (remote config, then Play)
    LaunchedEffect(viewModel) { TTAppLambda12(26, FirebaseRemoteConfig.getInstance(), viewModel)(null) }
    // Called as a plain composable: its listener and collectors are tied to this composition and
    // end with it.
    setupAnalytics(navController, languageSheetState, viewModel._playerVisibilityUiState, currentComposer, 0)
    val action = screenUiState.value.uiAction
    // The action is the effect's key, so the effect runs once per distinct action, and a null
    // action does nothing. For example, OpenAccount calls closeAuth and then switches to the
    // ACCOUNT tab, while any other action calls navigateToMyAccount.
    LaunchedEffect(action) {
        if (action != null) {
            if (action == UiAction.OpenAccount) { navController.closeAuth(); topLevelNavigation.navigateTo(TopLevelDestination.ACCOUNT) }
            else navController.navigateToMyAccount()
            // The action is reported only after navigating, so the view model does not clear it
            // before it has been acted on.
            viewModel.onActionProcessed(action)
        }
    }
    // The bottom bar is drawn only when the screen state asks for it. The content receives the
    // scaffold padding, so screens and player sit between the bars.
    Scaffold(
        topBar = { TTAppKtTTApp4(navHostState, appState, scrollBehavior, screenUiState, showLanguageModal, scope, languageSheetState, 0)(currentComposer, 0) },
        bottomBar = {
            if (screenUiState.value.shouldShowBottomBar) {
                // Falls back to HOME when no top-level destination is current, so the bar always
                // highlights one tab.
                HomeBottomBar(Modifier, topLevelNavigation::navigateTo, topLevelNavigation.currentTopLevelDestinationVal ?: TopLevelDestination.HOME)
            }
        },
        snackbarHost = TTAppSnackbarHostLambda(snackbarHostState),
    ) { padding ->
        val progress = remember { mutableStateOf({ 0f }) }
        // progress holds a lambda rather than a float, and each collapse callback replaces it with
        // one that returns the new value, for example 0.4f. The fullscreen callback updates the
        // player flow through copy, so every other field of the state is kept.
        val player = TTAppPlayerContent(playerUiState, windowSizeClass, { p: Float -> progress.value = { p } },
            LivestreamCallback(0, viewModel, MainScreenViewModel::class.java, "onPlayerBackPressed", "onPlayerBackPressed()V", 0, 5),
            TTAppLambda3(viewModel, 0),
            TTAppFunctionReference(1, viewModel, MainScreenViewModel::class.java, "onPlayStateChanged", "onPlayStateChanged(Lcom/app/tortanex/ui/player/PlayPause;)V", 0, 22),
            TTAppFunctionReference(1, viewModel, MainScreenViewModel::class.java, "onCastStateChanged", "onCastStateChanged-gWzUgRk(I)V", 0, 21),
            { full: Boolean -> viewModel._playerVisibilityUiState.update { it.copy(isFullscreen = full) } },
            screenUiState)
        // The screen content lambda is remembered under a fixed key, so its identity stays the
        // same across recompositions of the scaffold content.
        `TTAppKt$TTApp$9`(`TTAppKt$TTApp$6`(windowSizeClass, topLevelNavigation, screenUiState, 0), player, { _: Composer, _: Int -> },
            rememberComposableLambda(-1093428513, `TTAppKt$TTApp$9`(appState, viewModel, windowSizeClass, navHostState, 0), currentComposer), 2)
            .invoke(padding, currentComposer, 0)
    }
    // A dismiss request from the sheet, such as a swipe or a tap on the scrim, runs the same hide
    // lambda that was built from the scope, the sheet state and the flag.
    if (showLanguageModal.value) {
        // The cast only matches the lambda's parameter type. The same state object is passed, so a
        // write through it still toggles the sheet.
        @Suppress("UNCHECKED_CAST") val hide = TTAppLambda6(scope, languageSheetState, showLanguageModal as MutableState<Any?>, 0)
        ModalBottomSheet({ hide() }, sheetState = languageSheetState) {
            LanguageSheetContent(scope, languageSheetState, showLanguageModal, false)(PaddingValues())
        }
    }
    // Only the Alert variant of MessageDialog shows a dialog. Any other variant, or null, shows
    // nothing.
    val alert = messageDialog.value as? MessageDialog.Alert
    if (alert != null) {
        // A tap outside the dialog goes to the view model through selector 1. The negative button
        // uses the alert's own handler when it has one and selector 2 otherwise. With no negative
        // text there is no dismiss button at all, and the confirm label falls back to the OK
        // string.
        AlertDialog(
            onDismissRequest = TTAppLambda3(viewModel, 1),
            confirmButton = { TextButton(alert.onPositiveButtonClick) { Text(alert.positiveButtonText ?: stringResource(R.string.ok)) } },
            dismissButton = alert.negativeButtonText?.let { text -> { TextButton(alert.onNegativeButtonClick ?: TTAppLambda3(viewModel, 2)) { Text(text) } } },
            title = { Text(alert.title) },
            text = { Text(alert.message) },
        )
    }
}

/** The top bar: the screen title, back while there is somewhere to go back to, the screen's actions and the language button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopBar(title: String?, showLanguageButton: Boolean, onLanguageClick: () -> Unit, showBackNavigation: Boolean, onBack: () -> Unit,
    actionButtons: SnapshotStateList<@Composable () -> Unit>, modifier: Modifier?, scrollBehavior: TopAppBarScrollBehavior) {
    // The screen's action composables are drawn in list order, with the language button always
    // last. A null title shows as empty text.
    TopAppBar(
        title = { Text(title.orEmpty()) },
        modifier = modifier ?: Modifier,
        navigationIcon = { if (showBackNavigation) IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.close)) } },
        actions = {
            actionButtons.forEach { it() }
            if (showLanguageButton) IconButton(onLanguageClick) { Icon(Icons.Filled.Language, stringResource(R.string.language_picker_title)) }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** Reports screens, the player panel and the language panel to analytics. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun setupAnalytics(navController: NavHostController, languageSheetState: SheetState, playerPanelState: StateFlow<PlayerVisibilityUiState>, composer: Composer? = null, changed: Int = 0) {
    // Analytics is injected through Koin, so a Koin context must exist above this composable.
    val analytics = koinInject<Analytics>()
    // A change of controller or analytics disposes the old registration and runs selector 22
    // again, which adds a new destination listener and returns the disposable that removes it.
    DisposableEffect(navController, analytics) { TTAppLambda12(22, navController, analytics)(this) as DisposableEffectResult }
    // Each collector runs in its own effect and is cancelled and restarted when its state object
    // or analytics changes.
    LaunchedEffect(playerPanelState, analytics) { collectPlayerPanelAnalytics(playerPanelState, analytics) }
    LaunchedEffect(languageSheetState, analytics) { collectLanguagePanelAnalytics(languageSheetState, analytics) }
}

/** Hides the sheet, then takes it out of the composition. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun mySubscriptionDismiss(sheetState: SheetState, showSheet: MutableState<Any?>) {
    // hide suspends until the sheet has animated away, so the flag flips only afterwards. Clearing
    // the flag first would remove the sheet in the middle of its animation. If the coroutine is
    // cancelled during hide, the flag stays true.
    sheetState.hide()
    showSheet.value = false
}

/** The player over the screens while something plays: [TTAppPlayerOverlayContent] for the current product action. */
@Composable
fun PlayerOverlay(playerState: PlayerVisibilityUiState, windowSizeClass: WindowSizeClass, padding: PaddingValues, screenUiState: MainScreenUiState,
    onCollapseProgress: (Float) -> Any?, onBackPressed: () -> Any?, onClose: () -> Any?, onPlayStateChanged: (PlayPause) -> Any?,
    onCastPlaybackChanged: (CastState) -> Any?, onFullscreenChange: (Boolean) -> Any?, modifier: Modifier?, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // With no product action nothing is drawn, and the early return keeps the overlay out of the
    // composition.
    val action = playerState.productAction ?: return
    // A null modifier becomes the empty Modifier.
    TTAppPlayerOverlayContent(playerState, onBackPressed, windowSizeClass, modifier ?: Modifier, padding, screenUiState, onClose, action,
        onCollapseProgress, onPlayStateChanged, onCastPlaybackChanged, onFullscreenChange)(currentComposer, 0)
}
