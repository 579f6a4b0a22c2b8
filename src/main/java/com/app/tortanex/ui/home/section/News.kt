package com.app.tortanex.ui.home.section

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.data.repository.NewsItem
import com.app.tortanex.ui.home.SectionTitle
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.horizontalRowPadding
import com.app.tortanex.ui.main.NewsList
import com.app.tortanex.ui.theme.material3.shimmerBackground

/** Adds the news row: a placeholder while loading, the cards once loaded, the error otherwise. */
internal fun LazyListScope.newsSection(uiState: UiState, modifier: Modifier = Modifier, onNewsClick: (Uri, String) -> Unit) {
    // Only the loaded case gets the "news" key. The loading placeholder is keyless, so the two are
    // separate items to the lazy list.
    when (uiState) {
        UiState.Loading -> item(content = `ComposableSingletons$NewsKt`.lambda_1)
        is UiState.Success<*> -> item("news") {
            // Null data shows the title over an empty list rather than failing.
            @Suppress("UNCHECKED_CAST") val news = uiState.data as List<NewsItem>? ?: emptyList()
            Column(modifier.animateItem(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The title gets the same horizontal padding as the rows, so it lines up with the
                // first card.
                SectionTitle(stringResource(R.string.news), Modifier.padding(horizontal = horizontalRowPadding))
                NewsList(news, onNewsClick)
            }
        }
        is UiState.Error -> sectionError(uiState, modifier)
    }
}

/** One news headline with an arrow; the caller makes it clickable. */
@Composable
internal fun NewsCard(newsItem: NewsItem, modifier: Modifier) {
    Row(modifier.background(MaterialTheme.colorScheme.surfaceVariant).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the headline all width left after the arrow. A long title ellipsizes
        // after two lines instead of pushing the arrow out.
        Text(newsItem.title, Modifier.weight(1f), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
        // The arrow sits in a fixed 32 dp square, so every card's arrow has the same size and
        // place.
        Row(Modifier.size(32.dp)) { `ComposableSingletons$NewsKt`.lambda_2() }
    }
}

@Composable
fun NewsCardPlaceholder(modifier: Modifier) {
    // The Row has no children, so its size comes only from the caller's modifier.
    Row(modifier.background(MaterialTheme.colorScheme.shimmerBackground)) {}
}

@Composable
fun NewsSectionPlaceholder(modifier: Modifier) {
    Column(modifier.fillMaxWidth().padding(horizontal = horizontalRowPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The 200 dp end padding shortens the bar, so it reads as a title rather than a full line.
        Row(Modifier.height(24.dp).padding(end = 200.dp).background(MaterialTheme.colorScheme.shimmerBackground)) {}
        // Two cards of 320 by 80 dp stand in for the news list while it loads.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { repeat(2) { NewsCardPlaceholder(Modifier.size(320.dp, 80.dp)) } }
    }
}
