/*
 * Shows one home section in full as a paged vertical list. ProductsListRoute picks the section's
 * view model and its paging flow: continue-playing items resume playback, and other products open
 * their pages. PagedList chooses between a loading placeholder, the empty screen, the error screen
 * and the items. It wires pull to refresh to the paging refresh. circularProgressRow is a separate
 * grid helper, a full-width spinner row for a grid's next page.
 */
package com.app.tortanex.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.common.NoDataScreen
import com.app.tortanex.ui.discover.ITEM_WIDTH
import com.app.tortanex.ui.discover.LoadingListScreen
import com.app.tortanex.ui.discover.rememberPagingState
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.app.tortanex.ui.home.section.HomeSectionViewModel
import com.app.tortanex.util.ByteStreamsKt
import com.app.tortanex.util.CursorUtil
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

// The whole list of one home section ("see all"), paged, with pull to refresh.

/** A null view model is taken from Koin for [section]; continue-playing items resume playback. */
@Composable
fun ProductsListRoute(
    section: HomeScreenSection,
    modifier: Modifier?,
    viewModel: HomeSectionViewModel?,
    onProductClick: (Product) -> Unit,
    onPlayClick: (Product, ContinueWatching) -> Unit,
) {
    // Keying by section.name gives each section its own view model instance in the store. Without
    // the key, every section would get back the same HomeSectionViewModel, built with whichever
    // section asked first.
    val model = viewModel ?: koinViewModel<HomeSectionViewModel>(key = section.name) { parametersOf(section) }
    if (section == HomeScreenSection.ContinuePlaying) {
        val items = model.continueWatchingList.collectAsLazyPagingItems()
        // Continue-playing items come from a different paging flow. A click passes the product
        // with its ContinueWatching info, so playback can start where it stopped.
        PagedList(items, modifier) { item: ContinueWatchingProduct, itemModifier ->
            ByteStreamsKt.ContinueWatchingProductItem(item, itemModifier.clickable { onPlayClick(item.product, item.info) })
        }
    } else ProductsListScreen(model.products.collectAsLazyPagingItems(), modifier, onProductClick)
}

@Composable
fun ProductsListScreen(items: LazyPagingItems<Product>, modifier: Modifier?, onProductClick: (Product) -> Unit) =
    PagedList(items, modifier) { product, itemModifier ->
        ByteStreamsKt.ProductItem(product, itemModifier.clickable { onProductClick(product) })
    }

/** Placeholders while the first page loads, then the empty or error screen, or the items. */
@Composable
private fun <T : Any> PagedList(items: LazyPagingItems<T>, modifier: Modifier?, item: @Composable (T, Modifier) -> Unit) {
    // Read in composition, so a change in paging state recomposes the box.
    val pagingState = rememberPagingState(items).value
    val pullState = CursorUtil.rememberPagingPullToRefreshState(items)
    Box((modifier ?: Modifier).fillMaxSize()) {
        when {
            // The placeholder shows only while the first page loads with nothing to show. A
            // refresh over items already shown keeps the list visible under the pull indicator.
            items.loadState.refresh is LoadState.Loading && items.itemCount == 0 -> LoadingListScreen()
            // The checks run in order: loading, then empty, then error. A section that is empty
            // and has also failed therefore shows the empty screen.
            pagingState.hasNoData -> NoDataScreen(Modifier.fillMaxSize())
            // Retry asks the paging source to reload what failed. The error screen is told whether
            // a host lookup failed, so it can tell the user about the connection.
            pagingState.error != null -> ErrorScreen(hasUnknownHostException(pagingState.error), items::retry, Modifier.fillMaxSize())
            else -> LazyColumn(
                Modifier.pullToRefresh(pullState.isRefreshing, pullState, !pullState.isRefreshing) { pullState.isRefreshing = true; items.refresh() },
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // items[index] is null for a placeholder not yet loaded, and that slot stays
                // empty. Reading an index also lets Paging fetch the next page as the user nears
                // the end.
                items(items.itemCount) { index -> items[index]?.let { item(it, Modifier.widthIn(max = ITEM_WIDTH).animateItem()) } }
            }
        }
        // Drawn after the when inside the same Box, so the indicator sits on top of whichever
        // screen is shown.
        PullToRefreshDefaults.Indicator(pullState, pullState.isRefreshing)
    }
}

/** A full-width row with a spinner, shown while the grid's next page loads. */
fun LazyGridScope.circularProgressRow() = item(span = { GridItemSpan(maxLineSpan) }) {
    // maxLineSpan makes the row take every column, so the spinner stays centred however many
    // columns the grid has.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
