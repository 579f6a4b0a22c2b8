// The search tab: the route, the screen before a search (history, popular tags), the result list and the tag screen.
package com.app.tortanex.ui.search

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.app.tortanex.R
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.EmailStep
import com.app.tortanex.ui.auth.ui.EmailVerification
import com.app.tortanex.ui.auth.ui.EnterEmailAuthScreen
import com.app.tortanex.ui.auth.ui.EnterPhoneAuthRoute
import com.app.tortanex.ui.auth.ui.EnterSmsCodeRoute
import com.app.tortanex.ui.auth.ui.PhoneAuthScreen
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.common.ProductPlaceholderListItem
import com.app.tortanex.ui.discover.ITEM_WIDTH
import com.app.tortanex.ui.discover.LoadingListScreen
import com.app.tortanex.ui.navigation.ProductInfo
import com.app.tortanex.ui.product.ProductsGridWithPullToRefresh
import com.app.tortanex.ui.theme.material3.supportLink
import com.app.tortanex.util.ByteStreamsKt.Companion.ProductItem
import com.tortanex.core.domain.usecase.GetSearchTagsProductsUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Keeps the field's text and active flag across recreation and passes each query or tag change on
 * to the view model.
 */
@Composable
fun SearchRoute(modifier: Modifier = Modifier, viewModel: SearchViewModel = koinViewModel(), onProductClick: (Product) -> Unit) {
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isSearchActive = rememberSaveable { mutableStateOf(false) }
    // Seeded from the view model's query only when first created or restored. Later query changes
    // do not overwrite it, and a null query starts it empty.
    val text = rememberSaveable { mutableStateOf(uiState.query ?: "") }
    // Readers recompose only when the text turns empty or non-empty, not on every keystroke.
    val showClearButton = remember { derivedStateOf { text.value.isNotEmpty() } }
    Box(modifier) {
        // SearchScreenContent returns a composable function, which is called at once. A query
        // change sets query before onSearchQueryChanged runs. A null tag clears tag without
        // calling onSearchTagChanged. Clearing empties the text and nulls both query and tag
        // without calling either handler.
        SearchScreenContent(
            uiState, isSearchActive, text,
            onSearchQueryChanged = { viewModel.query.value = it; viewModel.onSearchQueryChanged(it) },
            onSearchTagChanged = { viewModel.tag.value = it; if (it != null) viewModel.onSearchTagChanged(it) },
            onSearchClear = { text.value = ""; viewModel.query.value = null; viewModel.tag.value = null },
            onProductClick = onProductClick,
            showClearButton = showClearButton,
        )()
    }
}

/** The paged results of an available search. */
@Suppress("UNCHECKED_CAST")
val SearchResultUiState.Available.searchResult: LazyPagingItems<Product>
    /**
     * Each place that reads this property during composition collects the flow into its own
     * remembered LazyPagingItems.
     */
    @Composable get() = (_searchResult as Flow<PagingData<Product>>).collectAsLazyPagingItems()

/** Before a search: the history, then the popular tags. */
@Composable
fun DefaultSearchScreen(onQueryClick: (String) -> Unit, onTagClick: (SearchItem.Tag) -> Unit, history: List<String>, tags: List<SearchItem.Tag>) =
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 16.dp, top = 72.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each section is left out when its list is empty, so with both lists empty only the
        // padded, scrollable column remains.
        if (history.isNotEmpty()) SearchHistory(history, onQueryClick)
        if (tags.isNotEmpty()) PopularTags(tags, onTagClick)
    }

@Composable
fun SearchHistory(history: List<String>, onQueryClick: (String) -> Unit) = Column {
    Text(stringResource(R.string.search_search_history_title), style = MaterialTheme.typography.titleMedium)
    // Rows keep the history's order, and a tap hands that exact query back.
    history.forEach { query ->
        ListItem(headlineContent = { Text(query) }, modifier = Modifier.clickable { onQueryClick(query) },
            leadingContent = { Icon(Icons.Filled.History, null) })
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PopularTags(tags: List<SearchItem.Tag>, onTagClick: (SearchItem.Tag) -> Unit) = FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    // One chip per tag in the given order, wrapping onto new lines as the row fills; a tap returns
    // the tag itself.
    tags.forEach { tag ->
        AssistChip(onClick = { onTagClick(tag) }, label = { Text(tag.name, color = MaterialTheme.colorScheme.supportLink) })
    }
}

/** History queries and tags in one list. */
@Composable
fun SearchItemsList(items: List<SearchItem>, onItemClick: (SearchItem) -> Unit) = Column {
    items.forEach { item ->
        val label = when (item) { is SearchItem.Query -> item.query; is SearchItem.Tag -> item.name }
        ListItem(headlineContent = { Text(label) }, modifier = Modifier.clickable { onItemClick(item) })
    }
}

/**
 * The loading list, pushed 56 dp down from the top.
 */
@Composable
fun SearchPlaceholderList() = LoadingListScreen(Modifier.padding(top = 56.dp))

/**
 * The query sits in curly quotes; an empty query shows an empty pair.
 */
@Composable
fun EmptySearchResultBody(query: String, modifier: Modifier = Modifier) =
    Text("No results for \u201c$query\u201d", modifier, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)

/**
 * The results; [showError] adds a retry row after them (a failed next page), [showPlaceholders] keeps a slot for
 * each result not loaded yet.
 */
@Composable
fun ResultList(list: LazyPagingItems<Product>, onProductClick: (Product) -> Unit, onRetryClick: () -> Unit, showError: Boolean, showPlaceholders: Boolean) =
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(top = 72.dp, bottom = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // One slot per counted item, loaded or not. Reading list[index] also tells paging which
        // items are in view, which can start loading the next page.
        items(list.itemCount) { index ->
            val product = list[index]
            // Loaded products are capped at ITEM_WIDTH and centred by the column's alignment. An
            // unloaded slot shows a placeholder only when showPlaceholders is set, and otherwise
            // shows nothing.
            if (product != null) ProductItem(product, Modifier.widthIn(max = ITEM_WIDTH).clickable { onProductClick(product) })
            else if (showPlaceholders) ProductPlaceholderListItem(Modifier.widthIn(max = ITEM_WIDTH))
        }
        // Appended after every product under a fixed key, so it keeps its identity as items load.
        if (showError) item("error") {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                OutlinedButton(onClick = onRetryClick) { Text(stringResource(R.string.retry)) }
            }
        }
    }

/** A button that shows a spinner instead of its content while [loading]. */
@Composable
fun LoadingButton(loading: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}, content: @Composable () -> Unit) =
    Button(onClick = onClick, modifier = modifier, enabled = !loading) { if (loading) CircularProgressIndicator() else content() }

/** The search field's leading icon: back while searching (a tap ends the search), else the search icon. */
@Composable
fun AnimatedLeadingIcon(isSearchActive: Boolean, onActiveChange: (Boolean) -> Unit) =
    if (isSearchActive) IconButton(onClick = { onActiveChange(false) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.sub_back)) }
    else Icon(Icons.Filled.Search, stringResource(R.string.search_hint))

@Composable
fun PullToRefreshIndicator(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier = Modifier) =
    PullToRefreshDefaults.Indicator(state, isRefreshing, modifier)

/** The products of a tag; a product opens through [onNavigate]. */
@Composable
fun TagRoute(tag: Tag, onNavigate: (ProductInfo) -> Unit, modifier: Modifier? = null) {
    val koin = getKoin()
    // Keyed on the tag, so a new tag fetches a new use case with that tag as its parameter and
    // starts a fresh flow; the same tag reuses the flow across recompositions.
    val products = remember(tag) { koin.get<GetSearchTagsProductsUseCase>(parameters = { parametersOf(tag) }).invoke() }
    // A tapped product becomes a ProductInfo built from its media id and name, with null in the
    // middle.
    @Suppress("UNCHECKED_CAST")
    ProductsGridWithPullToRefresh((products as Flow<PagingData<Product>>).collectAsLazyPagingItems(),
        { product: Product -> onNavigate(ProductInfo(product.mediaId, null, product.name)) }, modifier ?: Modifier, currentComposer, 0, 0)
}

/** The phone sign-in step [screen]: the code form once a code was sent, else the number form. */
@Composable
fun PhoneAuthStepContent(screen: PhoneAuthScreen?, viewModel: PhoneAuthViewModel, activity: ComponentActivity) = when (screen) {
    // EnterSms and Finished both show the code form. A null screen and every other screen show the
    // number form, whose submit sends the code along with the activity.
    PhoneAuthScreen.EnterSms, PhoneAuthScreen.Finished -> EnterSmsCodeRoute(viewModel, activity, Modifier.fillMaxSize())
    else -> EnterPhoneAuthRoute(viewModel, { phone: String -> viewModel.sendSmsCode(phone, activity) }, Modifier.fillMaxSize())
}

/** The email sign-in step [step]: link verification, nothing once the flow closes, else the address form. */
@Composable
fun EmailAuthStepContent(step: EmailStep, viewModel: EmailAuthViewModel) = when (step) {
    // The verification screen shows the address held by the view model.
    EmailStep.EmailLinkVerification -> EmailVerification(viewModel.email, Modifier.fillMaxSize())
    // Nothing is composed once the flow closes; any other step shows the address form, which
    // submits through submitEmail.
    EmailStep.CloseLoginFlow -> Unit
    else -> EnterEmailAuthScreen(viewModel, viewModel::submitEmail)
}
