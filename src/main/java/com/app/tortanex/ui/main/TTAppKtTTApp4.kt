/*
 * Renders one of six composable bodies chosen by an integer id. It uses seven untyped captured
 * values whose meaning depends on that id. Branch 0 draws the main top bar, 1 builds player
 * controls, 2 shows the tablet mini player, 3 lays out scrollable product details, 4 shows a 16:9
 * picture-in-picture video with a tap-to-seek overlay, and any other id assembles the full player
 * from video, controls and info slots. Each branch first checks whether Compose may skip it, then
 * casts the captured values to the types it needs, so a value of the wrong type for the chosen id
 * throws ClassCastException during composition.
 */
package com.app.tortanex.ui.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.Tag
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.controls.PlayerControls
import com.app.tortanex.ui.player.controls.PlayerControlsUiState
import com.app.tortanex.ui.player.controls.TapToSeekOverlay
import com.app.tortanex.ui.player.material3.ControlsState
import com.app.tortanex.ui.player.material3.PictureInPictureVideoPlayer
import com.app.tortanex.ui.player.material3.TEXT_CONTENT_MAX_WIDTH
import com.app.tortanex.ui.player.material3.TabletPlayer
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.product.ProductDescription
import com.app.tortanex.ui.product.ProductImage
import com.app.tortanex.ui.product.ProductInfo
import com.app.tortanex.ui.product.ProductInfoUiState
import com.app.tortanex.ui.product.ProductTags
import com.app.tortanex.ui.product.ProductTracksInfo
import com.app.tortanex.ui.livestream.VerticalSpacer
import com.app.tortanex.ui.product.defaultHorizontalPadding
import com.app.tortanex.ui.product.defaultSpacerSize
import com.app.tortanex.ui.product.defaultVerticalPadding
import com.app.tortanex.ui.tablet.MiniPlayerState
import com.app.tortanex.ui.tablet.TabletMiniPlayer
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.tablet.VideoPlayer
import com.app.tortanex.ui.tablet.PlayerControlsContent
import com.app.tortanex.ui.tablet.PlayerInfoContent
import com.app.tortanex.ui.tablet.PlayerVideoContent
import com.app.tortanex.ui.tablet.ProductButtons
import com.app.tortanex.ui.tablet.onSeekBack
import com.app.tortanex.ui.tablet.onSeekForward
import com.app.tortanex.ui.tablet.toggleExpanded
import kotlin.time.Duration.Companion.seconds
import com.app.tortanex.ui.theme.material3.quoteBackground
import com.app.tortanex.util.ByteStreamsKt.Companion.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable content shared by several screens; [classId] selects which content is rendered
 * and how the captured values are interpreted.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalFoundationApi::class,
    ExperimentalLayoutApi::class,
    ExperimentalStdlibApi::class
)
/**
 * Every property is typed Any? and only gets a concrete type inside a branch of invoke. The
 * property names describe their use in branch 0 only; other branches reuse the same slots for
 * unrelated values such as a Modifier, a MediaController or callbacks.
 */
class TTAppKtTTApp4(
    val navHostState: Any?,
    val appState: Any?,
    val scrollBehavior: Any?,
    val screenUiStateDelegate: Any?,
    val showLanguageModalScreenDelegate: Any?,
    val scope: Any?,
    val languageSheetState: Any?,
    val classId: Int
) : (Composer, Int) -> Unit {

    /**
     * Builds the top-bar variant with classId 0. The parameter order differs from the primary
     * constructor: showLanguageModalScreenDelegate comes last here but is passed fifth, into the
     * slot that branch 0 reads as the language-modal flag.
     */
    constructor(
        navHostState: MainNavHostState,
        appState: TimelessAppState,
        scrollBehavior: TopAppBarScrollBehavior,
        screenUiStateDelegate: State<MainScreenUiState>,
        scope: CoroutineScope,
        languageSheetState: SheetState,
        showLanguageModalScreenDelegate: MutableState<Boolean>
    ) : this(
        navHostState,
        appState,
        scrollBehavior,
        screenUiStateDelegate,
        showLanguageModalScreenDelegate,
        scope,
        languageSheetState,
        0
    )

    /**
     * Implements the (Composer, Int) -> Unit function type, so an instance can be passed wherever
     * such a composable body is expected; changed carries the caller's change flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The id is fixed at construction, so one instance always renders the same branch.
        when (classId) {
            0 -> {
                // Skips the body and keeps the previous output when the changed flags masked with
                // 0b1011 equal 0b0010 and the composer is skipping. For example, changed = 0b0110
                // masks to 0b0010 and skips if composer.skipping is true, while changed = 0b0100
                // masks to 0b0000 and composes again.
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The top bar is composed only while the current screen state asks for it;
                // otherwise this branch emits nothing.
                if ((screenUiStateDelegate as State<MainScreenUiState>).value.shouldShowTopBar) {
                    val hostState = navHostState as MainNavHostState
                    val coroutineScope = scope as CoroutineScope
                    val sheetState = languageSheetState as SheetState
                    val showLanguageModalScreen = showLanguageModalScreenDelegate as MutableState<Boolean>
                    val timelessAppState = appState as TimelessAppState
                    MainTopBar(
                        hostState.title,
                        hostState.showLanguageButton,
                        {
                            // The flag is set before the sheet animation is launched. launch
                            // returns at once, so the click handler does not wait for show() to
                            // finish.
                            showLanguageModalScreen.value = true
                            coroutineScope.launch { sheetState.show() }
                        },
                        hostState.showBackNavigation,
                        remember(timelessAppState) {
                            {
                                // Keyed on the app state, so the same back lambda instance is
                                // reused until that state object changes.
                                timelessAppState.onBack()
                            }
                        },
                        hostState.actionButtons,
                        null,
                        scrollBehavior as TopAppBarScrollBehavior
                    )
                }
            }

            1 -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Box(Modifier) {
                    val playerUiState = navHostState as PlayerUiState
                    // The two true arguments are fixed here, and the subtitle flag is true only
                    // when more than one subtitle entry exists, e.g. size 2 gives true and size 1
                    // gives false; appState is read as a nullable String in this branch.
                    val controlsUiState = PlayerControlsUiState(
                        playerUiState.playPauseState,
                        playerUiState.timeline,
                        true,
                        true,
                        appState as String?,
                        playerUiState.subtitles.size > 1,
                        playerUiState.castState
                    )
                    val mediaController = scrollBehavior as MediaController
                    // Converts the slider's Float position in seconds to a Duration, so 12.5f
                    // seeks to 12.5 seconds.
                    val onSeek = remember(mediaController) { { it: Float -> mediaController.seekTo(it.toDouble().seconds) } }
                    val onSelect = screenUiStateDelegate as (Any?) -> Unit
                    val onDismiss = showLanguageModalScreenDelegate as () -> Unit
                    // Forwards the chosen value and then always dismisses, in that order, so the
                    // selection is applied before the option UI closes.
                    val onOptionSelected = remember(onSelect, onDismiss) {
                        { value: Any? ->
                            onSelect(value)
                            onDismiss()
                        }
                    }
                    val controlsState = scope as ControlsState
                    val onPlayOrPause = remember(mediaController, playerUiState) {
                        {
                            // A Play state means playback is running, so the button pauses. Any
                            // other state resumes playback.
                            if (playerUiState.playPauseState == PlayPause.Play) mediaController.pause() else mediaController.play()
                        }
                    }
                    val onPrevious = remember(controlsUiState, mediaController) {
                        {
                            // Maps the previous button to a relative rewind rather than a track
                            // change; the forward button below does the same with a relative skip.
                            mediaController.rewindBySeconds()
                        }
                    }
                    val onNext = remember(mediaController) {
                        {
                            mediaController.forwardBySeconds()
                        }
                    }
                    PlayerControls(
                        Modifier.fillMaxHeight(),
                        controlsUiState,
                        onSeek,
                        onOptionSelected,
                        controlsState.isFullscreenModeAllowed,
                        languageSheetState as () -> Unit,
                        onPlayOrPause,
                        onPrevious,
                        onNext
                    )
                }
            }

            2 -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Any non-Success info state becomes null, so title and imageUrl are then null,
                // and the mini player gets an empty title.
                val success = (navHostState as PlayerInfoUiState).let {
                    if (it is PlayerInfoUiState.Success) it else null
                }
                val title = success?.title
                val imageUrl = success?.imageUrl
                val playerUiState = scrollBehavior as PlayerUiState
                val playPauseState = playerUiState.playPauseState
                val anchoredState = appState as AnchoredDraggableState<PlayerSheetState>
                val timeline = playerUiState.timeline
                // The thumbnail is shown for every target anchor except Collapsed. derivedStateOf
                // only notifies readers when that boolean actually flips, not on every drag offset
                // change.
                val showThumbnail = remember(anchoredState) {
                    // The thumbnail is shown for every target anchor except Collapsed.
                    // derivedStateOf only notifies readers when that boolean flips, not on every
                    // drag offset change.
                    derivedStateOf {
                        anchoredState.targetValue != PlayerSheetState.Collapsed
                    }
                }
                val isPlaying = playPauseState == PlayPause.Play
                // A new MiniPlayerState is built only when one of these keys changes; otherwise
                // the remembered instance is passed on unchanged.
                val miniPlayerState = remember(
                    showThumbnail.value,
                    title,
                    imageUrl,
                    isPlaying,
                    playPauseState,
                    timeline
                ) {
                    MiniPlayerState(title.orEmpty(), isPlaying, imageUrl, showThumbnail.value, timeline)
                }
                // Int.toHexString pads to eight hex digits, so a hash of 255 logs as
                // "[@000000ff]"; the suffix tells apart successive MiniPlayerState instances in
                // the log.
                logd(
                    "TabletMiniPlayer",
                    "isPlaying = " + miniPlayerState.isPlaying + ", showThumb = " + miniPlayerState.showThumbnail +
                        " [@" + miniPlayerState.hashCode().toHexString() + "]"
                )
                val coroutineScope = scope as CoroutineScope
                val onExpand = languageSheetState as () -> Unit
                TabletMiniPlayer(
                    (screenUiStateDelegate as TabletPlayer).miniPlayer,
                    miniPlayerState,
                    showLanguageModalScreenDelegate as MediaController,
                    {
                        // The expand animation runs in the coroutine while onExpand is called
                        // right after launch returns, without waiting for the sheet to reach
                        // Expanded.
                        coroutineScope.launch { anchoredState.animateTo(PlayerSheetState.Expanded) }
                        onExpand()
                    }
                )
            }

            3 -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Column(
                    (navHostState as Modifier).fillMaxWidth().verticalScroll(rememberScrollState())
                ) {
                    // Centers each content block at the fixed text width inside the full-width
                    // column.
                    val modifier = Modifier.width(TEXT_CONTENT_MAX_WIDTH).align(Alignment.CenterHorizontally)
                    val productInfoUiState = appState as ProductInfoUiState
                    // Fields of the Success state are read directly below, so this branch expects
                    // appState to hold a ProductInfoUiState.Success.
                    val success = productInfoUiState as ProductInfoUiState.Success
                    ProductImage(success.imageUrl, modifier)
                    ProductInfo(
                        modifier = modifier.fillMaxWidth().padding(top = 20.dp).padding(horizontal = defaultHorizontalPadding),
                        title = success.title,
                        categories = success.subtitle
                    )
                    VerticalSpacer()
                    val windowSizeClass = screenUiStateDelegate as WindowSizeClass
                    val onButtonClick = showLanguageModalScreenDelegate as (Any?) -> Unit
                    val isAvailable = scope as Boolean?
                    val onNavigate = languageSheetState as () -> Unit
                    // Buttons wrap onto new rows when they do not fit, with rows separated by the
                    // default spacer size.
                    FlowRow(
                        modifier.padding(horizontal = defaultHorizontalPadding),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalArrangement = Arrangement.spacedBy(defaultSpacerSize)
                    ) {
                        ProductButtons(windowSizeClass, productInfoUiState, onButtonClick, isAvailable, onNavigate)
                    }
                    // The tracks block and its spacer appear only when at least one of the audio
                    // or subtitle language lists has entries.
                    if (success.audioLanguages.isNotEmpty() || success.subtitleLanguages.isNotEmpty()) {
                        VerticalSpacer()
                        ProductTracksInfo(
                            success.usersLanguage,
                            success.audioLanguages,
                            success.subtitleLanguages,
                            Modifier.fillMaxWidth()
                                .background(MaterialTheme.colorScheme.quoteBackground, RectangleShape)
                                .wrapContentSize(Alignment.Center)
                                .then(modifier)
                                .padding(horizontal = defaultHorizontalPadding, vertical = defaultVerticalPadding)
                        )
                    }
                    VerticalSpacer()
                    // Each tag click is passed to the callback held in the scrollBehavior slot.
                    ProductTags(success.tags, modifier, scrollBehavior as (Tag) -> Unit)
                    Spacer(Modifier.height(8.dp))
                    val productDescription = success.productDescription
                    ProductDescription(
                        stringResource(R.string.description),
                        productDescription.date,
                        productDescription.quote,
                        productDescription.description,
                        productDescription.promoDescription,
                        Modifier,
                        TEXT_CONTENT_MAX_WIDTH
                    )
                }
            }

            4 -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Fixes height from width, e.g. a width of 360dp gives a height of 202.5dp.
                Box(Modifier.aspectRatio(16 / 9f)) {
                    val controlsState = appState as ControlsState
                    PictureInPictureVideoPlayer(
                        navHostState as VideoPlayer,
                        (showLanguageModalScreenDelegate as State<PlayerControlsUiState>).value.title.orEmpty(),
                        controlsState.canShowCaptions,
                        (scrollBehavior as PlayerUiState).playPauseState == PlayPause.Play
                    )
                    val modifier = Modifier.fillMaxWidth()
                    val coroutineScope = scope as CoroutineScope
                    val mediaController = languageSheetState as MediaController
                    // Placed after the video player, so the Box draws the overlay on top of the
                    // video and it receives taps first; side taps seek backward or forward through
                    // the controls state.
                    TapToSeekOverlay(
                        {
                            controlsState.onSeekBack(coroutineScope, mediaController)
                        },
                        {
                            controlsState.onSeekForward(coroutineScope, mediaController)
                        },
                        screenUiStateDelegate as () -> Unit,
                        modifier
                    )
                }
            }

            else -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The scope is tied to this composition, so coroutines launched by the expand
                // toggle are cancelled when the player leaves it.
                val coroutineScope = rememberCoroutineScope()
                val playerUiState = navHostState as PlayerUiState
                val playerInfoUiState = appState as PlayerInfoUiState
                // The result is true only while the state is Play and the info state is Success; a
                // Play state with info still loading gives false.
                val isPlayingVideo = remember(playerUiState, playerInfoUiState) {
                    derivedStateOf {
                        playerUiState.playPauseState == PlayPause.Play &&
                            playerInfoUiState is PlayerInfoUiState.Success
                    }
                }
                val anchoredState = scrollBehavior as AnchoredDraggableState<PlayerSheetState>
                // Created once per anchored state, so later player states are pushed in by the
                // effect below instead of building a new ControlsState.
                val controlsState = remember(anchoredState) {
                    ControlsState(playerUiState, anchoredState)
                }
                // Restarts whenever a different player state arrives and hands it to the existing
                // controls state.
                LaunchedEffect(playerUiState) {
                    controlsState.updatePlayerState(playerUiState)
                }
                // Toggling runs in a coroutine because the expand toggle is launched as a
                // suspending operation on the controls state.
                val onToggleExpanded: () -> Unit = {
                    coroutineScope.launch { controlsState.toggleExpanded() }
                }
                val mediaController = showLanguageModalScreenDelegate as MediaController
                // requiredHeightIn enforces at least 500dp of height even when the parent offers
                // less. The three trailing lambdas fill the video, controls and info slots in that
                // order.
                Player(
                    Modifier.requiredHeightIn(500.dp),
                    controlsState.isExpanded,
                    onToggleExpanded,
                    controlsState.showControls,
                    {
                        PlayerVideoContent(
                            anchoredState,
                            screenUiStateDelegate as VideoPlayer,
                            controlsState,
                            playerUiState,
                            onToggleExpanded,
                            isPlayingVideo,
                            coroutineScope,
                            mediaController
                        )
                    },
                    {
                        PlayerControlsContent(
                            mediaController,
                            scope as () -> Unit,
                            controlsState,
                            languageSheetState as () -> Unit,
                            isPlayingVideo
                        )
                    },
                    {
                        // Shows the info section from the same player state and controller that
                        // drive the video and controls slots.
                        PlayerInfoContent(playerUiState, mediaController)
                    }
                )
            }
        }
    }
}
