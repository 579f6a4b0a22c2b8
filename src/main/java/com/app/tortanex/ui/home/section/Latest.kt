/*
 * Builds the new releases block: latestSection turns a UiState into one list item and picks the
 * grid's row count from the window width. Latest lays the products in a horizontal grid with a
 * fixed number of rows. The grid gets an explicit height from item height, spacing and rows, so it
 * is bounded inside the vertical list. LatestItemLambda exposes the product's mediaId as a
 * property reference.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.home.LoadingMediumCardSection
import com.app.tortanex.ui.home.SectionHeader
import com.app.tortanex.ui.home.SectionTitle
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.util.ByteStreamsKt
import kotlin.jvm.internal.PropertyReference1Impl
import com.app.tortanex.ui.home.horizontalRowPadding

/** Adds the "new releases" section; on error it shows the section title and the exception. */
internal fun LazyListScope.latestSection(
  latest: UiState,
  onProductClick: (Product) -> Unit,
  modifier: Modifier = Modifier,
  windowSizeClass: WindowSizeClass,
  onAction: () -> Unit,
) {
  // At most nine products, in three rows on compact screens and two elsewhere.
  if (latest is UiState.Success<*>) item("latest") {
    Column(modifier.animateItem(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      SectionHeader(stringResource(R.string.new_releases), `ComposableSingletons$LatestKt`.lambda_1, onAction)
      // Nine products fill three columns of three rows on compact screens; with two rows they take
      // five columns, and the last column holds one item.
      val rows = if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) 3 else 2
      // Items are 92dp tall with 8dp gaps; these values feed the height calculation in Latest.
      @Suppress("UNCHECKED_CAST")
      Latest((latest.data as List<Product>? ?: emptyList()).take(9), onProductClick, 92.dp, 8.dp, rows, Modifier.padding(horizontal = horizontalRowPadding))
    }
  }
  // The Loading placeholder has no key and ignores the caller's modifier.
  if (latest is UiState.Loading) item { LoadingMediumCardSection(Modifier.animateItem()) }
  if (latest is UiState.Error) {
    item {
      Column(
        modifier = modifier.animateItem().padding(horizontal = horizontalRowPadding),
      ) {
        SectionTitle(stringResource(R.string.new_releases))
        // The exception is interpolated directly, so the text shows its toString, or "null" when
        // there is none.
        Text("${stringResource(R.string.error_placeholder)} ${latest.exception}")
      }
    }
  }
}

/** Horizontal grid of the latest products; clicking an item reports it through [onProductClick]. */
@Composable @JvmName("Latest")
internal fun Latest(
  latestProducts: List<Product>,
  onProductClick: (Product) -> Unit,
  itemHeight: Dp,
  itemSpacing: Dp,
  rows: Int,
  modifier: Modifier = Modifier,
) {
  // Total grid height: all rows plus the gaps between them.
  val gridHeight by remember(itemHeight, itemSpacing, rows) {
    // Three rows give 92*3 + 8*2 = 292dp and two rows give 192dp; remember is keyed so the height
    // is recomputed when any input changes.
    derivedStateOf { itemHeight * rows + itemSpacing * (rows - 1) }
  }
  LazyHorizontalGrid(
    rows = GridCells.Fixed(rows),
    modifier = modifier.height(gridHeight),
    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    verticalArrangement = Arrangement.spacedBy(itemSpacing),
  ) {
    // Keys are the bare mediaId, so mediaIds must be distinct in the list, because lazy grids
    // reject duplicate keys. Each item is 400dp wide and is clipped before clickable, so the
    // ripple follows the small shape.
    items(latestProducts, key = Product::mediaId) { product ->
      ByteStreamsKt.ProductItem(
        product,
        Modifier
          .width(400.dp)
          .clip(MaterialTheme.shapes.small)
          .clickable { onProductClick(product) },
      )
    }
  }
}

// Property reference to Product.mediaId, the key of the latest products.
object LatestItemLambda : PropertyReference1Impl(Product::class.java, "mediaId", "getMediaId()Ljava/lang/String;", 0) {
  /**
   * Casts the receiver to Product; a receiver of any other type throws ClassCastException.
   */
  override fun get(receiver: Any?): Any? = (receiver as Product).mediaId
}
