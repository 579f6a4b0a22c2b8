/*
 * Builds the home screen's scrolling content. HomeScreenContent stores HomeScreen's arguments and
 * replays them when invoked as a composable function. HomeScreenScaffoldContent groups the
 * scaffold's state and callbacks, and its invoke extension wraps a Surface in pull-to-refresh.
 * Inside the Surface it lays out a lazy list with an optional pending-purchases row, livestream
 * rows, the first special offer, then the featured, latest, news, weekly topics, continue watching
 * and languages sections, with the refresh indicator drawn last. The refreshing flag is one shared
 * MutableState: a pull sets it to true, and the pull modifier and indicator read it.
 */
package com.app.tortanex.ui.home

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.ui.home.section.continueWatchingSection
import com.app.tortanex.ui.home.section.featuredSection
import com.app.tortanex.ui.home.section.languagesSection
import com.app.tortanex.ui.home.section.latestSection
import com.app.tortanex.ui.home.section.newsSection
import com.app.tortanex.ui.home.section.weeklyTopicsSection
import com.app.tortanex.ui.livestream.LivestreamItemUiState
import android.net.Uri
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.home.section.HomeScreenSection

// Recomposes HomeScreen with the captured arguments.
class HomeScreenContent(
    val windowSizeClass: WindowSizeClass,
    val uiState: HomeUiState,
    val modifier: Modifier,
    val livestream: UiState,
    val onLivestreamAction: (Livestream) -> Unit,
    val specialOffer: UiState,
    val onSpecialOfferAction: (SpecialOffer) -> Unit,
    val onNavigationAction: (Product) -> Unit,
    val onSection: (HomeScreenSection) -> Unit,
    val onItem: (ContinueWatchingProduct) -> Unit,
    val onRouteInteraction: (Uri, String) -> Unit,
    val onAuthAction: (Language) -> Unit,
    val onRouteAction: () -> Unit,
    val pendingPurchasesStatus: PendingPurchasesStatus,
    val mainContentEntries: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // HomeScreen is composed in clean form, so the masks are not passed on. Argument order
        // must match HomeScreen exactly, since every parameter is positional.
        HomeScreen(
            windowSizeClass,
            uiState,
            modifier,
            livestream,
            onLivestreamAction,
            specialOffer,
            onSpecialOfferAction,
            onNavigationAction,
            onSection,
            onItem,
            onRouteInteraction,
            onAuthAction,
            onRouteAction,
            pendingPurchasesStatus,
            mainContentEntries,
        )
    }
}

/**
 * Plain holder of everything the scaffold body needs; the invoke extension below reads these
 * values when it runs with the scaffold's inner padding.
 */
internal class HomeScreenScaffoldContent(
    val modifier: Modifier,
    val pullToRefreshState: PullToRefreshState,
    val isRefreshing: MutableState<Boolean>,
    val onRefresh: () -> Unit,
    val listState: LazyListState,
    val pendingPurchasesStatus: PendingPurchasesStatus,
    val onVerifyPurchaseClick: () -> Unit,
    val livestream: UiState,
    val windowSizeClass: WindowSizeClass,
    val onLivestreamClick: (Livestream) -> Unit,
    val specialOffer: UiState,
    val onSpecialOfferClick: (SpecialOffer) -> Unit,
    val uiState: HomeUiState,
    val onProductClick: (Product) -> Unit,
    val onNewsClick: (Uri, String) -> Unit,
    val onLanguageClick: (Language) -> Unit,
    val onShowMoreClick: (Int) -> Unit,
    val onPlayClick: (ContinueWatchingProduct) -> Unit,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal operator fun HomeScreenScaffoldContent.invoke(values: PaddingValues) {
    /**
     * This is a var because pullToRefresh is chained onto it below, so the gesture acts on the
     * full-size area that starts from the caller's modifier.
     */
    var boxModifier = modifier.fillMaxSize()

    /**
     * Keyed on both values, so the same lambda instance survives recomposition and is rebuilt only
     * when the state object or onRefresh changes.
     */
    val onRefreshAction = remember(isRefreshing, onRefresh) {
        {
            // Setting the flag before calling onRefresh makes the modifier and indicator show
            // refreshing at once, even if onRefresh returns immediately.
            isRefreshing.value = true
            onRefresh()
        }
    }

    /**
     * Reading isRefreshing.value here subscribes this composable, so the modifier is rebuilt
     * whenever the flag changes.
     */
    boxModifier = boxModifier.pullToRefresh(
        state = pullToRefreshState,
        onRefresh = onRefreshAction,
        isRefreshing = isRefreshing.value,
    )

    Surface(
        modifier = boxModifier
    ) {
        // This resolves to the private composable overload below, not the class, and its arguments
        // are positional, so their order must match that function's parameters.
        HomeScreenContent(
            listState, pullToRefreshState, pendingPurchasesStatus, onVerifyPurchaseClick, livestream, windowSizeClass, onLivestreamClick, specialOffer, onSpecialOfferClick, uiState, onProductClick, onNewsClick, onLanguageClick, onShowMoreClick, onPlayClick, isRefreshing,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HomeScreenContent(
    listState: LazyListState,
    pullToRefreshState: PullToRefreshState,
    pendingPurchasesStatus: PendingPurchasesStatus,
    onVerifyPurchaseClick: () -> Unit,
    livestream: UiState,
    windowSizeClass: WindowSizeClass,
    onLivestreamClick: (Livestream) -> Unit,
    specialOffer: UiState,
    onSpecialOfferClick: (SpecialOffer) -> Unit,
    uiState: HomeUiState,
    onProductClick: (Product) -> Unit,
    onNewsClick: (Uri, String) -> Unit,
    onLanguageClick: (Language) -> Unit,
    onShowMoreClick: (Int) -> Unit,
    onPlayClick: (ContinueWatchingProduct) -> Unit,
    isRefreshing: MutableState<Boolean>
) {
    // Rows appear in the order this block emits them, each spaced 16dp apart, with 16dp of padding
    // after the last one.
    LazyColumn(
        contentPadding = PaddingValues(bottom = 16.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Only the pending-purchases row uses this padded modifier; every other row gets a bare
        // Modifier.
        val modifier = Modifier.padding(horizontal = horizontalRowPadding)
        // When there are no pending purchases, no item is added and the list starts with the
        // livestream rows.
        if (pendingPurchasesStatus.hasPendingPurchases) {
            item {
                PendingPurchasesItem(
                    status = pendingPurchasesStatus,
                    onVerifyPurchaseClick = onVerifyPurchaseClick,
                    modifier = modifier
                )
            }
        }

        // Loading and Error add no rows, so livestreams appear only once the state is Success.
        when (livestream) {
            UiState.Loading -> {

            }

            is UiState.Success<*> -> {
                // The Success payload must be a LivestreamItemUiState; any other type throws
                // ClassCastException while the list content is being built.
                val data = livestream.data as LivestreamItemUiState
                val livestreams = data.livestream

                // Rows are keyed by livestream id so each row keeps its state when the list
                // reorders; Compose requires these keys to be unique.
                items(
                    count = livestreams.size,
                    key = { livestreams[it].id },
                    contentType = { livestreams[it] }
                ) { index ->
                    val livestream = livestreams[index]
                    LivestreamItem(
                        livestream = livestream,
                        notificationsPreferences = data.notificationsPreferences,
                        livestreamReminderPreferences = data.livestreamReminderPreferences,
                        modifier = Modifier,
                        onLivestreamClick = onLivestreamClick,
                        windowSizeClass = windowSizeClass
                    )
                }
            }

            is UiState.Error -> {

            }
        }

        // This logs the whole special offer state every time the list content is rebuilt.
        logd("Bundle", "specialOfferSection: $specialOffer")

        // Only the first offer is shown, under the fixed key "special_offer". An empty list,
        // Loading or Error adds nothing, and a payload that is not a List throws
        // ClassCastException.
        when(specialOffer) {
            is UiState.Success<*> -> {
                (specialOffer.data as List<SpecialOffer>).firstOrNull()?.let { offer ->
                    item("special_offer") {
                        SpecialOfferItem(
                            specialOffer = offer,
                            modifier = Modifier,
                            onSpecialOfferClick = onSpecialOfferClick,
                        )
                    }
                }
            }
            else -> {

            }
        }

        // "Show more" of each section reports the section's index
        val featuredAction = { onShowMoreClick(0) }
        // Featured reports index 0. The numbers 0 to 3 used here match HomeScreenSectionAction: 0
        // is Featured, 1 is Latest, 2 is WeeklyTopics, and 3 falls to its else branch, giving
        // ContinuePlaying.
        featuredSection(
            featured = uiState.featured,
            onFeaturedClick = onProductClick,
            modifier = Modifier,
            onAction = featuredAction
        )

        val latestAction = { onShowMoreClick(1) }
        // Latest is the only section that receives windowSizeClass, so only its layout can adapt
        // to the window size.
        latestSection(
            latest = uiState.latest,
            onProductClick = onProductClick,
            modifier = Modifier,
            windowSizeClass = windowSizeClass,
            onAction = latestAction
        )

        // News has no show-more action; each click passes its Uri and String straight to
        // onNewsClick.
        newsSection(
            uiState = uiState.news,
            modifier = Modifier,
            onNewsClick = onNewsClick
        )

        val weeklyTopicsAction = { onShowMoreClick(2) }
        weeklyTopicsSection(
            uiState = uiState.weeklyTopics,
            onWeeklyTopicsClick = onProductClick,
            modifier = Modifier,
            onAction = weeklyTopicsAction
        )

        val continueWatchingAction = { onShowMoreClick(3) }
        // Splits one click callback in two: (item, true) calls onPlayClick(item), while (item,
        // false) calls onProductClick(item.product).
        val playAction: (ContinueWatchingProduct, Boolean) -> Unit = { item, play ->
            if (play) onPlayClick(item) else onProductClick(item.product)
        }
        continueWatchingSection(
            uiState = uiState.continueWatching,
            onItemClick = playAction,
            modifier = Modifier,
            onAction = continueWatchingAction
        )

        // Languages is the last section and, like news, has no show-more action.
        languagesSection(
            uiState = uiState.languages,
            modifier = Modifier,
            onLanguageClick = onLanguageClick
        )

    }

    // The indicator is emitted after the list inside the same Surface, so it is drawn above it; it
    // reads isRefreshing.value and recomposes when the flag flips.
    PullToRefreshDefaults.Indicator(state = pullToRefreshState, isRefreshing = isRefreshing.value)
}
