/*
 * Renders one lazy list or grid cell by casting the element at index in items to the type that
 * classId expects and passing it to a composable. Click callbacks are wrapped in NewsItemClick
 * with a matching classId, so onClick must accept the item's type, or a ClassCastException is
 * raised when the cell renders or is clicked. scope is cast only for classIds 1 and 2, which need
 * animateItem.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.data.repository.NewsItem
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.discover.ITEM_WIDTH
import com.app.tortanex.ui.discover.SimpleCountItem
import com.app.tortanex.ui.discover.topic.Topic
import com.app.tortanex.ui.discover.topic.topicColors
import com.app.tortanex.util.ByteStreamsKt

/**
 * Content of a single lazy list or grid item; [classId] selects which kind of item is shown.
 */
class NewsListItemContent(
    private val items: List<*>,
    private val onClick: Function<*>,
    private val classId: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (classId) {
            0 -> {
                val item = items[index] as NewsItem
                // The card has a fixed 320 by 80 dp size. It is clipped to the small theme shape
                // before clickable, so the ripple stays inside the rounded corners.
                NewsCard(
                    newsItem = item,
                    modifier = Modifier
                        .size(width = 320.dp, height = 80.dp)
                        .clip(MaterialTheme.shapes.small)
                        .clickable(onClick = NewsItemClick(onClick, item, 0)),
                )
            }
            1 -> {
                val info = items[index] as SubcategoryInfo
                // scope must be a LazyItemScope here. A grid scope fails this cast. animateItem
                // animates the row when it is inserted, removed or moved.
                Box(modifier = with(scope as LazyItemScope) { Modifier.animateItem() }) {
                    SimpleCountItem(
                        info.name,
                        Modifier.clickable(onClick = NewsItemClick(onClick, info, 1)),
                        info.count,
                    )
                    HorizontalDivider()
                }
            }
            2 -> {
                val info = items[index] as SubcategoryInfo
                Topic(
                    topicColors[index % topicColors.size],
                    info,
                    with(scope as LazyGridItemScope) { Modifier.animateItem() },
                    NewsItemClick(onClick, info, 2),
                )
            }
            3 -> {
                val product = items[index] as ContinueWatchingProduct
                // onClick is passed on directly, without a NewsItemClick wrapper, so it must
                // accept a ContinueWatchingProduct.
                ProductImageWithProgress(onClick as (ContinueWatchingProduct) -> Unit, product, null)
            }
            else -> {
                val product = items[index] as Product
                // remember is keyed on onClick and product, so the same click instance is reused
                // across recompositions until either one changes. NewsItemClick id 3 falls into
                // its else branch, which forwards a Product.
                val itemClick = remember(onClick, product) { NewsItemClick(onClick, product, 3) }
                ByteStreamsKt.ProductItem(
                    product,
                    Modifier
                        .clickable(onClick = itemClick)
                        .widthIn(max = ITEM_WIDTH),
                    null,
                )
            }
        }
    }
}
