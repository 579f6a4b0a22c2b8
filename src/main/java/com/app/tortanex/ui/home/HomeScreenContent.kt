package com.app.tortanex.ui.home

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.paging.`PageFetcher$flow$1$2$1`
import androidx.work.impl.WorkerWrapper.Builder
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Recomposes HomeScreen with the captured arguments.
class HomeScreenContent(
    val windowSizeClass: WindowSizeClass,
    val uiState: HomeUiState,
    val modifier: Modifier,
    val livestream: UiState<*>,
    val onLivestreamAction: HomeScreenSectionHandler,
    val specialOffer: UiState<*>,
    val onSpecialOfferAction: HomeScreenSectionHandler,
    val onNavigationAction: HomeScreenNavigationAction,
    val onSection: HomeScreenSectionHandler,
    val onItem: Function1<Any?, Unit>,
    val onRouteInteraction: HomeScreenSectionHandler,
    val onAuthAction: HomeScreenSectionHandler,
    val onRouteAction: HomeRouteCallback,
    val pendingPurchasesStatus: Builder,
    val mainContentEntries: `PageFetcher$flow$1$2$1`,
    val changedFlags: Int,
    val changedFlags1: Int
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * Compose invokes this with the composer and a changed mask to restart the HomeScreen group;
     * the changed argument itself is not used, only the captured flags.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The first mask is passed with bit 0 set through updateChangedFlags, marking a forced
        // recomposition; the second mask goes through unchanged. Argument order must match
        // HomeScreen exactly, since every parameter is positional.
        HomeScreen(
            windowSizeClass,
            uiState,
            modifier,
            livestream,
            onLivestreamAction,
            specialOffer,
            onSpecialOfferAction,
            onNavigationAction,
            onSection,
            onItem,
            onRouteInteraction,
            onAuthAction,
            onRouteAction,
            pendingPurchasesStatus,
            mainContentEntries,
            composer,
            AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
            AnchoredGroupPath.updateChangedFlags(changedFlags1)
        )
    }
}
