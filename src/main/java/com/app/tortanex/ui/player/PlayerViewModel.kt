package com.app.tortanex.ui.player

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player
import androidx.navigation.toRoute
import com.app.tortanex.PlayerService
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlin.reflect.KFunction1
import kotlin.time.Duration

class PlayerViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    inline val SavedStateHandle.args: Args get() = this.toRoute()

    inline val SavedStateHandle._product: Product?
        get() = this.get<BaseProductRepository.Companion.CurrentProduct>("_product")

    /**
     * Both the action and the product are read once from navigation arguments and saved state when
     * the view model is created.
     */
    val productAction: ProductAction = savedStateHandle.args._action.toProductAction()

    val product: PlayerProduct = savedStateHandle._product.orFailure()

    @set:Deprecated(
        message = "Do not modify directly",
        level = kotlin.DeprecationLevel.ERROR
    )
    /**
     * A setter that is deprecated at ERROR level blocks outside assignment at compile time.
     */
    var phoneDetailsIsVisible by mutableStateOf(false)
    var phoneListDetailsVisible by mutableStateOf(true)

    val toolbarVisible = MutableStateFlow(value = true)

    @set:Deprecated(
        message = "Do not modify directly",
        level = kotlin.DeprecationLevel.ERROR
    )
    /**
     * The setter is blocked so the flow instance itself is never replaced; only its value changes.
     */
    var uiProgress = MutableStateFlow<Duration?>(null)
    @set:Deprecated(
        message = "Do not modify directly",
        level = kotlin.DeprecationLevel.ERROR
    )
    var isBeingMoved = MutableStateFlow(false)
    /**
     * Progress from the UI is only shown while the user is dragging; otherwise the value is null.
     */
    val uiCurrentPosition = combine(uiProgress, isBeingMoved) { progress, isBeingMoved ->
        progress?.takeIf { isBeingMoved }
    }
    val playPauseState = MutableStateFlow<PlayPause>(PlayPause.Idle)
    val preloadState = MutableStateFlow<Preload>(Preload.Idle)
    val uiBufferedDuration = MutableStateFlow<Duration?>(null)
    /**
     * The top bar shows only when the toolbar is visible and the user is not dragging.
     */
    val topBarState = combine(uiCurrentPosition, toolbarVisible, transform = { a, b -> a == null && b })
    val starters = MutableStateFlow(0)

    private val hideControlsDelayed: KFunction1<Long, Unit> = ::launchDelayedControlsHide
    private val hideAfterMax: Boolean = true


    // binders
    val playerBinder = MutableStateFlow<PlayerService.PlayerBinder?>(null)

    // player
    val _player = MutableStateFlow<VideoPlayer?>(null)

    // Streams
    val mediaCommandsFlow = MutableStateFlow(Player.Commands.EMPTY)

    var selectedStream = MutableStateFlow<LivestreamQuery.Video?>(null)

    companion object
}
