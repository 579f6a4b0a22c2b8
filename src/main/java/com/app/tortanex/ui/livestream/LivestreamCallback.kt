/*
 * A single Function0 carries many small actions. The classId fixed at construction selects which
 * one invoke runs against the stored receiver. Ids 0 to 15 each have a case, and any other id
 * refreshes a SubscriptionStoreViewModel. Each branch casts the receiver to the type it expects,
 * so an id paired with a different receiver throws ClassCastException. Id 0 ignores the receiver
 * and sets the same flag as the livestream prompt callback, and invoke always returns Unit.
 */
package com.app.tortanex.ui.livestream

import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import com.app.tortanex.ui.common.PagingPullToRefreshState
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.TopLevelNavigationLambda3
import com.app.tortanex.ui.navigation.navigateToEmailAuth
import com.app.tortanex.ui.navigation.navigateToPhoneEnter
import com.app.tortanex.ui.player.FullscreenHandler
import com.app.tortanex.ui.player.material3.BottomSheetState
import com.app.tortanex.ui.product.ProductDetailsViewModel
import com.app.tortanex.ui.store.SubscriptionStoreViewModel

import kotlinx.coroutines.flow.update

import kotlin.jvm.internal.FunctionReferenceImpl

// Shared bound function reference; classId selects which receiver call is made.
class LivestreamCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val classId: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> LivestreamDetailedUiState.hasRequestedNotificationPermission = true
            // isRefreshing is set before refresh so the indicator shows at once.
            1 -> { val refreshState = (receiver as PagingPullToRefreshState); refreshState.isRefreshing = true; refreshState.lazyPagingItems.refresh() }
            2 -> (receiver as LanguagesViewModel).refreshTrigger.tryEmit()
            3 -> (receiver as LanguagesViewModel).refreshTrigger.tryEmit()
            4 -> (receiver as LivestreamViewModel).refreshTrigger.tryEmit()
            5 -> {
                val viewModel = receiver as MainScreenViewModel
                // A fullscreen player is first taken out of fullscreen; only a call made while not
                // fullscreen closes the player.
                if (viewModel._playerVisibilityUiState.value.isFullscreen) {
                    val _uiState = viewModel._playerVisibilityUiState
                    _uiState.update { it.copy(isFullscreen = false) }
                } else {
                    viewModel.closePlayer()
                }
            }
            6 -> (receiver as NavController).navigateToPhoneEnter()
            7 -> (receiver as NavController).navigateToEmailAuth()
            8 -> (receiver as NavController).navigate((NavRoutes.More.TnC as NavRoutes.More).route, TopLevelNavigationLambda3(8))
            9 -> (receiver as FullscreenHandler).onFullscreenToggleClick()
            10 -> (receiver as BottomSheetState).showBottomSheet = false
            11 -> (receiver as FullscreenHandler).exitFullscreen()
            12 -> (receiver as FullscreenHandler).onFullscreenToggleClick()
            13 -> (receiver as FullscreenHandler).onFullscreenToggleClick()
            14 -> (receiver as ProductDetailsViewModel).refreshTrigger.tryEmit()
            15 -> (receiver as LazyPagingItems<*>).retry()
            else -> (receiver as SubscriptionStoreViewModel).refreshData()
        }
        return Unit
    }
}
