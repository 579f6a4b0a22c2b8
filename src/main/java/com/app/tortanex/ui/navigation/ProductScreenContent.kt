/*
 * Chooses one of three destination screens by the kind fixed at construction: 0 shows product
 * details from a ProductInfo route, 1 shows a livestream from LivestreamNavInfo, and any other
 * value shows the subscription store. toolbarController is typed Any and is cast differently per
 * kind, to MainNavHostState, to a (String?) -> Any? title setter, or to NavRoutes.Store, so the
 * caller must pair each kind with the matching object or the cast throws. User actions are wired
 * to small navigation action objects that are also selected by numeric kinds. For the store, the
 * view model is scoped to the parent graph's back stack entry, which is cached across
 * recompositions.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.app.tortanex.R
import com.app.tortanex.ui.home.HomeScreenNavigateLambda
import com.app.tortanex.ui.livestream.LivestreamRoute
import com.app.tortanex.ui.product.ProductRoute
import com.app.tortanex.ui.store.StoreRoute
import com.app.tortanex.ui.store.SubscriptionStoreViewModel

import org.koin.androidx.compose.navigation.koinNavViewModel

internal class ProductScreenContent(
    private val kind: Int,
    private val windowSizeClass: WindowSizeClass,
    private val navController: NavHostController,
    private val toolbarController: Any,
    private val onProductPlayClick: (Any?) -> Any?
) {
    /**
     * The cast to a function type cannot be checked at runtime because of erasure, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val info = entry.toRoute<ProductInfo>()
                // onPlay wraps the product and the action's type in a ProductAction before handing
                // it to onProductPlayClick, and tag clicks and purchases go to navigation helpers
                // built with kinds 13 and 14.
                ProductRoute(
                    windowSizeClass = windowSizeClass,
                    navController = navController,
                    toolbarController = toolbarController as MainNavHostState,
                    modifier = Modifier,
                    productId = info.mediaId,
                    languageCode = info.langCode,
                    onPlay = { product, action -> onProductPlayClick(ProductAction(product, action.actionType)) },
                    onTagClick = { DiscoverNavigationExternalSyntheticLambda1(navController, 13).invoke(it) },
                    onLogin = ProductScreenNavAction(navController, 0),
                    onBuy = { DiscoverNavigationExternalSyntheticLambda1(navController, 14).invoke(it.actionType) }
                )
            }
            1 -> {
                val id = entry.toRoute<LivestreamNavInfo>().id
                SetScreenTitle(R.string.section_livestream, toolbarController as (String?) -> Any?)
                LivestreamRoute(
                    id,
                    windowSizeClass = windowSizeClass,
                    onLogIn = ProductScreenNavAction(navController, 4),
                    onAction = { DiscoverNavigationExternalSyntheticLambda1(navController, 14).invoke(it) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            else -> {
                // A store route without a title resource leaves the toolbar title untouched.
                val titleRes = (toolbarController as NavRoutes.Store).titleRes
                if (titleRes != null) {
                    SetScreenTitle(titleRes.id, onProductPlayClick)
                }
                // Remembered so that StoreRoute and the parent lookup below keep using the same
                // provider across recompositions.
                val backStackEntryProvider = remember { BackStackEntryProvider(navController) }

                // The store view model lives on the parent graph's entry so it is shared across the store flow.
                val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
                // neverEqualPolicy makes every assignment count as a change, even when the same
                // entry is stored again.
                val parentEntryState = remember { mutableStateOf<NavBackStackEntry?>(null, neverEqualPolicy()) }
                // Scoping needs a NavBackStackEntry, so this composable only works when it is
                // hosted inside a navigation destination.
                if (viewModelStoreOwner !is NavBackStackEntry) {
                    throw IllegalStateException("Method called out of the Jetpack Navigation scope")
                }
                // A destroyed cached entry is dropped so the lookup runs again instead of reusing
                // a view model store that has left the back stack.
                if (parentEntryState.value?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    parentEntryState.value = null
                }
                var storeEntry: NavBackStackEntry
                // Example: from a store screen nested in a store graph, the graph's entry is
                // found, cached and used. parent!! requires a parent graph, because only
                // IllegalArgumentException is caught.
                if (parentEntryState.value == null) {
                    storeEntry = viewModelStoreOwner
                    val parent = storeEntry.destination.parent
                    try {
                        val backStackEntry = backStackEntryProvider.getBackStackEntry(parent!!)
                        parentEntryState.value = backStackEntry
                        storeEntry = backStackEntry
                    } catch (e: IllegalArgumentException) {
                        // Parent graph is not on the back stack; keep the current entry.
                    }
                } else {
                    storeEntry = parentEntryState.value!!
                }

                // Because koinNavViewModel receives storeEntry, every screen under the same parent
                // graph gets the same SubscriptionStoreViewModel, and it falls back to a
                // per-screen one otherwise.
                StoreRoute(
                    onResetSubscription = { HomeScreenNavigateLambda(navController, 6)(Unit) },
                    onLogin = AccountNavigationAction(navController, 6),
                    onAlreadySubscribedDismiss = ProductScreenNavAction(navController, 2),
                    onBackStackEntryProvider = backStackEntryProvider,
                    windowSizeClass = windowSizeClass,
                    null,
                    viewModel = koinNavViewModel<SubscriptionStoreViewModel>(viewModelStoreOwner = storeEntry),
                    null
                )
            }
        }
    }
}
