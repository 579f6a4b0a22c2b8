/*
 * Builds the player screen around one anchored drag state. SlidingPlayer creates it, sets its
 * anchors from the available height and moves its content by its offset; CollapsingPlayer and the
 * tablet mini player read the same state to shrink the video or swap in a thumbnail. The overlay
 * controls turn PlayerUiState into PlayerControlsUiState and send each button to the
 * MediaController; the fullscreen variant reuses them with back bound to the collapse icon. Option
 * sheets report picks as OptionsItem values, and the picture-in-picture helper hands the player's
 * window bounds and video shape to the activity.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.app.tortanex.ui.player.material3

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.ContextWrapper
import android.util.Rational
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.app.tortanex.ui.player.CollapsingPlayerMeasurePolicy
import com.app.tortanex.ui.player.CollapsingPlayerState
import com.app.tortanex.ui.player.DefaultVideoAspectRatio
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.OptionsItem
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlaybackQuality
import com.app.tortanex.ui.player.PlaybackSpeed
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.VideoPlayerLambda5
import com.app.tortanex.ui.player.controls.OverlayControlsAction
import com.app.tortanex.ui.player.controls.PlaybackProgress
import com.app.tortanex.ui.player.controls.PlayerControls
import com.app.tortanex.ui.player.controls.PlayerControlsUiState
import com.app.tortanex.ui.player.controls.TopControlItem
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.MiniPlayerState
import com.app.tortanex.ui.tablet.TabletMiniPlayer
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

/** Height the collapsed player keeps at the bottom of the screen. */
private val CollapsedPlayerHeight = 64.dp

/** The player sheet's state: a drag past half the way, or a fling faster than 125 dp a second, moves it on. */
@Composable
fun rememberPlayerDraggableState(initialValue: PlayerSheetState, density: Density): AnchoredDraggableState<PlayerSheetState> =
    remember(density) {
        // positionalThreshold receives the distance between anchors, so between 0 and 1808 px a
        // release past 904 px settles on the anchor it was dragged toward. The velocity is
        // converted to pixels with this density, so a density change builds a new state that
        // starts again at initialValue.
        AnchoredDraggableState(initialValue, positionalThreshold = { it * 0.5f }, velocityThreshold = { with(density) { 125.dp.toPx() } })
    }

/** The mobile player sheet: the whole screen when expanded, a bar at the bottom when collapsed, below the screen when closed. */
@Composable
fun SlidingPlayer(modifier: Modifier, content: @Composable (AnchoredDraggableState<PlayerSheetState>) -> Unit) {
    val density = LocalDensity.current
    val state = rememberPlayerDraggableState(PlayerSheetState.Expanded, density)
    BoxWithConstraints(modifier) {
        // Anchors come from the height in pixels. For example, 2000 px with the 64 dp bar at
        // density 3 (192 px) puts Collapsed at 1808 and Closed at 2000, just off screen.
        val height = constraints.maxHeight.toFloat()
        // Keyed on height, so a resize or rotation runs the anchor update again; without the key,
        // the anchors would keep the first measured height.
        LaunchedEffect(height) {
            val collapsed = height - with(density) { CollapsedPlayerHeight.toPx() }
            state.updateAnchors(DraggableAnchors {
                PlayerSheetState.Expanded at 0f
                PlayerSheetState.Collapsed at collapsed
                PlayerSheetState.Closed at height
            })
        }
        // The offset is NaN before any anchors exist, so the content sits at 0 (expanded) until
        // then. The lambda form reads the offset during placement, so dragging moves the content
        // without recomposing it.
        Box(Modifier.offset { IntOffset(0, state.offset.takeIf { !it.isNaN() }?.roundToInt() ?: 0) }) { content(state) }
    }
}

/** The player that shrinks into the collapsed bar as the sheet is dragged down. */
@Composable
fun CollapsingPlayer(modifier: Modifier?, draggableState: AnchoredDraggableState<PlayerSheetState>, maxHeight: () -> Float,
    state: CollapsingPlayerState, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // The same 64 dp as the bar SlidingPlayer leaves visible at its collapsed anchor.
    val collapsedHeight = with(density) { CollapsedPlayerHeight.toPx() }
    // Runs after each successful composition and hands the state the collapsed height, the window
    // insets and the density.
    SideEffect(VideoPlayerLambda5(state, collapsedHeight, WindowInsets.safeDrawing, density))
    // Starts at DefaultVideoAspectRatio and survives recomposition; the measure policy receives
    // the state object, not its current value.
    val viewAspectRatio = remember { mutableFloatStateOf(DefaultVideoAspectRatio) }
    // Rebuilt only when state, draggableState or maxHeight changes by equality, so a caller
    // passing a new maxHeight lambda on each recomposition rebuilds the policy every time.
    val policy = remember(state, draggableState, maxHeight) {
        CollapsingPlayerMeasurePolicy(state, state.videoAspectRatio, maxHeight, draggableState, collapsedHeight, viewAspectRatio)
    }
    Layout(content, modifier ?: Modifier, policy)
}

/** The tablet's mini player, shown while the sheet is collapsed; its close button closes the sheet, then the player. */
@Composable
fun TabletPlayerContent(productInfoUiState: PlayerInfoUiState, draggableState: AnchoredDraggableState<PlayerSheetState>,
    playerUiState: PlayerUiState, tabletPlayer: TabletPlayer, mediaController: MediaController, coroutineScope: CoroutineScope, onClose: () -> Unit) {
    // Only the Success state supplies a title and an image; in any other state the title is empty
    // and the image is null.
    val success = productInfoUiState as? PlayerInfoUiState.Success
    // The thumbnail covers the mini player while the video plays in the expanded sheet.
    val showThumbnail by remember(draggableState) { derivedStateOf { draggableState.targetValue != PlayerSheetState.Collapsed } }
    val state = MiniPlayerState(success?.title.orEmpty(), playerUiState.playPauseState == PlayPause.Play, success?.imageUrl, showThumbnail,
        playerUiState.timeline)
    TabletMiniPlayer(tabletPlayer.miniPlayer, state, mediaController) {
        // The close animation runs in the caller's scope. onClose runs only after the sheet
        // reaches Closed, and is skipped if the coroutine is cancelled first.
        coroutineScope.launch { draggableState.animateTo(PlayerSheetState.Closed); onClose() }
    }
}

/** The controls over the player: top bar (collapse, cast, more), playback buttons, time and seek bar. */
@Composable
fun OverlayControls(playerUiState: PlayerUiState, mediaController: MediaController, onOptionsClick: () -> Unit, canShowCc: Boolean,
    onFullscreenClick: () -> Unit, onSettingsClick: () -> Unit, title: String? = null) {
    val timeline = playerUiState.timeline
    // The seek bar shows only for a seekable timeline. Seek positions are in seconds, so 90.5
    // becomes 90.5 s. The Collapse icon calls onSettingsClick, and every other top item calls
    // onOptionsClick. Rewind uses kind 4 and forward uses kind 5. Play toggles by the state seen
    // at composition: in the Play state it pauses, in any other state it plays.
    PlayerControls(
        modifier = Modifier.fillMaxWidth(),
        controlsUiState = PlayerControlsUiState(playerUiState.playPauseState, timeline, playerUiState.isFullscreen, timeline.isSeekable,
            title, canShowCc, playerUiState.castState),
        seekToListener = { mediaController.seekTo(it.toDouble().seconds) },
        onTopControlIconClick = { if (it == TopControlItem.Collapse) onSettingsClick() else onOptionsClick() },
        showFullScreenButton = !playerUiState.isAudioOnly,
        onFullScreenClick = onFullscreenClick,
        onRewindClick = OverlayControlsAction(mediaController, 4),
        onPlayClick = { if (playerUiState.playPauseState == PlayPause.Play) mediaController.pause() else mediaController.play() },
        onForwardClick = OverlayControlsAction(mediaController, 5),
    )
}

/** The fullscreen player's controls: the overlay with the title, where collapsing leaves fullscreen. */
@Composable
fun FullScreenContent(playerUiState: PlayerUiState, title: String?, mediaController: MediaController, onBackPressed: () -> Unit,
    onShareClick: () -> Unit, controlsState: ControlsState, onFullscreenToggleClick: () -> Unit) =
    OverlayControls(playerUiState, mediaController, onShareClick, controlsState.canShowCaptions, onFullscreenToggleClick, onBackPressed, title)

/** Below the player: while the controls are hidden, a thin bar shows how far playback is. */
@Composable
fun PlayerWithControlsBottom(playerUiState: PlayerUiState, mediaController: MediaController, controlsState: ControlsState) {
    // The thin bar appears only for a seekable timeline and only while the full controls are
    // hidden, so it never shows next to their seek bar.
    if (!controlsState.showControls && playerUiState.timeline.isSeekable) {
        PlaybackProgress(Modifier.fillMaxWidth(), playerUiState.timeline, { mediaController.seekTo(it.toDouble().seconds) }, false)
    }
}

/** The options sheet's main page: speed, quality and, when the item can be shared, sharing. */
@Composable
fun OptionsBottomSheet(canShare: Boolean, playbackSpeed: PlaybackSpeed, playbackQuality: PlaybackQuality, onAction: (OptionsItem) -> Unit) =
    Column {
        // Each row reports a fixed OptionsItem, and its value text is the label of the current
        // speed or quality.
        OptionRow("Playback speed", playbackSpeed.label) { onAction(OptionsItem.PlaybackSpeed) }
        OptionRow("Quality", playbackQuality.label) { onAction(OptionsItem.PlaybackQuality) }
        // The Share row exists only when canShare is true and has no trailing value.
        if (canShare) OptionRow("Share", null) { onAction(OptionsItem.Share) }
    }

/** The speeds to pick from; the current one is marked. */
@Composable
fun PlaybackSpeedBottomSheet(onAction: (OptionsItem) -> Unit, playbackSpeed: PlaybackSpeed) = Column {
    // Options keep the order of DefaultSpeedOptions. The mark goes by id, so a speed with an equal
    // id is marked even when it is a different instance.
    PlaybackSpeed.DefaultSpeedOptions.forEach { speed ->
        ChoiceRow(speed.label, speed.id == playbackSpeed.id) { onAction(OptionsItem.PlaybackSpeedSelected(speed)) }
    }
}

/** The qualities to pick from; the current one is marked. */
@Composable
fun PlaybackQualityBottomSheet(qualityOptions: ImmutableList<Any?>, playbackQuality: PlaybackQuality, onAction: (OptionsItem) -> Unit) = Column {
    // Entries that are not PlaybackQuality, nulls included, are dropped before any rows are made.
    qualityOptions.filterIsInstance<PlaybackQuality>().forEach { quality ->
        ChoiceRow(quality.label, quality.id == playbackQuality.id) { onAction(OptionsItem.PlaybackQualitySelected(quality)) }
    }
}

/**
 * A null value leaves the trailing slot empty instead of drawing an empty text.
 */
@Composable
private fun OptionRow(title: String, value: String?, onClick: () -> Unit) =
    ListItem(headlineContent = { Text(title) }, modifier = Modifier.clickable(onClick = onClick), trailingContent = value?.let { { Text(it) } })

/**
 * The row and its radio button share one click handler, so tapping either one picks the choice.
 */
@Composable
private fun ChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) =
    ListItem(headlineContent = { Text(label) }, modifier = Modifier.clickable(onClick = onClick),
        leadingContent = { RadioButton(selected = selected, onClick = onClick) })

/** Tells the activity where the player is and what it shows, so picture-in-picture starts from there. */
fun VideoPlayer.updatePictureInPictureParams(context: Context, title: String?, coordinates: LayoutCoordinates) {
    // Unwraps ContextWrapper layers until it reaches an Activity; the chain ends at the first
    // non-wrapper, and with no activity found nothing is updated.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity? ?: return
    val bounds = coordinates.boundsInWindow()
    // Read once for the ratio check. For example, 1920×1080 gives 1.78, inside the range, so the
    // ratio is set; an unknown 0×0 size or a 3:1 strip leaves the ratio unset.
    val video = videoSize
    val builder = PictureInPictureParams.Builder()
        .setSourceRectHint(android.graphics.Rect(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt()))
    // The system takes ratios between 1:2.39 and 2.39:1 only.
    if (video.width > 0 && video.height > 0 && video.width.toFloat() / video.height in 0.42f..2.39f) builder.setAspectRatio(Rational(video.width, video.height))
    if (title != null) builder.setTitle(title)
    // Each call replaces the parameters the activity held before, so the latest bounds and ratio
    // win.
    activity.setPictureInPictureParams(builder.build())
}
