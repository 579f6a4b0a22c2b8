package com.app.tortanex.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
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

/**
 * Stateless body of the home screen: every value and callback comes from the caller, so this
 * function keeps no state of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HomeScreenContent(
    listState: LazyListState,
    pullToRefreshState: PullToRefreshState,
    pendingPurchasesStatus: PendingPurchasesStatus,
    onVerifyPurchaseClick: () -> Unit,
    livestream: UiState<LivestreamItemUiState>,
    windowSizeClass: WindowSizeClass,
    onLivestreamClick: (Livestream) -> Unit,
    specialOffer: UiState<List<SpecialOffer>>,
    onSpecialOfferClick: () -> Unit,
    uiState: HomeUiState,
    onProductClick: (Product) -> Unit,
    onNewsClick: (News) -> Unit,
    onLanguageClick: (Language) -> Unit,
    onShowMoreClick: (Int) -> Unit,
    onPlayClick: (ContinueWatchingItem) -> Unit,
    isRefreshing: MutableState<Boolean>
) {
    // Items render in the order they are added below, so moving a block changes its position on
    // screen; the 16dp bottom padding keeps the last section clear of the screen edge.
    LazyColumn(
        contentPadding = PaddingValues(bottom = 16.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Only the pending-purchases row gets the horizontal row padding; every other item is
        // passed a bare Modifier.
        val modifier = Modifier.padding(horizontal = horizontalRowPadding)
        // The pending-purchases row is added only while purchases are pending, so it leaves no
        // empty slot when there are none.
        if (pendingPurchasesStatus.hasPendingPurchases) {
            item {
                PendingPurchasesItem(
                    status = pendingPurchasesStatus,
                    onVerifyPurchaseClick = onVerifyPurchaseClick,
                    modifier = modifier
                )
            }
        }

        // Loading and Error add no items, so the livestream area simply doesn't appear until data
        // arrives.
        when (livestream) {
            UiState.Loading -> {

            }

            is UiState.Success<LivestreamItemUiState> -> {
                val data = livestream.data
                val livestreams = data.livestream

                // Keys come from each livestream's id, so the ids must be unique within the list
                // or LazyColumn will throw.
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

        logd("Bundle", "specialOfferSection: $specialOffer")

        // Only a successful result with at least one offer shows a row, and only the first offer
        // is used; an empty list adds nothing.
        when(specialOffer) {
            is UiState.Success<List<SpecialOffer>> -> {
                specialOffer.data.firstOrNull()?.let { offer ->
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
        featuredSection(
            uiState = uiState.featured,
            onFeaturedClick = onProductClick,
            modifier = Modifier,
            onAction = featuredAction
        )

        // Index 1 tells the caller that "Show more" came from the latest section.
        val latestAction = { onShowMoreClick(1) }
        latestSection(
            uiState = uiState.latest,
            onProductClick = onProductClick,
            modifier = Modifier,
            windowSizeClass = windowSizeClass,
            onAction = latestAction
        )

        newsSection(
            uiState = uiState.news,
            modifier = Modifier,
            onNewsClick = onNewsClick
        )

        // Index 2 tells the caller that "Show more" came from the weekly topics section.
        val weeklyTopicsAction = { onShowMoreClick(2) }
        weeklyTopicsSection(
            uiState = uiState.weeklyTopics,
            onWeeklyTopicsClick = onProductClick,
            modifier = Modifier,
            onAction = weeklyTopicsAction
        )

        // Index 3 tells the caller that "Show more" came from the continue-watching section.
        val continueWatchingAction = { onShowMoreClick(3) }
        // A click with play = true starts playback of the item; otherwise it opens the item's
        // product.
        val playAction: (ContinueWatchingItem, Boolean) -> Unit = { item, play ->
            if (play) onPlayClick(item) else onProductClick(item.product)
        }
        continueWatchingSection(
            uiState = uiState.continueWatching,
            onItemClick = playAction,
            modifier = Modifier,
            onAction = continueWatchingAction
        )

        languagesSection(
            uiState = uiState.languages,
            modifier = Modifier,
            onLanguageClick = onLanguageClick
        )

    }

    // The indicator is placed after the list so it draws on top of it, and it reads the current
    // value of isRefreshing.
    PullToRefreshIndicator(state = pullToRefreshState, isRefreshing = isRefreshing.value)
}
