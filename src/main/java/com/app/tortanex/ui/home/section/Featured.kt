/*
 * Adds the featured block to a home list according to a UiState: Success gives a header plus a
 * horizontal row, Loading gives a placeholder card section, and Error gives the title with an
 * optional message. featuredSection picks which list items to emit, and Featured draws the row
 * itself. Each product in the row is a clipped, clickable large image, with a badge laid over it
 * when its duration is known. The three state checks are separate `is` tests, so a state that
 * matches none of them adds nothing.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.common.LargeImage
import com.app.tortanex.ui.common.MediaInfoBadge
import com.app.tortanex.ui.home.LoadingMediumCardSection
import com.app.tortanex.ui.home.SectionHeader
import com.app.tortanex.ui.home.SectionTitle
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.horizontalRowPadding

/** Adds the "featured" section; on error it shows the title and, if present, the exception message. */
internal fun LazyListScope.featuredSection(
  featured: UiState,
  onFeaturedClick: (Product) -> Unit,
  modifier: Modifier = Modifier,
  onAction: () -> Unit,
) {
  // At most ten products show here; "see all" opens the whole list.
  if (featured is UiState.Success<*>) item("featured") {
    // animateItem lets the list animate this item as it appears, moves or goes, and it is chained
    // onto the caller's modifier.
    Column(modifier.animateItem(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      // onAction is only passed on to the header; this section never calls it itself.
      SectionHeader(stringResource(R.string.featured), `ComposableSingletons$FeaturedKt`.lambda_1, onAction)
      // Success<*> carries no element type, so this cast is unchecked; null data becomes an empty
      // list, which draws a header over an empty row.
      @Suppress("UNCHECKED_CAST")
      Featured((featured.data as List<Product>? ?: emptyList()).take(10), onFeaturedClick, Modifier.padding(horizontal = horizontalRowPadding))
    }
  }
  // The placeholder item has no key and does not use the caller's modifier, unlike the success
  // item keyed "featured".
  if (featured is UiState.Loading) item { LoadingMediumCardSection(Modifier.animateItem()) }
  if (featured is UiState.Error) {
    item {
      Column(
        modifier = modifier.animateItem().padding(horizontal = horizontalRowPadding),
      ) {
        SectionTitle(stringResource(R.string.featured))
        // Copied to a local so the null check below can smart-cast it to non-null.
        val exception = featured.exception
        // With no exception, only the title is shown.
        if (exception != null) {
          // Falls back to message when localizedMessage is null; if both are null the template
          // prints "null". This Text is padded again inside the already padded Column, so its
          // indent doubles: a 16dp row padding would start the text 32dp in.
          Text(
            text = "${stringResource(R.string.error_placeholder)} ${exception.localizedMessage ?: exception.message}",
            modifier = Modifier.padding(horizontal = horizontalRowPadding),
          )
        }
      }
    }
  }
}

/** Row of featured products shown as large images with a media badge when a duration is known. */
@Composable
internal fun Featured(
  featuredProducts: List<Product>,
  onProductClick: (Product) -> Unit,
  modifier: Modifier = Modifier,
) {
  LazyRow(modifier = modifier) {
    // Keys must be unique in the row, so the position is added to the product mediaId.
    itemsIndexed(featuredProducts, key = { index, product -> "${product.mediaId}#$index" }) { _, product ->
      Box {
        // clip comes before clickable, so the click ripple stays inside the rounded shape.
        LargeImage(
          product.imageUrl,
          product.identityTitle,
          Modifier
            .clip(MaterialTheme.shapes.large)
            .clickable { onProductClick(product) },
        )
        // Held in a local so the null check smart-casts it.
        val duration = product.duration
        if (duration != null) {
          // Aligned to the bottom end of the Box, whose size follows the image, so the badge sits
          // 8dp inside the image corner.
          MediaInfoBadge(
            duration,
            product.hasAudio,
            product.hasVideo,
            Modifier
              .align(Alignment.BottomEnd)
              .padding(8.dp),
          )
        }
      }
    }
  }
}
