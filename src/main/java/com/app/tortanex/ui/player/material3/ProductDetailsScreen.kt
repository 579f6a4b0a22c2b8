/*
 * Shows the player's details pane, fading between a loading spinner and the product description as
 * the product info state changes. PlayerDetailsScreen chooses the branch from productInfoUiState,
 * and DescriptionTab adds a second check, falling back to the same spinner until both title and
 * description are present.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.TrackSelectionListener
import com.app.tortanex.ui.player.info.Description
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.product.ProductDescription

/**
 * Maximum width for the description text, passed to Description as its final argument.
 */
val TEXT_CONTENT_MAX_WIDTH = 700.dp

@Composable
fun PlayerDetailsScreen(
    modifier: Modifier = Modifier,
    onBackClick: @Composable () -> Unit,
    playerUiState: PlayerUiState,
    productInfoUiState: PlayerInfoUiState,
    trackSelectionListener: TrackSelectionListener,
) {
    Surface(
        modifier = modifier,
    ) {
        // The lambda's state, not the outer parameter, drives the branch, so the outgoing frame
        // keeps its own content while fading out.
        Crossfade(targetState = productInfoUiState, label = "") { state ->
            when (state) {
                is PlayerInfoUiState.Success -> {
                    // A Success can still carry a null title or description, in which case
                    // DescriptionTab shows a spinner instead of partial text.
                    DescriptionTab(
                        title = state.title,
                        description = state.productDescription,
                    )
                }
                PlayerInfoUiState.Loading -> {
                    // This layout matches DescriptionTab's fallback, so Loading and an incomplete
                    // Success look identical.
                    Box(
                        modifier = Modifier.fillMaxSize().padding(96.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/** Shows the description once both title and description are known, a spinner until then. */
@Composable
fun DescriptionTab(
    title: String?, description: ProductDescription?,
) {
    // Both null checks are needed so title and description smart-cast to non-null types below.
    if (description != null && title != null) {
        // The width argument follows a named argument without a name, so it must stay in its own
        // parameter position.
        Description(
            title = title,
            date = description.date,
            quote = description.quote,
            description = description.description,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top),
            TEXT_CONTENT_MAX_WIDTH,
        )
    } else {
        Box(
            modifier = Modifier.fillMaxSize().padding(96.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
