/*
 * Shows the subcategory topics as an adaptive grid of colored cards, driven by the state flow of
 * TopicsViewModel. TopicsRoute collects that state and passes it to TopicsScreen, together with
 * the window width class and the view model's reload as the retry action. TopicsScreen shows one
 * of four views based on the state: an empty-data view, an error view, a grid of shimmer
 * placeholders while loading, or a grid of Topic cards on success. Placeholders and cards both
 * pick their background from topicColors by position.
 */
package com.app.tortanex.ui.discover.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.common.ImageContent
import com.app.tortanex.ui.common.NoDataScreen
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.UiState.Error
import com.app.tortanex.ui.home.UiState.Loading
import com.app.tortanex.ui.home.UiState.Success
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.shimmer
import org.koin.androidx.compose.koinViewModel

/**
 * Every caller indexes this array with position % 5, so that modulus must change if entries are
 * added or removed.
 */
val topicColors = arrayOf(
    Color(0xFFE2F5FF),
    Color(0xFFFFEBEC),
    Color(0xFFE0FFFD),
    Color(0xFFF0EBFF),
    Color(0xFFFFF7E6),
)

/**
 * The card width is capped at 300 dp, and its content color is derived from the background with
 * contentColorFor. The disabled content color uses that same color at 38% alpha.
 */
@Composable
fun Topic(color: Color, topic: SubcategoryInfo, modifier: Modifier, onClick: () -> Unit) = ElevatedCard(
    onClick = onClick,
    modifier = modifier.widthIn(max = 300.dp),
    colors = CardDefaults.cardColors(
        containerColor = color,
        contentColor = contentColorFor(color),
        disabledContainerColor = Color.Unspecified,
        disabledContentColor = contentColorFor(color).copy(
            alpha = .38f
        )
    ),
) {
    ImageContent(content = topic, imageHeight = 140.dp)
}

/**
 * Placeholder cards are a fixed 180 by 56 dp and carry no content. Each one shimmers with the
 * color it is given.
 */
@Composable
fun TopicPlaceholder(color: Color) = ElevatedCard(
    modifier = Modifier
        .size(180.dp, 56.dp)
        .placeholder(true, highlight = PlaceholderHighlight.shimmer(color)),
    shape = MaterialTheme.shapes.medium,
) {}

@Composable
fun TopicsRoute(
    windowSizeClass: WindowSizeClass,
    modifier: Modifier = Modifier,
    model: TopicsViewModel = koinViewModel(),
    onTopicClick: (SubcategoryInfo) -> Unit,
) {
    // This collection pauses whenever the lifecycle drops below STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    TopicsScreen(
        uiState = uiState,
        windowWidthSizeClass = windowSizeClass.widthSizeClass,
        modifier = modifier,
        onTopicClick = onTopicClick,
        onRetryClick = model::reload,
    )
}

@Composable
fun TopicsScreen(
    uiState: UiState,
    windowWidthSizeClass: WindowWidthSizeClass,
    modifier: Modifier,
    onTopicClick: (SubcategoryInfo) -> Unit,
    onRetryClick: () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxSize(),
    ) {
        // Sets the minimum cell width for GridCells.Adaptive. On a compact screen with 368 dp
        // usable inside the padding, two 160 dp cells plus one 16 dp gap take 336 dp, but three
        // cells would need 512 dp, so the grid shows two columns.
        val minCellWidth = when (windowWidthSizeClass) {
            WindowWidthSizeClass.Compact -> 160f
            WindowWidthSizeClass.Medium -> 190f
            else -> 210f
        }
        // An empty Success result shows NoDataScreen. The cast assumes that Success always carries
        // a List.
        if (uiState is Success<*> && (uiState.data as List<*>).isEmpty()) {
            NoDataScreen(modifier)
        } else if (uiState is Error) {
            // The error view receives the Boolean from hasUnknownHostException and the retry
            // callback.
            ErrorScreen(hasUnknownHostException(uiState.exception), onRetryClick, modifier)
        } else {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = minCellWidth.dp),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // While loading, the grid shows 500 placeholders in the same five-color cycle as
                // the real cards.
                if (uiState is Loading) {
                    items(500) {
                        TopicPlaceholder(topicColors[it % 5])
                    }
                } else if (uiState is Success<*>) {
                    // Items are keyed by id, and LazyVerticalGrid throws if two items share a key.
                    itemsIndexed(
                        items = uiState.data as List<SubcategoryInfo>,
                        key = { _, item -> item.id },
                    ) { index, item ->
                        Topic(topicColors[index % 5], item, Modifier) {
                            onTopicClick(item)
                        }
                    }
                }
            }
        }
    }
}
