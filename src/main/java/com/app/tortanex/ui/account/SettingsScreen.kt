/*
 * Hosts the account tab's inner screens. SettingsRoute collects notification preferences and
 * support URLs from SettingsViewModel and the language state from LanguagesViewModel, passes them
 * to SettingsScreen, opens the chosen help link through the URI handler, and uses a boolean flag
 * to show the language picker in a bottom sheet. HelpAndSupportRoute lists four support links from
 * the same URL data. FavoritesRoute and MyHistoryRoute page their lists from AccountViewModel and
 * use FavoritesItemKeyLambda for item keys. openGooglePlayReviewSheet and shareApp wrap the in-app
 * review and sharing.
 */
package com.app.tortanex.ui.account

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.app.tortanex.R
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Product
import com.app.tortanex.data.TermsOfServiceData
import com.app.tortanex.ui.language.LanguagesScreen
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import com.app.tortanex.ui.product.ProductsGridWithPullToRefresh
import com.app.tortanex.util.ByteStreamsKt
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.androidx.compose.koinViewModel

// Settings, help and support, favorites and history: the account tab's inner screens. The trailing
// composer, changed and defaults parameters let the compiled-form callers reach the same functions.

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SettingsRoute(onBackPressed: () -> Unit, viewModel: SettingsViewModel = koinViewModel(),
    languagesViewModel: LanguagesViewModel = koinViewModel()) {
    // Each by-delegated collectAsState recomposes the route when its flow emits.
    val preferences by viewModel.notificationsPreferences.collectAsState()
    val terms by viewModel.supportUrls.collectAsState()
    val languages by languagesViewModel.uiState.collectAsState()
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val languageSheetState = rememberModalBottomSheetState()
    // Held with remember, not rememberSaveable, so an open sheet is closed again after the
    // activity is recreated.
    var showLanguageSheet by remember { mutableStateOf(false) }
    // System back presses go to onBackPressed while this screen is composed.
    BackHandler(onBack = onBackPressed)
    // The language is known only when the state is Success with LanguagesViewModel.UiState data; a
    // loading or error state leaves it null, which also hides the promo rows.
    val language = ((languages as? com.app.tortanex.ui.home.UiState.Success<*>)?.data as? LanguagesViewModel.UiState)?.selectedLanguage
    // The notifications state is rebuilt from the latest preferences on each recomposition. Each
    // help link type maps to its URL from the support data.
    SettingsScreen(NotificationsUIState(preferences, null), language, { showLanguageSheet = true }, { link: HelpLinkType ->
        uriHandler.openUri(when (link) {
            HelpLinkType.ABOUT -> terms.about
            HelpLinkType.TERMS_AND_CONDITIONS -> terms.terms
            HelpLinkType.PRIVACY_POLICY -> terms.privacy
        }.toString())
    })
    // On a dismiss request or on cancel, a coroutine first hides the sheet and only then clears
    // the flag. invokeOnCompletion runs even if the coroutine is cancelled, so the flag always
    // ends false.
    if (showLanguageSheet) {
        ModalBottomSheet({ scope.launch { HideLanguageSheetSecond(languageSheetState) }.invokeOnCompletion { showLanguageSheet = false } }, sheetState = languageSheetState) {
            LanguagesScreen(onCancel = { scope.launch { hideLanguageSheet(languageSheetState) }.invokeOnCompletion { showLanguageSheet = false } })
        }
    }
}

/** Notifications and language, the review and share rows, the legal links and the build card. */
@Composable
fun SettingsScreen(notificationsUIState: NotificationsUIState?, selectedLanguage: Language?, onLanguageClick: () -> Unit, onHelpLinkClick: (HelpLinkType) -> Unit,
    modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    // The caller's modifier comes first, then scrolling, then 8dp of vertical padding inside the
    // scrolled content.
    Column(modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
        val enabled = notificationsUIState != null
        // The switch is on only when the permission is granted and the preference is enabled. With
        // the permission missing but the preference true it shows off, and a tap asks for true.
        val checked = notificationsUIState != null && notificationsUIState.grantedPermission && notificationsUIState.preferences._notificationsEnabled
        ListItem(
            headlineContent = `ComposableSingletons$SettingsScreenKt`.lambda_4,
            modifier = Modifier.clickable(enabled = enabled) { notificationsUIState?.setNotificationsEnabled(!checked) },
            trailingContent = { UiSettingsSwitch(checked, enabled) },
        )
        ListItem(
            headlineContent = `ComposableSingletons$SettingsScreenKt`.lambda_5,
            modifier = Modifier.clickable(onClick = onLanguageClick),
            trailingContent = { UiLanguageContent(selectedLanguage) },
        )
        // The review and share rows need a language, since the share link carries its locale.
        selectedLanguage?.let { AppPromo(it) }
        // Three rows built in a fixed order, each passing its own link type to onHelpLinkClick.
        for ((label, link) in listOf(R.string.settings_about to HelpLinkType.ABOUT, R.string.settings_terms_conditions to HelpLinkType.TERMS_AND_CONDITIONS,
                R.string.settings_privacy_policy to HelpLinkType.PRIVACY_POLICY)) {
            ListItem(
                headlineContent = { Text(stringResource(label)) },
                modifier = Modifier.clickable { onHelpLinkClick(link) },
                trailingContent = `ComposableSingletons$SettingsScreenKt`.lambda_11,
            )
        }
        // The build card's content is a shared precreated lambda.
        ElevatedCard(Modifier.padding(16.dp), content = `ComposableSingletons$SettingsScreenKt`.lambda_3)
    }
}

/** The review and share rows for [language]. */
@Composable
fun AppPromo(language: Language, composer: Composer? = null, changed: Int = 0) {
    Column { AppPromoContent(language) }
}

/** Opens Play's in-app review; false when it could not be shown. */
internal suspend fun openGooglePlayReviewSheet(reviewManager: ReviewManager, activity: ComponentActivity): Boolean = try {
    val reviewInfo = reviewManager.requestReviewFlow().await()
    // The result is true once the launch flow completes, which only means the flow finished, not
    // that the user left a review.
    reviewInfo != null && run { reviewManager.launchReviewFlow(activity, reviewInfo).await(); true }
} catch (e: Exception) {
    // Any exception from either await ends in false, including the CancellationException of a
    // cancelled caller.
    false
}

/** Shares the app's store page, in [language]. */
internal fun shareApp(activity: ComponentActivity, language: Language) {
    // The store link gets the package name and the language's locale, so a locale of fr ends the
    // link with &hl=fr.
    val text = "https://play.google.com/store/apps/details?id=${activity.packageName}&hl=${language.locale.locale}"
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // createChooser always shows the picker titled with share_app, even when one share target is
    // the default.
    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app)))
}

@Composable
fun HelpAndSupportRoute(onBackPressed: () -> Unit, viewModel: SettingsViewModel = koinViewModel()) {
    val terms by viewModel.supportUrls.collectAsState()
    val uriHandler = LocalUriHandler.current
    BackHandler(onBack = onBackPressed)
    // Only the URI is used to open the link; the title id is ignored.
    HelpAndSupportScreen(terms) { _, uri -> uriHandler.openUri(uri.toString()) }
}

@Composable
fun HelpAndSupportScreen(data: TermsOfServiceData, openUrl: (Int, Uri) -> Unit) {
    // The four links appear in this fixed order: support, FAQ, customer care, feedback.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        HelpAndSupportListItem(R.string.help_and_support_support_title, data.support, openUrl)
        HelpAndSupportListItem(R.string.help_and_support_faq, data.faq, openUrl)
        HelpAndSupportListItem(R.string.help_and_support_customer_care, data.contactUs, openUrl)
        HelpAndSupportListItem(R.string.help_and_support_feedback, data.feedback, openUrl)
    }
}

/** A help link: [title], opened with [openWebAccessWay] at [uri]. */
@Composable
fun HelpAndSupportListItem(title: Int, uri: Uri, openWebAccessWay: (Int, Uri) -> Unit, composer: Composer? = null, changed: Int = 0) {
    // The click passes the row's title id and its URI to the callback.
    ListItem(
        headlineContent = { Text(stringResource(title)) },
        modifier = Modifier.clickable { openWebAccessWay(title, uri) },
        trailingContent = `ComposableSingletons$HelpAndSupportScreenKt`.lambda_1,
    )
}

/** The signed-in user's favorites in a grid; nobody signed in sees [NoFavoritesScreen]. */
@Composable
fun FavoritesRoute(nestedEntry: BackStackEntryProvider?, onProductClick: (Product) -> Unit, modifier: Modifier? = null, viewModel: AccountViewModel? = null,
    composer: Composer? = null, changed: Int = 0) {
    val model = viewModel ?: koinViewModel<AccountViewModel>()
    val uiState by model.uiState.collectAsState()
    val items = model.favoritesUiState.collectAsLazyPagingItems()
    // The empty message shows only when the state has loaded and nobody is signed in; while the
    // state is still null the grid is shown.
    if (uiState != null && uiState?.accountInfo == null) NoFavoritesScreen(modifier)
    else ProductsGridWithPullToRefresh(items, onProductClick, modifier ?: Modifier, currentComposer, 0, 0)
}

@Composable
fun NoFavoritesScreen(modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0) {
    // A given modifier replaces the full-size default entirely rather than adding to it.
    Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.error_no_user_favorites)) }
}

/** What the user watched, latest first; a row opens its product with [onProductClick]. */
@Composable
fun MyHistoryRoute(entryProvider: BackStackEntryProvider?, onProductClick: (ContinueWatchingProduct) -> Unit, modifier: Modifier? = null,
    viewModel: AccountViewModel? = null, composer: Composer? = null, changed: Int = 0) {
    val model = viewModel ?: koinViewModel<AccountViewModel>()
    val items = model.continueWatchingUiState.collectAsLazyPagingItems()
    LazyColumn(modifier ?: Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items still loading come back as null and draw nothing; loaded ones open their product
        // on click.
        items(items.itemCount, FavoritesItemKeyLambda(items, 0)) { index ->
            items[index]?.let { ByteStreamsKt.ContinueWatchingProductItem(it, Modifier.clickable { onProductClick(it) }) }
        }
    }
}

/** The key of a paged list's item at an index: its product id once loaded, else the index ([kind] tells the lists apart). */
class FavoritesItemKeyLambda(private val items: LazyPagingItems<*>, private val kind: Int) : (Int) -> Any {
    /**
     * peek reads without triggering a page load. Loaded items are keyed by product id so rows keep
     * their state when pages reload, and unloaded positions fall back to their index.
     */
    override fun invoke(index: Int): Any = when (val item = items.peek(index)) {
        is Product -> item.id
        is ContinueWatchingProduct -> item.product.id
        else -> index
    }
}

/** The settings screen's composable lambdas that R8 split into classes: the notifications switch and the language row's value. */
class `SettingsScreenKt$UiSettings$1$2`(private val checked: Boolean, private val enabled: Boolean) : (Composer, Int) -> Unit {
    /**
     * Forwards to UiSettingsSwitch with the captured checked and enabled values.
     */
    override fun invoke(composer: Composer, changed: Int) = UiSettingsSwitch(checked, enabled)
}

class `SettingsScreenKt$UiSettings$1$3`(private val language: Language?, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Forwards to UiLanguageContent with the captured language, which may be null.
     */
    override fun invoke(composer: Composer, changed: Int) = UiLanguageContent(language)
}
