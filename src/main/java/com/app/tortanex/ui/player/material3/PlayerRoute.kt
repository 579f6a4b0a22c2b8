/*
 * Builds the video player screen in Compose and connects it to a per-action PlayerViewModel.
 * PlayerRoute gets the view model from Koin, collects its state flows and reports play/pause, cast
 * and fullscreen changes to the caller. It then hands plain values to PlayerScreen, which picks a
 * fullscreen, compact or tablet layout from FullscreenHandler and the window size class. Whether
 * the sheet is expanded or collapsed is kept as playerSheetState in PlayerRoute and mirrored by an
 * AnchoredDraggableState in each inline layout, whose offset getSheetProgress turns into a 0..1
 * collapse fraction. Each layout opens the same options bottom sheet through a shared
 * BottomSheetState flag, and ControlsState decides whether the overlay controls show.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)

package com.app.tortanex.ui.player.material3

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.player.FullscreenHandler
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.OptionsItem
import com.app.tortanex.ui.player.OptionsMenu
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlaybackQuality
import com.app.tortanex.ui.player.PlaybackSpeed
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.PlayerViewModel
import com.app.tortanex.ui.player.TrackSelectionListener
import com.app.tortanex.ui.player.VideoPlayer
import com.app.tortanex.ui.player.cast.CastState
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.TabletPlayerScaffold
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.skydoves.landscapist.glide.GlideImage

/**
 * Holds the view model, the player's lifetime and the hoisted sheet state, and passes down only
 * plain values and callbacks, so PlayerScreen and everything below it never touch the view model.
 */
@Composable
fun PlayerRoute(
    modifier: Modifier,
    windowSizeClass: WindowSizeClass,
    productAction: ProductAction,
    onCollapseProgress: (progress: Float) -> Unit,
    screenWidthDp: Dp,
    showChrome: Boolean,
    bottomBarVisible: Boolean,
    onPlayerActiveChange: (PlayPause) -> Unit,
    onCastStateChange: (CastState) -> Unit,
    onFullscreenChange: (Boolean) -> Unit,
    onCollapsed: () -> Unit,
    onClose: () -> Unit,
) {
    // The product's id keys the reset to Expanded further down, and the product is passed with the
    // action as a view model creation parameter.
    val product = productAction.product

    // The view model is created with the product and action as parameters, in a store of the
    // action's own, so each product action gets its own instance.
    val owner = remember(productAction) { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    // Because the owner is new for each productAction, Koin finds no instance in its store and
    // builds a fresh view model with these parameters, instead of returning one cached for an
    // earlier action.
    val playerViewModel: PlayerViewModel = koinViewModel(viewModelStoreOwner = owner, parameters = { parametersOf(product, productAction) })

    // Keyed on the value, so it runs on the first composition and again on each change, and the
    // view model always holds the current chrome visibility.
    LaunchedEffect(showChrome) {
        playerViewModel.setPlayerVisible(showChrome)
    }

    // Same pattern as above: the mini player visibility is pushed into the view model on entry and
    // on each change of bottomBarVisible.
    LaunchedEffect(bottomBarVisible) {
        playerViewModel.setMiniVisible(bottomBarVisible)
    }

    // Collected only while the lifecycle is at least STARTED, so a backgrounded screen stops
    // recomposing on state emissions.
    val playerUiState by playerViewModel.playerState.collectAsStateWithLifecycle()

    val productInfoUiState by playerViewModel.productInfoUiState.collectAsStateWithLifecycle()

    // Keyed on the play/pause value rather than the whole state, so the caller is told on entry
    // and on each distinct change, not on every emission of playerState.
    LaunchedEffect(playerUiState.playPauseState) {
        onPlayerActiveChange(playerUiState.playPauseState)
    }

    // The cast state is reported the same way, once on entry and then only when it changes.
    LaunchedEffect(playerUiState.castState) {
        onCastStateChange(playerUiState.castState)
    }

    // The lambda below reads player.value at dispose time, so the player released is whichever one
    // is current then, not the one seen on first composition.
    val player = playerViewModel.player
    // The player is released, and the view model cleared (its listeners and progress sampling
    // stop), when the route leaves composition or another action replaces the view model.
    DisposableEffect(playerViewModel) {
        onDispose {
            player.value?.release()
            // The store is cleared after the player is released, so the view model is cleared only
            // once its player is no longer in use.
            owner.viewModelStore.clear()
        }
    }

    // Keyed on the controller instance itself, so the same controller object reaches the layouts
    // until the view model exposes a different one.
    val mediaController = remember(playerViewModel.mediaController) { playerViewModel.mediaController }

    // Passed to share() so the view model can launch the share from this context.
    val context = LocalContext.current

    // Kept here, above the layout switch in PlayerScreen, so a move between fullscreen, compact
    // and tablet layouts does not lose whether the sheet was expanded or collapsed.
    var playerSheetState by remember { mutableStateOf(PlayerSheetState.Expanded) }

    // A new product always opens the player expanded.
    LaunchedEffect(product.id) {
        playerSheetState = PlayerSheetState.Expanded
    }

    // The collapse and close wrappers call the view model first and then the caller's callback, so
    // the view model's handling runs before the caller reacts.
    PlayerScreen(
        modifier = modifier,
        windowSizeClass = windowSizeClass,
        playerUiState = playerUiState,
        productInfoUiState = productInfoUiState,
        screenWidthDp = screenWidthDp,
        onFullscreenChange = onFullscreenChange,
        onCollapseProgress = onCollapseProgress,
        playerSheetState = playerSheetState,
        onPlayerSheetStateChanged = { playerSheetState = it },
        onCollapsed = {
            playerViewModel.onCollapsed()
            onCollapsed()
        },
        onClose = {
            playerViewModel.onClose()
            onClose()
        },
        player = player.value,
        mediaController = mediaController,
        trackSelectionListener = playerViewModel.trackSelector,
        onShareClick = { playerViewModel.share(context, productAction) },
    )
}

/**
 * Chooses one of three layouts and keeps the options bottom sheet above whichever one is shown;
 * all player state comes in as parameters.
 */
@Composable
fun PlayerScreen(
    modifier: Modifier,
    windowSizeClass: WindowSizeClass,
    playerUiState: PlayerUiState,
    productInfoUiState: PlayerInfoUiState,
    screenWidthDp: Dp,
    onFullscreenChange: (Boolean) -> Unit,
    onCollapseProgress: (progress: Float) -> Unit,
    playerSheetState: PlayerSheetState,
    onPlayerSheetStateChanged: (PlayerSheetState) -> Unit,
    onCollapsed: () -> Unit,
    onClose: () -> Unit,
    player: VideoPlayer?,
    mediaController: MediaController,
    trackSelectionListener: TrackSelectionListener,
    onShareClick: () -> Unit,
) {
    // Used for the tablet minimize animation and passed into the tablet content; its coroutines
    // are cancelled when PlayerScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    val handlerCoroutineScope = rememberCoroutineScope()
    // Adding a SupervisorJob means a failing coroutine launched by the fullscreen handler does not
    // cancel its sibling coroutines in this scope.
    val handlerScope = remember(handlerCoroutineScope) { handlerCoroutineScope + SupervisorJob() }
    // The window size class passed here is only the first value; the handler is rebuilt only for a
    // new context or scope, and later classes reach it through the call below.
    val fullscreenHandler = remember(context, handlerScope) {
        FullscreenHandler(context, handlerScope, windowSizeClass)
    }

    // Called directly in composition, so it runs on every recomposition of PlayerScreen and the
    // handler sees each window size class, changed or not.
    fullscreenHandler.onWindowSizeClassChange(windowSizeClass)

    val isFullscreen by fullscreenHandler.isFullscreen.collectAsStateWithLifecycle()

    val isInPictureInPicture = playerUiState.isInPictureInPicture

    // Runs on entry and whenever the picture-in-picture flag flips, passing the new flag and the
    // handler to setPictureInPictureMode.
    LaunchedEffect(isInPictureInPicture) {
        setPictureInPictureMode(fullscreenHandler, isInPictureInPicture)
    }

    // A SideEffect runs after every successful recomposition, so the caller gets the fullscreen
    // flag repeatedly even when it has not changed and must tolerate repeats.
    SideEffect {
        onFullscreenChange(isFullscreen)
    }

    // The player is handed to either the inline or the fullscreen surface, never both.
    val inlinePlayer by remember(player) { derivedStateOf { if (isFullscreen) null else player } }
    val fullscreenPlayer by remember(player) { derivedStateOf { if (isFullscreen) player else null } }
    val pictureInPicturePlayer = remember(player) {
        derivedStateOf { if (isInPictureInPicture) player else null }
    }

    Box {
        // Either compact dimension picks the phone layout: a phone in landscape has a compact
        // height and uses it, while a tablet in portrait has a medium or expanded width and
        // expanded height and falls through to the tablet branch.
        val useMobileLayout = remember(windowSizeClass) {
            windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact ||
                windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact
        }

        // With the partial state skipped, the sheet opens straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // One flag holder serves all three layouts; each share click only sets showBottomSheet,
        // and the sheet itself is composed after the layout switch so it draws on top.
        val bottomSheetState = remember { BottomSheetState(sheetState) }

        when {
            // Fullscreen is checked first, so it wins over the window size class.
            isFullscreen -> {
                // The handler exists only in this branch, so back leaves fullscreen while
                // fullscreen is on and falls through to outer handlers otherwise.
                BackHandler { fullscreenHandler.exitFullscreen() }
                // The title stays null until the product info is a Success, for example while it
                // is loading or after an error.
                val title = remember(productInfoUiState) {
                    (productInfoUiState as? PlayerInfoUiState.Success)?.title
                }
                // Share here opens the options sheet instead of sharing; sharing happens only when
                // the Share item is picked inside it.
                FullScreenPlayer(
                    title = title,
                    player = fullscreenPlayer,
                    mediaController = mediaController,
                    playerUiState = playerUiState,
                    onBackPressed = fullscreenHandler::exitFullscreen,
                    onShareClick = { bottomSheetState.showBottomSheet = true },
                    onFullscreenToggleClick = fullscreenHandler::onFullscreenToggleClick
                )
            }

            useMobileLayout -> {
                // The compact layout gets the hoisted sheet state and reports changes back through
                // onPlayerSheetStateChanged, so it resumes in the same position after a layout
                // switch.
                MobilePlayerScreen(
                    modifier = modifier,
                    playerUiState = playerUiState,
                    productInfoUiState = productInfoUiState,
                    player = inlinePlayer,
                    mediaController = mediaController,
                    trackSelectionListener = trackSelectionListener,
                    playerSheetState = playerSheetState,
                    onSheetStateChanged = onPlayerSheetStateChanged,
                    onShareClick = { bottomSheetState.showBottomSheet = true },
                    onFullscreenToggleClick = fullscreenHandler::onFullscreenToggleClick,
                    onCollapseProgress = onCollapseProgress,
                    onCollapsed = onCollapsed,
                    onClose = onClose,
                )
            }

            else -> {
                val density = LocalDensity.current
                // Starts at Expanded whatever the hoisted value is; the effect keyed on
                // playerSheetState below then animates it to the hoisted position.
                val draggableState = rememberPlayerDraggableState(
                    initialValue = PlayerSheetState.Expanded,
                    density = density
                )
                // Rebuilt when the draggable state or the inline player changes, so entering
                // fullscreen, which makes inlinePlayer null, gives the tablet a player-less
                // instance.
                val tabletPlayer = remember(draggableState, inlinePlayer) {
                    TabletPlayer(inlinePlayer, draggableState)
                }
                // Derived so this branch recomposes only when the collapsed flag flips, not on
                // every drag offset change.
                val isCollapsed by remember {
                    derivedStateOf { draggableState.currentValue == PlayerSheetState.Collapsed }
                }
                // The SideEffect runs after each recomposition while collapsed, so onCollapsed can
                // fire more than once for one collapse; the minimize button relies on this path
                // instead of calling onCollapsed itself.
                if (isCollapsed) {
                    SideEffect { onCollapsed() }
                }
                // Entering picture-in-picture animates the tablet sheet to Expanded; leaving it
                // does nothing, since the check fails.
                LaunchedEffect(isInPictureInPicture) {
                    if (playerUiState.isInPictureInPicture) {
                        draggableState.animateTo(PlayerSheetState.Expanded)
                    }
                }
                // The hoisted value drives the sheet. When a drag reports a new value back, the
                // hoisted state already equals currentValue, so this effect restarts only to
                // animate to where the sheet already is.
                LaunchedEffect(playerSheetState) {
                    draggableState.animateTo(playerSheetState)
                }
                // The collector restarts when the anchors change, so the reported state follows
                // the newly measured anchors. It skips the value current at start, so it only reports
                // later changes back to the animateTo effect above.
                LaunchedEffect(onPlayerSheetStateChanged, draggableState.anchors) {
                    snapshotFlow { draggableState.currentValue }.drop(1).collect { onPlayerSheetStateChanged(it) }
                }
                // The collapse progress arrives as a function and is invoked here, so the caller
                // gets a plain Float; the screen width is passed as a raw dp number.
                TabletPlayerScaffold(
                    draggableState,
                    screenWidthDp.value,
                    { onCollapseProgress(it()) },
                    {
                        // The expanded slot reuses the draggable-based screen with the tablet's
                        // draggable state; minimize only animates to Collapsed, and the collapse
                        // side effect above reports it.
                        MobilePlayerScreen(
                            playerUiState = playerUiState,
                            draggableState = draggableState,
                            mediaController = mediaController,
                            player = tabletPlayer.mainPlayer,
                            productInfoUiState = productInfoUiState,
                            onMinimize = {
                                coroutineScope.launch { draggableState.animateTo(PlayerSheetState.Collapsed) }
                            },
                            onShareClick = { bottomSheetState.showBottomSheet = true },
                            onFullscreenToggleClick = fullscreenHandler::onFullscreenToggleClick,
                            trackSelectionListener = trackSelectionListener,
                        )
                    },
                    {
                        // The side content shares the same draggable state and coroutine scope, so
                        // its animations act on the same sheet as the player.
                        TabletPlayerContent(
                            productInfoUiState,
                            draggableState,
                            playerUiState,
                            tabletPlayer,
                            mediaController,
                            coroutineScope,
                            onClose,
                        )
                    },
                )
            }
        }

        // The sheet is in composition only while the flag is set, so its inner menu state is reset
        // each time it opens.
        if (bottomSheetState.showBottomSheet) {
            // The width cap keeps the sheet from spanning the whole screen on wide windows.
            BottomSheetMenu(
                modifier = Modifier.widthIn(max = 450.dp),
                sheetState = bottomSheetState.state,
                canShare = playerUiState.canShare,
                playbackSpeed = playerUiState.playbackSpeed,
                playbackQuality = playerUiState.playbackQuality,
                playbackQualities = playerUiState.qualityOptions,
                onOptionsItemSelected = { if (it == OptionsItem.Share) onShareClick() else trackSelectionListener.onOptionsItemSelected(it) },
                onDismissRequest = bottomSheetState::hideBottomSheet
            )
        }
    }
}

/**
 * Wraps the options content in a Material 3 modal sheet and tracks which menu page is visible
 * inside it.
 */
@Composable
fun BottomSheetMenu(
    modifier: Modifier,
    sheetState: SheetState,
    canShare: Boolean,
    playbackSpeed: PlaybackSpeed,
    playbackQuality: PlaybackQuality,
    playbackQualities: ImmutableList<PlaybackQuality>,
    onOptionsItemSelected: (OptionsItem) -> Unit,
    onDismissRequest: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The navigation bar's bottom inset is read in pixels and turned into dp, so the content can
    // pad its last items clear of the bar.
    val bottomBarPadding = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }

    // Starts at the main page; since the sheet leaves composition when hidden, every reopening
    // starts there again.
    val visibleSheetMenu = remember { mutableStateOf(OptionsMenu.Main) }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // BottomSheetMenuContent returns a composable function on the sheet's column scope; it is
        // invoked here with the current composer so its content joins this sheet's content.
        BottomSheetMenuContent(bottomBarPadding, canShare, playbackSpeed, playbackQuality, playbackQualities, visibleSheetMenu,
            coroutineScope, onOptionsItemSelected, sheetState, onDismissRequest)(this, currentComposer, 0)
    }
}

/**
 * Compact layout: wraps the player in SlidingPlayer and gives it its own draggable state, which
 * reports progress and position back to the caller.
 */
@Composable
fun MobilePlayerScreen(
    modifier: Modifier,
    playerUiState: PlayerUiState,
    productInfoUiState: PlayerInfoUiState,
    player: VideoPlayer?,
    mediaController: MediaController,
    trackSelectionListener: TrackSelectionListener,
    playerSheetState: PlayerSheetState,
    onSheetStateChanged: (PlayerSheetState) -> Unit,
    onShareClick: () -> Unit,
    onFullscreenToggleClick: () -> Unit,
    onCollapseProgress: (progress: Float) -> Unit,
    onCollapsed: () -> Unit,
    onClose: () -> Unit,
) {
    SlidingPlayer(modifier = modifier) {
        // The hoisted sheet state only sets the starting position; unlike the tablet branch, no
        // effect here pushes later hoisted changes into this draggable state.
        val draggableState = rememberPlayerDraggableState(
            initialValue = playerSheetState,
            density = LocalDensity.current
        )
        // snapshotFlow emits only when the computed fraction changes, so the caller gets each new
        // progress value from 0 (expanded) to 1 (collapsed).
        LaunchedEffect(draggableState) {
            snapshotFlow { draggableState.getSheetProgress() }.collect { onCollapseProgress(it) }
        }
        // Without a drop, the starting value is reported too, which writes the same value back
        // into the hoisted state.
        LaunchedEffect(draggableState) {
            snapshotFlow { draggableState.currentValue }.collect { onSheetStateChanged(it) }
        }
        MobilePlayerScreen(
            playerUiState = playerUiState,
            draggableState = draggableState,
            mediaController = mediaController,
            player = player,
            productInfoUiState = productInfoUiState,
            onMinimize = onCollapsed,
            onShareClick = onShareClick,
            onFullscreenToggleClick = onFullscreenToggleClick,
            trackSelectionListener = trackSelectionListener,
        )
    }
}

/**
 * Shared body of the compact and tablet layouts; it measures the space it is given and forwards it
 * to PlayerWithControls.
 */
@Composable
fun MobilePlayerScreen(
    playerUiState: PlayerUiState,
    draggableState: AnchoredDraggableState<PlayerSheetState>,
    mediaController: MediaController,
    player: VideoPlayer?,
    productInfoUiState: PlayerInfoUiState,
    onMinimize: () -> Unit,
    onShareClick: () -> Unit,
    onFullscreenToggleClick: () -> Unit,
    trackSelectionListener: TrackSelectionListener,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier) {
        val successState = productInfoUiState as? PlayerInfoUiState.Success
        // The height is given as a lambda reading the measured max height in pixels at call time;
        // without Success data the title is empty and the thumbnail null.
        PlayerWithControls(
            playerUiState = playerUiState,
            draggableState = draggableState,
            mediaController = mediaController,
            totalHeight = { constraints.maxHeight.toFloat() },
            player = player,
            productTitle = successState?.title.orEmpty(),
            thumbnailUrl = successState?.imageUrl,
            onMinimize = onMinimize,
            onShareClick = onShareClick,
            onFullscreenToggleClick = onFullscreenToggleClick,
        )
    }
}

/**
 * Fullscreen version of the player: no dragging, no thumbnail and no bottom slot, with taps
 * toggling the controls.
 */
@Composable
fun FullScreenPlayer(
    title: String?,
    player: VideoPlayer?,
    mediaController: MediaController,
    playerUiState: PlayerUiState,
    onBackPressed: () -> Unit,
    onShareClick: () -> Unit,
    onFullscreenToggleClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()

    // The controls state is created with the first UI state only. Later states reach it through
    // updatePlayerState below, and there is no draggable state in fullscreen.
    val controlsState = remember(coroutineScope) { ControlsState(playerUiState, null) }

    // Each new UI state is pushed into the controls state that was built from the first one.
    LaunchedEffect(playerUiState) {
        controlsState.updatePlayerState(playerUiState)
    }

    // Launched in this composition's scope, so a pending controls toggle is cancelled when the
    // fullscreen player leaves composition.
    val onTapBackground: () -> Unit = { coroutineScope.launch { controlsState.onPlayerClick() } }

    // A null draggable state makes the scaffold skip the vertical drag gesture, and the empty
    // bottom slot shows nothing under the controls.
    PlayerScaffold(
        modifier = Modifier.fillMaxSize(),
        draggableState = null,
        onTapBackground = onTapBackground,
        showControls = controlsState.showControls,
        controls = {
            FullScreenContent(
                playerUiState = playerUiState,
                title = title,
                mediaController = mediaController,
                onBackPressed = onBackPressed,
                onShareClick = onShareClick,
                controlsState = controlsState,
                onFullscreenToggleClick = onFullscreenToggleClick
            )
        },
        bottomSheet = {},
        background = {
            CollapsingPlayerContent(
                player = player,
                playerUiState = playerUiState,
                uiState = controlsState,
                productTitle = title.orEmpty(),
                productThumbnail = null,
                coroutineScope = coroutineScope,
                onExpandedPlayerClick = onTapBackground,
                mediaController = mediaController
            )
        }
    )
}

/**
 * Draws the video and, each time its layout coordinates change, hands them with the title to the
 * player's picture-in-picture parameters; with a null player nothing is updated.
 */
@Composable
fun PictureInPictureVideoPlayer(
    player: VideoPlayer?,
    productTitle: String?,
    canShowCaptions: Boolean,
    keepScreenOn: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    val playerModifier = modifier
        .onGloballyPositioned { coordinates ->
            player?.updatePictureInPictureParams(context, productTitle, coordinates)
        }

    // No aspect-ratio callback is given, so this surface does not report aspect ratio changes.
    VideoPlayer(
        player = player,
        modifier = playerModifier.fillMaxWidth(),
        tag = productTitle, onAspectRatioChanged = null, keepScreenOn = keepScreenOn,
        showSubtitles = canShowCaptions
    )
}

/**
 * Adds a vertical anchored drag to the modifier when a draggable state is given, then delegates to
 * the plain scaffold.
 */
@Composable
fun PlayerScaffold(
    modifier: Modifier,
    draggableState: AnchoredDraggableState<PlayerSheetState>?,
    onTapBackground: () -> Unit,
    showControls: Boolean,
    controls: @Composable () -> Unit,
    bottomSheet: @Composable (Boolean) -> Unit,
    background: @Composable BoxScope.() -> Unit
) {
    // Remembered per draggable state, so the drag modifier is built once for each state.
    val scaffoldModifier = remember(draggableState) {
        if (draggableState != null) {
            modifier.anchoredDraggable(draggableState, Orientation.Vertical)
        } else {
            modifier
        }
    }
    PlayerScaffold(scaffoldModifier, onTapBackground, showControls, controls, bottomSheet, background)
}

/**
 * Stacks three layers in one Box: a black tappable background, the fading controls, and a bottom
 * slot aligned to the bottom edge that also learns whether the controls show.
 */
@Composable
fun PlayerScaffold(
    modifier: Modifier,
    onTapBackground: () -> Unit,
    showControls: Boolean,
    controls: @Composable () -> Unit,
    bottomSheet: @Composable (Boolean) -> Unit,
    background: @Composable BoxScope.() -> Unit
) {
    Box {
        // Remembered so the same source survives recompositions; with a null indication a
        // background tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = modifier
                .background(Color.Black)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onTapBackground),
            contentAlignment = Alignment.Center
        ) {
            background()
        }

        // Composed after the background, so the controls draw above the video and get touches
        // first where they overlap it.
        AnimatedControlsLayout(showControls) {
            controls()
        }

        // Composed last, so the bottom slot draws above both the video and the controls.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            bottomSheet(showControls)
        }
    }
}

/**
 * Fades the controls in and out over the same duration; matchParentSize makes them cover the whole
 * box without changing its measured size.
 */
@Composable
fun BoxScope.AnimatedControlsLayout(showControls: Boolean, content: @Composable () -> Unit) {
    val transitionTimeMs = 450
    AnimatedVisibility(
        modifier = Modifier.matchParentSize(),
        visible = showControls,
        enter = fadeIn(animationSpec = tween(durationMillis = transitionTimeMs)),
        exit = fadeOut(animationSpec = tween(durationMillis = transitionTimeMs))
    ) {
        content()
    }
}

/**
 * Shows one options page at a time, chosen by visibleSheetMenu, and sends each picked item to
 * onAction.
 */
@Composable
fun PlayerBottomSheetContent(
    modifier: Modifier,
    canShare: Boolean,
    visibleSheetMenu: OptionsMenu,
    playbackSpeed: PlaybackSpeed,
    playbackQuality: PlaybackQuality,
    playbackQualities: ImmutableList<PlaybackQuality>,
    bottomMenuPaddingValues: PaddingValues = remember { PaddingValues() },
    onAction: (OptionsItem) -> Unit
) {
    // Padding comes before animateContentSize, so a switch between pages of different height
    // animates the padded box's size.
    Box(
        modifier = modifier
            .padding(bottomMenuPaddingValues)
            .animateContentSize(),
    ) {
        // The when covers each OptionsMenu page, and only the speed and quality pages get their
        // own lists of choices.
        when (visibleSheetMenu) {
            OptionsMenu.Main -> OptionsBottomSheet(
                canShare = canShare,
                playbackSpeed = playbackSpeed,
                playbackQuality = playbackQuality,
                onAction = onAction
            )
            OptionsMenu.PlaybackSpeed -> PlaybackSpeedBottomSheet(
                onAction = onAction,
                playbackSpeed = playbackSpeed
            )
            OptionsMenu.PlaybackQuality -> PlaybackQualityBottomSheet(
                qualityOptions = playbackQualities,
                playbackQuality = playbackQuality,
                onAction = onAction
            )
        }
    }
}

/**
 * Builds the inline player with drag-to-collapse, tap-to-toggle controls, a bottom controls strip
 * and the collapsing video background, all sharing one ControlsState.
 */
@Composable
fun PlayerWithControls(
    playerUiState: PlayerUiState,
    draggableState: AnchoredDraggableState<PlayerSheetState>,
    mediaController: MediaController,
    totalHeight: () -> Float,
    player: VideoPlayer?,
    productTitle: String,
    thumbnailUrl: String?,
    onMinimize: () -> Unit,
    onShareClick: () -> Unit,
    onFullscreenToggleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The controls state is recreated only when the draggable state changes, so the controls'
    // visibility state survives UI state updates. The effects below push new values into it.
    val controlsState = remember(draggableState) { ControlsState(playerUiState, draggableState) }

    LaunchedEffect(playerUiState) {
        controlsState.updatePlayerState(playerUiState)
    }

    LaunchedEffect(draggableState) {
        controlsState.draggableState = draggableState
    }

    val coroutineScope = rememberCoroutineScope()

    // The tap toggle runs in a coroutine of this composition, and the same lambda serves both
    // background taps and taps on the expanded player.
    val onTapBackground: () -> Unit = { coroutineScope.launch { controlsState.onPlayerClick() } }

    // The options button opens the sheet through onShareClick, and the close action of the
    // collapsing background minimizes instead of closing.
    PlayerScaffold(
        modifier = modifier,
        draggableState = draggableState,
        onTapBackground = onTapBackground,
        showControls = controlsState.showControls,
        controls = {
            PlayerWithControlsContent(
                playerUiState = playerUiState,
                mediaController = mediaController,
                onOptionsClick = onShareClick,
                onFullscreenClick = onFullscreenToggleClick,
                coroutineScope = coroutineScope,
                draggableState = draggableState, kind = 0
            )()
        },
        bottomSheet = {
            PlayerWithControlsBottom(
                playerUiState = playerUiState,
                mediaController = mediaController,
                controlsState = controlsState,
            )
        },
        background = {
            PlayerScaffoldContent(
                playerUiState = playerUiState,
                totalHeight = totalHeight,
                draggableState = draggableState,
                productTitle = productTitle,
                mediaController = mediaController,
                onCloseClick = onMinimize,
                player = player,
                uiState = controlsState,
                productThumbnail = thumbnailUrl,
                onExpandedPlayerClick = onTapBackground,
                coroutineScope = coroutineScope,
            )
        }
    )
}

/**
 * Fades the product image in and out with show; the model is supplied as a lambda, so the image is
 * requested only while it is visible.
 */
@Composable
fun BoxScope.ProductThumbnail(
    show: Boolean,
    url: String?
) {
    AnimatedVisibility(
        visible = show,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        GlideImage(
            imageModel = { url },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Maps the sheet offset to a collapse fraction. With Expanded at y=0 and Collapsed at y=800, an
 * offset of 200 gives (200 - 0) / (800 - 0) = 0.25.
 */
internal fun AnchoredDraggableState<PlayerSheetState>.getSheetProgress(): Float {
    val expandedY = anchors.positionOf(PlayerSheetState.Expanded)
    val collapsedY = anchors.positionOf(PlayerSheetState.Collapsed)
    // The offset is NaN before the state has anchors, so it counts as 0; with Expanded at 0 that
    // reads as progress 0.
    val offsetY = offset.takeIf { !it.isNaN() } ?: 0f
    // Clamped so overscroll stays in range: an offset of -50 with anchors at 0 and 800 gives
    // -0.0625, reported as 0.
    return ((offsetY - expandedY) / (collapsedY - expandedY)).coerceIn(0f, 1f)
}
