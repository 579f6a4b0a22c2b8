/*
 * Draws a subcategory's products as a paged list of clickable rows. SubcategoryRoute gets a
 * SubcategoryViewModel built for the given id, collects its state, turns the paging flow inside
 * that state into LazyPagingItems and passes them to ProductsLazyListScreen. That screen shows a
 * column of placeholders while the first page refreshes and shows the loaded rows otherwise.
 */
package com.app.tortanex.ui.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.app.tortanex.core.model.Product
import com.app.tortanex.util.ByteStreamsKt.Companion.ProductItem
import com.app.tortanex.util.ByteStreamsKt.Companion.ProductPlaceholder
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * This upper width bound is shared by product rows and placeholders, so both have the same maximum
 * width on wide screens.
 */
val ITEM_WIDTH = 600.dp

@Composable
fun LoadingListScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Fixed number of placeholders while the list loads
        repeat(6) {
            ProductPlaceholder(Modifier.widthIn(max = ITEM_WIDTH))
        }
    }
}

@Composable
fun ProductsLazyListScreen(
    products: LazyPagingItems<Product>,
    modifier: Modifier,
    onProductClick: (Product) -> Unit,
) {
    Surface(modifier = modifier.fillMaxSize()) {
        // Only the refresh state switches to placeholders. Append loads that happen while
        // scrolling keep the current list on screen.
        if (products.loadState.refresh is LoadState.Loading) {
            LoadingListScreen()
        } else {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // An entry can be null while its page is not yet loaded; such rows draw nothing.
                // Reading products[index] also signals paging which position is being shown, which
                // can trigger loading of nearby pages.
                items(count = products.itemCount) { index ->
                    products[index]?.let { product ->
                        ProductItem(
                            product = product,
                            modifier = Modifier.widthIn(max = ITEM_WIDTH).clickable { onProductClick(product) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SubcategoryRoute(
    subcategoryId: Int,
    modifier: Modifier = Modifier,
    onTitleChange: (String) -> Unit,
    onProductClick: (Product) -> Unit,
) {

    // The id is passed as a Koin parameter and becomes the view model's subcategoryId constructor
    // argument.
    val vm = koinViewModel<SubcategoryViewModel>(parameters = { parametersOf(subcategoryId) })

    val state by vm.uiState.collectAsStateWithLifecycle()

    // The paging flow is held inside the state object, so collecting it here is what drives page
    // loading for the list.
    val items = state.products.collectAsLazyPagingItems()

    ProductsLazyListScreen(
        products = items,
        modifier = modifier,
        onProductClick = onProductClick
    )
}
