/*
 * Keeps the arguments of one of three composable calls (AccountRoute, MobilePlayerScreen or
 * ProductRoute) so the call can be repeated later with a given composer. Each secondary
 * constructor delegates to the private one with a fixed classId and stores its arguments in the
 * shared slots in a set order. invoke reads them back from the same slots for that classId. The
 * slot order in a constructor and the casts in invoke must change together, because a mismatch
 * only shows up at invoke time as a ClassCastException.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.app.tortanex.ui.livestream.LivestreamLambda
import com.app.tortanex.ui.main.TTAppFunctionReference
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import com.app.tortanex.ui.navigation.DiscoverNavigationExternalSyntheticLambda1
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.navigation.ProductScreenNavAction
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.TrackSelector
import com.app.tortanex.ui.player.material3.*
import com.app.tortanex.ui.player.material3.CloseSheetLambda
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.product.*
import com.app.tortanex.ui.tablet.VideoPlayer
import com.app.tortanex.ui.player.PlayerSheetState

/**
 * Restart lambda shared by AccountRoute (classId 0), MobilePlayerScreen (classId 1) and ProductRoute (classId 2).
 * The captured slots are reused by all three and are named after the MobilePlayerScreen arguments.
 */
final class AccountRouteLambda1 private constructor(
    private val classId: Int,
    private val playerUiState: Any?,
    private val modifier: Modifier?,
    private val draggableState: Any?,
    private val mediaController: Any?,
    private val videoPlayer: Any?,
    private val productInfoUiState: Any?,
    private val playerScreenCallback: Function<*>?,
    private val handlerCallback: Function<*>?,
    private val livestreamCallback: Any?,
    private val trackSelectionListener: Any?,
    private val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * ProductRoute form (classId 2). windowSizeClass goes to the playerUiState slot, navController
     * to draggableState, toolbarController to mediaController, productId to videoPlayer and
     * routeArgument to productInfoUiState. The four callbacks fill the four callback slots in
     * order.
     */
    internal constructor(
        windowSizeClass: WindowSizeClass?,
        navController: NavHostController?,
        toolbarController: MainNavHostState?,
        modifier: Modifier?,
        productId: String?,
        routeArgument: String?,
        appCallback: TTAppFunctionReference?,
        discoverCallback: DiscoverNavigationExternalSyntheticLambda1?,
        productCallback: ProductScreenNavAction?,
        otherDiscoverCallback: DiscoverNavigationExternalSyntheticLambda1?,
        changed: Int,
    ) : this(
        2,
        windowSizeClass,
        modifier,
        navController,
        toolbarController,
        productId,
        routeArgument,
        appCallback,
        discoverCallback,
        productCallback,
        otherDiscoverCallback,
        changed,
    )

    /**
     * AccountRoute form (classId 0). entryProvider takes the playerUiState slot and the view model
     * takes draggableState. The seven click callbacks fill the slots from mediaController through
     * trackSelectionListener in declaration order.
     */
    constructor(
        entryProvider: BackStackEntryProvider?,
        modifier: Modifier?,
        viewModel: AccountViewModel?,
        onLoginClick: (() -> Unit)?,
        onSubscriptionClick: (() -> Unit)?,
        onAccountClick: (() -> Unit)?,
        onHistoryClick: (() -> Unit)?,
        onFavoritesClick: (() -> Unit)?,
        onSettingsClick: (() -> Unit)?,
        onHelpAndSupportClick: (() -> Unit)?,
        changed: Int,
    ) : this(
        0,
        entryProvider,
        modifier,
        viewModel,
        onLoginClick,
        onSubscriptionClick,
        onAccountClick,
        onHistoryClick,
        onFavoritesClick,
        onSettingsClick,
        onHelpAndSupportClick,
        changed,
    )

    /**
     * MobilePlayerScreen form (classId 1). Each argument lands in the slot of the same name, and
     * modifier goes to the second slot.
     */
    internal constructor(
        playerUiState: PlayerUiState?,
        draggableState: AnchoredDraggableState<*>?,
        mediaController: MediaController?,
        videoPlayer: VideoPlayer?,
        productInfoUiState: PlayerInfoUiState?,
        playerScreenCallback: CloseSheetLambda?,
        handlerCallback: (() -> Unit)?,
        livestreamCallback: LivestreamLambda?,
        trackSelectionListener: TrackSelector?,
        modifier: Modifier?,
        changed: Int,
    ) : this(
        1,
        playerUiState,
        modifier,
        draggableState,
        mediaController,
        videoPlayer,
        productInfoUiState,
        playerScreenCallback,
        handlerCallback,
        livestreamCallback,
        trackSelectionListener,
        changed,
    )

    /**
     * Dispatches on classId and casts each slot back to the type its constructor stored there.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (classId) {
            0 -> {
                val entryProvider = playerUiState as BackStackEntryProvider?
                val onLoginClick = mediaController as (() -> Unit)?
                val onSubscriptionClick = videoPlayer as (() -> Unit)?
                val onAccountClick = productInfoUiState as (() -> Unit)?
                val onHistoryClick = playerScreenCallback as (() -> Unit)?
                val onFavoritesClick = handlerCallback as (() -> Unit)?
                val onSettingsClick = livestreamCallback as (() -> Unit)?
                val onHelpAndSupportClick = trackSelectionListener as (() -> Unit)?
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // changed is passed with its lowest bit set, so 6 becomes 7 and 7 stays 7. It goes
                // through updateChangedFlags, together with the composer given to invoke.
                AccountRoute(
                    entryProvider,
                    modifier,
                    draggableState as AccountViewModel?,
                    onLoginClick,
                    onSubscriptionClick,
                    onAccountClick,
                    onHistoryClick,
                    onFavoritesClick,
                    onSettingsClick,
                    onHelpAndSupportClick,
                    composer,
                    updateChangedFlags)
            }
            // These casts are non-null: a null player state, drag state, controller, info state or
            // track selector throws here. The !! below also require the screen callback, the
            // handler, the livestream callback and the modifier.
            1 -> {
                val playerState = playerUiState as PlayerUiState
                val dragState = draggableState as AnchoredDraggableState<*>
                val controller = mediaController as MediaController
                val infoState = productInfoUiState as PlayerInfoUiState
                val screenCallback = playerScreenCallback as CloseSheetLambda?
                val handler = handlerCallback as (() -> Unit)?
                val livestream = livestreamCallback as LivestreamLambda?
                val trackListener = trackSelectionListener as TrackSelector
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // livestream!!::invoke passes a bound reference to the callback's invoke rather
                // than the callback object itself.
                MobilePlayerScreen(
                    playerState,
                    dragState as AnchoredDraggableState<PlayerSheetState>,
                    controller,
                    videoPlayer as VideoPlayer?,
                    infoState,
                    screenCallback!!,
                    handler!!,
                    livestream!!::invoke,
                    trackListener,
                    modifier!!)
            }
            else -> {
                // In this branch the videoPlayer slot holds the product id string, and
                // productInfoUiState holds an optional route argument.
                val windowSizeClass = playerUiState as WindowSizeClass
                val navController = draggableState as NavHostController
                val toolbarController = mediaController as MainNavHostState
                val productId = videoPlayer as String
                val appCallback = playerScreenCallback as (Product, ProductAction) -> Unit
                val discoverCallback = handlerCallback as (Tag) -> Unit
                val productCallback = livestreamCallback as () -> Unit
                val otherDiscoverCallback = trackSelectionListener as (ProductAction) -> Unit
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // A null modifier falls back to the Modifier companion. A null route argument
                // stays null instead of being wrapped in a LanguageCode.
                ProductRoute(
                    windowSizeClass,
                    navController,
                    toolbarController,
                    modifier ?: Modifier,
                    productId,
                    (productInfoUiState as String?)?.let(::LanguageCode),
                    appCallback,
                    discoverCallback,
                    productCallback,
                    otherDiscoverCallback)
            }
        }
    }
}
