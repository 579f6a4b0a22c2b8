package com.app.tortanex.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.work.impl.WorkerWrapper

/**
 * Holds every input the home screen needs so the whole set can be passed as one value and rendered
 * by invoking it with the scaffold padding.
 */
internal class HomeScreenContent(
    val modifier: Modifier,
    val pullToRefreshState: PullToRefreshState,
    val isRefreshing: MutableState<Boolean>,
    val onRefresh: () -> Unit,
    val listState: LazyListState,
    val pendingPurchasesStatus: WorkerWrapper.Builder,
    val onVerifyPurchaseClick: () -> Unit,
    val livestream: UiState,
    val windowSizeClass: WindowSizeClass,
    val onLivestreamClick: (String) -> Unit,
    val specialOffer: UiState,
    val onSpecialOfferClick: (String) -> Unit,
    val uiState: HomeUiState,
    val onProductClick: (String) -> Unit,
    val onNewsClick: (String) -> Unit,
    val onLanguageClick: (String) -> Unit,
    val onShowMoreClick: (String) -> Unit,
    val onPlayClick: (String) -> Unit,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal operator fun HomeScreenContent.invoke(values: PaddingValues) {
    var boxModifier = modifier.fillMaxSize()

    /**
     * Keyed on isRefreshing and onRefresh so the lambda is rebuilt only when either changes, not
     * on every recomposition.
     */
    val onRefreshAction = remember(isRefreshing, onRefresh) {
        {
            // The flag is set before the callback so the indicator shows at once; clearing it is
            // left to whoever handles onRefresh.
            isRefreshing.value = true
            onRefresh()
        }
    }

    /**
     * Reads isRefreshing.value here, so this composable recomposes whenever the flag flips.
     */
    boxModifier = boxModifier.pullToRefresh(
        state = pullToRefreshState,
        onRefresh = onRefreshAction,
        isRefreshing = isRefreshing.value,
    )

    Surface(
        modifier = boxModifier
    ) {
        // Arguments are positional, so their order must match the HomeScreenBody parameter list
        // exactly.
        HomeScreenBody(
            listState, pullToRefreshState, pendingPurchasesStatus, onVerifyPurchaseClick, livestream, windowSizeClass, onLivestreamClick, specialOffer, onSpecialOfferClick, uiState, onProductClick, onNewsClick, onLanguageClick, onShowMoreClick, onPlayClick, isRefreshing,
        )
    }
}
