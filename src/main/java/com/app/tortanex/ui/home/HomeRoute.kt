/*
 * Builds the home screen from three view models: home content, livestream and the bundles' special
 * offers. HomeRoute collects their states and turns the offers from a Result into a UiState. It
 * passes everything to HomeScreen, with the click callbacks and a refresh lambda built from all
 * three models. HomeScreen owns the pull-to-refresh, list and snackbar state, runs the effects for
 * reload end, the list state and purchase messages, and wraps the content in a Scaffold. The
 * remaining composables are the pieces that content draws, from headers and shimmering
 * placeholders to the livestream, offer and unfinished-purchase items.
 */
package com.app.tortanex.ui.home

import android.icu.text.DateFormat
import android.icu.text.DateTimePatternGenerator
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.common.result.Result
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.Stage
import com.app.tortanex.ui.account.NotificationsPreferences
import com.app.tortanex.ui.bundles.BundleProductViewModel
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.app.tortanex.ui.home.section.ReminderUiState
import com.app.tortanex.ui.home.section.SpecialOfferSectionLambda
import com.app.tortanex.ui.livestream.AnimatedTransmissionIcon
import com.app.tortanex.ui.livestream.LivestreamViewModel
import com.app.tortanex.ui.livestream.rememberNotificationsUIState
import com.app.tortanex.ui.search.UnfinishedPurchaseContent
import com.app.tortanex.ui.theme.material3.shimmerBackground
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.Shimmer
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.material3.shimmer
import org.koin.androidx.compose.koinViewModel

// The home destination: the states of its three view models, refreshing them, and the screen built from them.

val horizontalRowPadding = 16.dp
    /**
     * The shared 16 dp inset of headers, loading sections and the livestream and offer items keeps
     * their edges lined up; Java callers reach it as getHorizontalRowPadding().
     */
    @JvmName("getHorizontalRowPadding") get

/** A view model given as null is taken from Koin. */
@Composable
fun HomeRoute(
    windowSizeClass: WindowSizeClass,
    homeViewModel: HomeViewModel?,
    livestreamViewModel: LivestreamViewModel?,
    bundleProductViewModel: BundleProductViewModel?,
    onProductClick: (Product) -> Unit,
    onPlayClick: (ContinueWatchingProduct) -> Unit,
    onLivestreamClick: (Livestream) -> Unit,
    onSpecialOfferClick: (SpecialOffer) -> Unit,
    onNewsClick: (Uri, String) -> Unit,
    onSectionClick: (HomeScreenSection) -> Unit,
    onLanguageClick: (Language) -> Unit,
) {
    // koinViewModel resolves each missing model for the current ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    val home = homeViewModel ?: koinViewModel<HomeViewModel>()
    val live = livestreamViewModel ?: koinViewModel<LivestreamViewModel>()
    val bundles = bundleProductViewModel ?: koinViewModel<BundleProductViewModel>()
    // collectAsState reads each flow's current value and recomposes HomeRoute when it changes.
    val uiState = home.uiState.collectAsState().value
    val livestream = live.uiState.collectAsState().value
    // The offers arrive as a Result; the screen reads UiState.
    val offers = bundles.offers.collectAsState().value
    // A Result goes through toUiState; any other value is cast, and a value that is neither throws
    // ClassCastException.
    val specialOffer = if (offers is Result) offers.toUiState() else offers as UiState
    // The refresh lambda builds HomeRouteKtExternalSyntheticLambda5 from the three view models and
    // runs it each time onRefresh is called.
    HomeScreen(
        windowSizeClass, uiState, Modifier, livestream, onLivestreamClick, specialOffer, onSpecialOfferClick,
        onProductClick, onSectionClick, onPlayClick, onNewsClick, onLanguageClick,
        { HomeRouteKtExternalSyntheticLambda5(home, live, bundles, 0)() }, home.purchasesVerificationState,
        home::onVerifyPurchasesClick,
    )
}

@Composable
fun HomeScreen(
    windowSizeClass: WindowSizeClass,
    uiState: HomeUiState,
    modifier: Modifier,
    livestream: UiState,
    onLivestreamClick: (Livestream) -> Unit,
    specialOffer: UiState,
    onSpecialOfferClick: (SpecialOffer) -> Unit,
    onProductClick: (Product) -> Unit,
    onSectionClick: (HomeScreenSection) -> Unit,
    onPlayClick: (ContinueWatchingProduct) -> Unit,
    onNewsClick: (Uri, String) -> Unit,
    onLanguageClick: (Language) -> Unit,
    onRefresh: () -> Unit,
    pendingPurchasesStatus: PendingPurchasesStatus,
    onVerifyPurchaseClick: () -> Unit,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // isRefreshing is a local MutableState handed to the content; the effect below clears it once
    // uiState.isReloading is false.
    val isRefreshing = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The indicator stays while the view model reports a reload, and goes when it ends.
    LaunchedEffect(uiState.isReloading) { if (!uiState.isReloading) isRefreshing.value = false }
    // Keyed on listState, so the scroll effect starts once and restarts only if a new list state
    // is supplied.
    LaunchedEffect(listState) { HomeRouteListScrollEffect(listState).run() }
    // A new status cancels the old collection; showSnackbar suspends until its snackbar is
    // dismissed, so messages arriving together are shown one after another.
    LaunchedEffect(pendingPurchasesStatus) {
        pendingPurchasesStatus.workTaskExecutor.messages.collect { snackbarHostState.showSnackbar(it) }
    }
    // Each section click builds HomeScreenSectionAction from onSectionClick and the section, then
    // runs it.
    val content = HomeScreenScaffoldContent(
        modifier, pullToRefreshState, isRefreshing, onRefresh, listState, pendingPurchasesStatus,
        onVerifyPurchaseClick, livestream, windowSizeClass, onLivestreamClick, specialOffer, onSpecialOfferClick,
        uiState, onProductClick, onNewsClick, onLanguageClick, { HomeScreenSectionAction(onSectionClick, it)() }, onPlayClick,
    )
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { content(it) }
}

/** A section's title with its "see all" button when [onAction] is given. */
@Composable
internal fun SectionHeader(title: String, label: ComposableLambda?, onAction: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = horizontalRowPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionTitle(title)
        // A null label draws no button, so [onAction] is only reachable when a label is given.
        if (label != null) TextButton(onClick = onAction) { label(this) }
    }
}

@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    Text(title, modifier, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
}

/** A shimmering bar standing for a line of text still loading. */
@Composable
fun LoadingBar(shimmer: Shimmer, modifier: Modifier = Modifier) {
    // The empty Text gives the placeholder a full-width 16 dp bar to cover with the given shimmer.
    Text("", modifier.fillMaxWidth().height(16.dp).placeholder(true, Color.Unspecified, MaterialTheme.shapes.small, shimmer))
}

@Composable
internal fun LoadingCardSection(cards: Int, height: Int, modifier: Modifier) {
    val shimmer = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.shimmerBackground) as Shimmer
    Column(modifier.padding(horizontal = horizontalRowPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title bar stops 200 dp short of the end, so it reads as a short heading above the
        // cards.
        LoadingBar(shimmer, Modifier.padding(end = 200.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // weight(1f) splits the row evenly after the 8 dp gaps, e.g. two cards on a 320 dp row
            // are 156 dp wide each; each bar's height is the given number in dp.
            repeat(cards) { LoadingBar(shimmer, Modifier.weight(1f).height(height.dp)) }
        }
    }
}

/**
 * Four 48 dp bars under the title bar.
 */
@Composable
fun LoadingExtraSmallCardSection(modifier: Modifier) = LoadingCardSection(4, 48, modifier)

/**
 * Two 120 dp bars under the title bar.
 */
@Composable
fun LoadingMediumCardSection(modifier: Modifier) = LoadingCardSection(2, 120, modifier)

/** The purchases left unfinished, offered through the app's UnfinishedPurchaseContent; before any try it offers them as after a failed one. */
@Composable
internal fun PendingPurchasesItem(status: PendingPurchasesStatus, onVerifyPurchaseClick: () -> Unit, modifier: Modifier) {
    // A null value is replaced by UiState.Error(null), an error that carries no exception.
    Card(modifier.fillMaxWidth()) { UnfinishedPurchaseContent(status.workDatabase.value ?: UiState.Error(null), onVerifyPurchaseClick) }
}

@Composable
internal fun LivestreamItem(
    livestream: Livestream,
    notificationsPreferences: NotificationsPreferences?,
    livestreamReminderPreferences: NotificationsPreferences?,
    modifier: Modifier,
    onLivestreamClick: (Livestream) -> Unit,
    windowSizeClass: WindowSizeClass,
) {
    // The whole column is clickable, and the padding comes after clickable, so the touch area and
    // ripple span the full width.
    Column(modifier.fillMaxWidth().clickable { onLivestreamClick(livestream) }.padding(horizontal = horizontalRowPadding)) {
        SectionTitle(stringResource(R.string.section_livestream))
        LivestreamInfo(livestream)
        // A null notifications state, like a null reminder preference, leaves the reminder row
        // out.
        val notifications = rememberNotificationsUIState(notificationsPreferences).value
        // An upcoming livestream offers its reminder; turning it on turns notifications on too (asking for the permission).
        if (livestream.livestreamStage == Stage.Pre && notifications != null && livestreamReminderPreferences != null) {
            val reminder = ReminderUiState(notifications, livestreamReminderPreferences)
            // toggleable makes the whole row the touch target and hands the opposite of reminderOn
            // to the callback.
            Row(Modifier.toggleable(reminder.reminderOn) { on ->
                if (on) notifications.setNotificationsEnabled(true)
                // Both on and off are stored as the reminder preference; switching off leaves the
                // general notification setting unchanged.
                reminder.reminderPreferences.setNotificationsPreference(on)
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.livestream_reminder), Modifier.weight(1f))
                // A null onCheckedChange makes the Switch display-only, mirroring the row's
                // toggle.
                Switch(reminder.reminderOn, null)
            }
        }
    }
}

/** The livestream's name, subtitle and date, with the on-air dot while it is live. */
@Composable
fun LivestreamInfo(livestream: Livestream, modifier: Modifier = Modifier) {
    Column(modifier) {
        // The on-air icon appears only in Stage.Live; other stages show the text lines alone.
        if (livestream.livestreamStage == Stage.Live) AnimatedTransmissionIcon()
        // A null name shows as an empty line, and a null subtitle adds no line.
        Text(livestream.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
        livestream.subtitle?.let { Text(it) }
        // The date as the livestream screen writes it, e.g. "Wednesday, Jul 31, 2024".
        Text(DateFormat.getPatternInstance(DateTimePatternGenerator.getInstance().getBestPattern("EEEE, MMMdd, yyyy")).format(livestream.livestreamDate),
            style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
internal fun SpecialOfferItem(specialOffer: SpecialOffer, modifier: Modifier, onSpecialOfferClick: (SpecialOffer) -> Unit) {
    // The offer card is SpecialOfferSectionLambda built with image, name and subtitle and invoked
    // at once; padding comes before clickable here, so taps in the 16 dp side margins do not open
    // the offer.
    SpecialOfferSectionLambda(specialOffer.image, specialOffer.name, specialOffer.subtitle,
        modifier.padding(horizontal = horizontalRowPadding).clickable { onSpecialOfferClick(specialOffer) }, 0)()
}
