/*
 * Builds the home screen's topic-of-the-week row. weeklyTopicsSection adds a card placeholder
 * while loading, the row once loaded, or the shared section error. WeeklyTopics shows a header
 * with an action, then a horizontal row of products. Each product is an image over its title, and
 * both sit in one clickable column.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.home.LoadingMediumCardSection
import com.app.tortanex.ui.home.SectionHeader
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.horizontalRowPadding

/** Adds the topic of the week: its products as image cards with their titles. */
internal fun LazyListScope.weeklyTopicsSection(
    uiState: UiState,
    onWeeklyTopicsClick: (Product) -> Unit,
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
) {
    // Only the loaded case is keyed "weekly_topics", so the placeholder and the row are separate
    // items.
    when (uiState) {
        UiState.Loading -> item { LoadingMediumCardSection(Modifier.animateItem()) }
        is UiState.Success<*> -> item("weekly_topics") {
            // Null data becomes an empty list, so the header still shows with no cards under it.
            @Suppress("UNCHECKED_CAST")
            WeeklyTopics(uiState.data as List<Product>? ?: emptyList(), onWeeklyTopicsClick, onAction, modifier.animateItem())
        }
        is UiState.Error -> sectionError(uiState, modifier)
    }
}

@Composable
internal fun WeeklyTopics(topics: List<Product>, onClick: (Product) -> Unit, onAction: () -> Unit, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(R.string.topic_of_the_week), `ComposableSingletons$WeeklyTopicsKt`.lambda_1, onAction)
        LazyRow(contentPadding = PaddingValues(horizontal = horizontalRowPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // mediaId keys the cards, so it must be unique among the topics. Stable keys let the
            // row keep each card's state when the list changes.
            items(topics.size, key = { topics[it].mediaId }) {
                val topic = topics[it]
                // The whole column is clickable, so tapping the image or the title opens the same
                // product.
                Column(Modifier.clickable { onClick(topic) }) {
                    WeeklyTopicImage(topic)(currentComposer, 0)
                    WeeklyTopicTitle(topic)(currentComposer, 0)
                }
            }
        }
    }
}
