/*
 * Lays out a tablet player as two layers driven by one AnchoredDraggableState: a full-size surface
 * with the main player, and a mini player box pinned to the bottom end. A TabletPlayerState, built
 * from the box constraints, density, bottom bar offset and navigation bar inset, gives the anchor
 * offsets and both layers' offsets and alphas. Back collapses an expanded sheet, and a tap on the
 * mini player expands it.
 */
package com.app.tortanex.ui.tablet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import com.app.tortanex.ui.player.PlayerSheetState
import kotlinx.coroutines.launch

@Composable
internal fun BoxWithConstraintsScope.TabletPlayerScaffoldContent(
    onCollapseProgress: (() -> Float) -> Unit,
    draggableState: AnchoredDraggableState<PlayerSheetState>,
    density: Density,
    bottomBarOffset: Float,
    navigationBar: Int,
    mainPlayerView: @Composable (ScrollState) -> Unit,
    miniPlayerView: @Composable () -> Unit
) {
    // Keyed only on constraints, so the state is rebuilt when the box size changes; density,
    // bottomBarOffset and navigationBar are taken as they are at that moment.
    val tabletPlayerState = remember(constraints) {
        TabletPlayerState(
            constraints.maxWidth,
            constraints.maxHeight,
            density,
            bottomBarOffset,
            draggableState,
            navigationBar
        )
    }

    // Anchors are rebuilt only when one of the state's offsets changes; Expanded always sits at
    // the top, at 0 px.
    val anchors = remember(0f, tabletPlayerState.contentEndVOffset, tabletPlayerState.contentCloseVOffset) {
        DraggableAnchors {
            PlayerSheetState.Expanded at 0f
            PlayerSheetState.Collapsed at tabletPlayerState.contentEndVOffset
            PlayerSheetState.Closed at tabletPlayerState.contentCloseVOffset
        }
    }

    LaunchedEffect(Unit) {
        // Gives the caller a reader rather than a value, so progress is read whenever the caller
        // calls it instead of recomposing this function.
        onCollapseProgress { tabletPlayerState.progress.progress }
    }

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    val backEnabled = remember {
        derivedStateOf { draggableState.currentValue == PlayerSheetState.Expanded }
    }
    BackHandler(backEnabled.value) {
        scope.launch { draggableState.animateTo(PlayerSheetState.Collapsed) }
    }

    // Re-anchor when the layout changes while keeping the current sheet position
    LaunchedEffect(anchors) {
        // Read before updateAnchors so the sheet returns to the state it held under the old
        // anchors; if Collapsed moves from 800 to 600 px, a collapsed sheet lands at 600.
        val current = draggableState.currentValue
        draggableState.updateAnchors(anchors)
        draggableState.snapTo(current)
    }

    Surface(
        modifier = Modifier
            .offset { tabletPlayerState.contentOffset }
            .graphicsLayer { alpha = tabletPlayerState.contentAlpha }
            .fillMaxSize()
            .anchoredDraggable(draggableState, Orientation.Vertical)
    ) {
        mainPlayerView(scrollState)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth(0.4f)
            .align(Alignment.BottomEnd)
            .offset { tabletPlayerState.miniPlayerOffset }
            .graphicsLayer { alpha = tabletPlayerState.miniPlayerAlpha }
            .anchoredDraggable(draggableState, Orientation.Vertical)
            .clickable {
                scope.launch { draggableState.animateTo(PlayerSheetState.Expanded) }
            }
    ) {
        miniPlayerView()
    }
}
