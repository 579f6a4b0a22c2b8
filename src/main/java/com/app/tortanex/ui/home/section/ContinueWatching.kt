/*
 * Builds the home screen's continue-watching row. continueWatchingSection adds it to the home list
 * only when loaded data is non-empty. ContinueWatchingItems lays the products out side by side,
 * each with a clickable image and a clickable title. The Boolean passed to onItemClick tells the
 * two apart: true for the image, false for the title. ProductImageWithProgress draws a product
 * image with its watched progress along the bottom.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.ui.common.SmallImage
import com.app.tortanex.ui.home.SectionHeader
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.horizontalRowPadding

/** Adds the products the user has started; nothing while loading or when there are none. */
internal fun LazyListScope.continueWatchingSection(
    uiState: UiState,
    onItemClick: (ContinueWatchingProduct, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
) {
    // Loading, Error and a null data all leave items null. Unlike the other sections, this row
    // then adds nothing at all: no placeholder and no error.
    @Suppress("UNCHECKED_CAST")
    val items = (uiState as? UiState.Success<*>)?.data as List<ContinueWatchingProduct>?
    if (!items.isNullOrEmpty()) item("continue_watching") {
        Column(modifier.animateItem(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The header's action goes to onAction, while the items use onItemClick.
            SectionHeader(stringResource(R.string.continue_playing), `ComposableSingletons$ContinueWatchingKt`.lambda_1, onAction)
            ContinueWatchingItems(items, onItemClick)
        }
    }
}

/** The image plays the item, the title opens its product. */
@Composable
fun ContinueWatchingItems(items: List<ContinueWatchingProduct>, onItemClick: (ContinueWatchingProduct, Boolean) -> Unit, modifier: Modifier = Modifier) {
    LazyRow(modifier, contentPadding = PaddingValues(horizontal = horizontalRowPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // mediaId is the item key, so each must be unique within the list. LazyRow fails on
        // duplicate keys.
        items(items.size, key = { items[it].product.mediaId }) {
            val item = items[it]
            // A fixed 148 dp width keeps every card the same size. The title wraps inside it and
            // is cut after two lines.
            Column(Modifier.width(148.dp)) {
                // The image part's callback passes true, so an image tap plays the item.
                NewsListItemContent(items, { p: ContinueWatchingProduct -> onItemClick(p, true) }, 3)(this, it)
                // A title tap passes false, which opens the product rather than playing it.
                Text(item.product.name, Modifier.clickable { onItemClick(item, false) }, maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
internal fun ProductImageWithProgress(onClick: (ContinueWatchingProduct) -> Unit, product: ContinueWatchingProduct, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier. BottomStart pins the progress bar to the
    // image's lower edge.
    Box((modifier ?: Modifier).clickable { onClick(product) }, contentAlignment = Alignment.BottomStart) {
        SmallImage(product.product.imageUrl)
        // The indicator draws the stored progress as a fraction from 0 to 1. For example, 0.25
        // fills a quarter of the bar.
        LinearProgressIndicator({ product.info.progress }, Modifier.fillMaxWidth().padding(4.dp))
    }
}
