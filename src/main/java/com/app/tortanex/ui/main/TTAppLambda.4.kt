package com.app.tortanex.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Modifier

import com.app.tortanex.ui.account.AccountRouteLambda1
import com.app.tortanex.ui.auth.ui.EmailAuthLambda0
import com.app.tortanex.ui.discover.SubcategoryRouteLambda0
import com.app.tortanex.ui.livestream.LivestreamFunctionRef
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.player.FullscreenHandler
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.PlayerViewModelTrackSelector1
import com.app.tortanex.ui.player.material3.BottomSheetState
import com.app.tortanex.ui.player.material3.PlayerScreenLambda0
import com.app.tortanex.ui.player.material3.ProductDetailsScreenKt
import com.app.tortanex.ui.player.material3.TabletPlayer
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer

import com.app.tortanex.util.ByteStreamsKt
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.android.HandlerContextLambda2
import kotlinx.coroutines.internal.ContextScope
import kotlin.collections.AbstractMapLambda0

class TTAppLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which of the merged lambda bodies invoke runs.
    @JvmField val classId: Int
    @JvmField val playerUiStateDelegate: Any?
    @JvmField val windowSizeClass: Any?
    @JvmField val onCollapseProgress: Any?
    @JvmField val onPlayerBackPressed: Any?
    @JvmField val closePlayer: Any?
    @JvmField val onPlayerPlayStateChanged: Any?
    @JvmField val onCastPlaybackChanged: Any?
    @JvmField val onFullscreenChange: Any?
    @JvmField val screenUiStateDelegate: Any?

    constructor(
        playerUiStateDelegate: MutableState<*>,
        windowSizeClass: WindowSizeClass,
        onCollapseProgress: Function1<*, *>,
        onPlayerBackPressed: FunctionReferenceImpl,
        closePlayer: Function0<*>,
        onPlayerPlayStateChanged: FunctionReferenceImpl,
        onCastPlaybackChanged: FunctionReferenceImpl,
        onFullscreenChange: AbstractMapLambda0,
        screenUiStateDelegate: MutableState<*>
    ) {
        // The typed constructor always selects branch 0, and its parameter types match the casts
        // made there.
        this.classId = 0
        this.playerUiStateDelegate = playerUiStateDelegate
        this.windowSizeClass = windowSizeClass
        this.onCollapseProgress = onCollapseProgress
        this.onPlayerBackPressed = onPlayerBackPressed
        this.closePlayer = closePlayer
        this.onPlayerPlayStateChanged = onPlayerPlayStateChanged
        this.onCastPlaybackChanged = onCastPlaybackChanged
        this.onFullscreenChange = onFullscreenChange
        this.screenUiStateDelegate = screenUiStateDelegate
    }

    /**
     * In this constructor the caller chooses classId, so every argument has to fit the casts of
     * that branch: for example, for branch 1 onCollapseProgress has to be an
     * AnchoredDraggableState, and for any other value it has to be a TabletPlayer.
     */
    constructor(
        playerUiStateDelegate: Any,
        screenUiStateDelegate: Any,
        windowSizeClass: Any,
        onCollapseProgress: Any,
        onPlayerBackPressed: MediaController,
        onPlayerPlayStateChanged: Any,
        onCastPlaybackChanged: Any,
        closePlayer: Any,
        onFullscreenChange: Any,
        classId: Int
    ) {
        this.classId = classId
        this.playerUiStateDelegate = playerUiStateDelegate
        this.screenUiStateDelegate = screenUiStateDelegate
        this.windowSizeClass = windowSizeClass
        this.onCollapseProgress = onCollapseProgress
        this.onPlayerBackPressed = onPlayerBackPressed
        this.onPlayerPlayStateChanged = onPlayerPlayStateChanged
        this.onCastPlaybackChanged = onCastPlaybackChanged
        this.closePlayer = closePlayer
        this.onFullscreenChange = onFullscreenChange
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each classId fixes the types the nine shared fields are cast to. A field holds a
        // different kind of object in each branch, so a TTAppLambda built for one branch will
        // throw ClassCastException if it is run as another.
        when (classId) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bits 0xe of the changed mask hold the stability of the first parameter; when
                // they are all zero the state is still unknown, so it is resolved here to 4
                // (changed) or 2 (unchanged) before the skip test.
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // Masking with 0x5b and comparing to 18 means the first parameter is known
                // unchanged and the lambda is not forced to run; only then, and only while the
                // composer is skipping, is the whole group skipped.
                if (changed and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = playerUiStateDelegate as MutableState<PlayerVisibilityUiState>
                    // The player content appears only when the player is marked visible and a
                    // product action is present; a visible state with a null productAction stays
                    // hidden.
                    val shouldShow = state.value.isVisible && state.value.productAction != null
                    // Entering slides up from one full content height below its resting place
                    // while fading in from 40% alpha, so the panel never starts fully transparent.
                    val enter: EnterTransition = slideInVertically(initialOffsetY = { fullHeight -> fullHeight })
                        .plus(fadeIn(initialAlpha = 0.4f))
                    // Exiting mirrors the enter slide, moving down by one full content height and
                    // fading to 20% alpha.
                    val exit: ExitTransition = slideOutVertically(targetOffsetY = { fullHeight -> fullHeight })
                        .plus(fadeOut(targetAlpha = 0.2f))
                    AnimatedVisibility(
                        shouldShow, null, enter, exit, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            156984911, true,
                            TTAppLambda0(
                                windowSizeClass as WindowSizeClass,
                                paddingValues,
                                onCollapseProgress as Function1<*, *>,
                                onPlayerBackPressed as FunctionReferenceImpl,
                                closePlayer as Function0<*>,
                                onPlayerPlayStateChanged as FunctionReferenceImpl,
                                onCastPlaybackChanged as FunctionReferenceImpl,
                                onFullscreenChange as AbstractMapLambda0,
                                state,
                                screenUiStateDelegate as MutableState<*>
                            ),
                            composer, 54
                        ),
                        composer, 200064, 18
                    )
                }
            }
            1 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val maxHeight = scope.constraints.maxHeight
                    // The replace group keeps the remembered provider in a slot of its own, so its
                    // position in the slot table stays stable across recompositions of the
                    // surrounding content.
                    composer.startReplaceGroup(1671653050)
                    val heightChanged = composer.changed(maxHeight)
                    var remembered = composer.rememberedValue()
                    // The provider is rebuilt when maxHeight changes or on the first composition,
                    // when nothing has been remembered yet; otherwise the same instance is reused,
                    // so consumers do not see a new lambda each pass.
                    if (heightChanged || remembered === Composer.Empty) {
                        remembered = SubcategoryRouteLambda0(maxHeight, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val maxHeightProvider = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // The details screen is given the full height available, and maxHeightProvider
                    // passes that same constraint to the inner content.
                    val modifier = Modifier.fillMaxHeight(1.0f)
                    val playerUiState = playerUiStateDelegate as PlayerUiState
                    val playerInfoUiState = screenUiStateDelegate as PlayerInfoUiState
                    ProductDetailsScreenKt.PlayerDetailsScreen(
                        modifier,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1410161325, true,
                            AccountRouteLambda1(
                                playerInfoUiState,
                                playerUiState,
                                onCollapseProgress as AnchoredDraggableState<*>,
                                onPlayerBackPressed as MediaController,
                                maxHeightProvider,
                                onPlayerPlayStateChanged as VideoPlayer,
                                onCastPlaybackChanged as PlayerScreenLambda0,
                                closePlayer as HandlerContextLambda2,
                                onFullscreenChange as LivestreamFunctionRef,
                                1
                            ),
                            composer, 54
                        ),
                        playerUiState,
                        playerInfoUiState,
                        windowSizeClass as PlayerViewModelTrackSelector1,
                        composer, 54, 0
                    )
                }
            }
            else -> {
                p1 as ScrollState
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This branch uses mask 0x51 against 16 and never checks its first parameter's
                // bits, because the ScrollState is not read in the body; only the force bit and
                // the skip state decide recomposition.
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val mainPlayer: VideoPlayer = (onCollapseProgress as TabletPlayer).mainPlayer
                    val handler = onCastPlaybackChanged as FullscreenHandler
                    // This function reference is bound to the handler and calls its no-argument
                    // onFullscreenToggleClick method when the toggle fires.
                    val onFullscreenToggle = LivestreamFunctionRef(
                        0, handler,
                        FullscreenHandler::class.java, "onFullscreenToggleClick", "onFullscreenToggleClick()V", 0, 9
                    )
                    // In this branch the field named playerUiStateDelegate holds the sheet's drag
                    // state, and the same instance goes both to the sheet action and to the
                    // screen, so both act on one sheet.
                    val sheetDraggableState = playerUiStateDelegate as AnchoredDraggableState<*>
                    val onSheetAction = EmailAuthLambda0(
                        closePlayer as BottomSheetState,
                        onFullscreenChange as ContextScope,
                        sheetDraggableState,
                        8
                    )
                    ByteStreamsKt.TabletMainPlayerScreen(
                        sheetDraggableState,
                        screenUiStateDelegate as PlayerUiState,
                        windowSizeClass as PlayerInfoUiState,
                        mainPlayer,
                        onPlayerBackPressed as MediaController,
                        onPlayerPlayStateChanged as PlayerViewModelTrackSelector1,
                        onFullscreenToggle,
                        onSheetAction,
                        composer, 0
                    )
                }
            }
        }
        // Composable lambdas return Unit; the result exists only to satisfy the Function3
        // signature.
        return Unit
    }
}
