/*
 * Re-runs one composable chosen by classId, passing first, second and third cast to that
 * composable's parameter types. p1 must be a ComposerImpl and p2 is never read. Branches whose
 * composable takes a composer also get flags with its lowest bit set, passed through
 * updateChangedFlags. The other branches get only the three casts. The invoked function's result
 * is returned as Any.
 */
package com.app.tortanex.ui.main

import com.app.tortanex.ui.search.SearchRoute
import com.app.tortanex.ui.store.BuyButton
import com.app.tortanex.ui.store.UnfinishedPurchaseCard
import com.app.tortanex.ui.store.subscription.MySubscriptionRoute
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SheetState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavHostController
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.core.model.HtmlText
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.language.LanguageSelectScreen
import com.app.tortanex.ui.language.SelectAppLanguageScreen
import com.app.tortanex.ui.livestream.LivestreamContent
import com.app.tortanex.util.ByteStreamsKt.Companion.Countdown
import com.app.tortanex.ui.navigation.DiscoverNavigationExternalSyntheticLambda1
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.product.ProductAction
import com.app.tortanex.ui.player.OptionsItem
import com.app.tortanex.ui.player.PlaybackQuality
import com.app.tortanex.ui.player.material3.PlaybackQualityBottomSheet
import com.app.tortanex.ui.player.controls.LivestreamTimelineState
import com.app.tortanex.ui.player.controls.LivePlaybackTime
import com.app.tortanex.ui.product.ProductActionButtonsFlow
import com.app.tortanex.ui.product.ProductDescriptionTitle
import com.app.tortanex.ui.product.ProductTags
import com.app.tortanex.ui.search.SearchViewModel
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.SubscriptionStoreViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.LandscapistImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import com.app.tortanex.core.model.Product
import java.util.Date

// 按 classId 重新调用对应的可组合函数，用于重组回调。
class TTAppLambda8(
    private val first: Any?,
    private val flags: Int,
    private val second: Any?,
    private val third: Any?,
    private val classId: Int,
) : (Any?, Any?) -> Any {
    /**
     * The fields must hold the types that this classId's branch expects. A mismatch throws
     * ClassCastException at the cast, before the target composable runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The cast happens unconditionally, even for branches 3, 4, 6 to 11 and else, which never
        // use composer. A p1 that is not a ComposerImpl therefore fails in every branch.
        val composer = p1 as ComposerImpl
        return when (classId) {
            0 ->
                {
                    // flags or 1 sets bit 0: flags 6 becomes 7 and flags 0 becomes 1, while an odd
                    // value such as 5 stays 5 before it goes to updateChangedFlags.
                    TTApp(
                        first as WindowSizeClass,
                        second as MainScreenViewModel,
                        third as SnackbarHostState,
                        composer,
                        updateChangedFlags(flags or 1),
                    )
                }

            1 ->
                {
                    SelectAppLanguageScreen(
                        first as (Language?) -> Unit,
                        second as Modifier,
                        third as LanguagesViewModel,
                        composer,
                        updateChangedFlags(flags or 1),
                    )
                }

            2 ->
                {
                    // second is wrapped in a new lambda that forwards each argument to
                    // TTAppLambda12. The callee gets that fresh function object, not second
                    // itself.
                    LanguageSelectScreen(
                        first as LanguagesViewModel.UiState,
                        { (second as TTAppLambda12)(it) },
                        third as Modifier,
                        composer,
                        updateChangedFlags(flags or 1),
                    )
                }

            3 ->
                {
                    // This branch casts first to java.util.Date. Branch 10 instead casts second to
                    // the app's own core.model.Date.
                    Countdown(
                        first as Date,
                        second as () -> Unit,
                        third as Modifier,
                    )
                }

            4 ->
                {
                    // second must be a String. It is wrapped in HtmlText here, while first is
                    // passed on as a plain String.
                    LivestreamContent(
                        first as String,
                        HtmlText(second as String),
                        third as Modifier,
                    )
                }

            5 ->
                {
                    // Only the StateFlow type of third is checked at runtime. Its
                    // PlayerVisibilityUiState type argument is erased and not verified.
                    setupAnalytics(
                        first as NavHostController,
                        second as SheetState,
                        third as StateFlow<PlayerVisibilityUiState>,
                        composer,
                        updateChangedFlags(flags or 1),
                    )
                }

            6 ->
                {
                    // first only has to be an ImmutableList. The element type is erased, so it is
                    // not checked here.
                    PlaybackQualityBottomSheet(
                        first as ImmutableList<Any?>,
                        second as PlaybackQuality,
                        third as (OptionsItem) -> Unit,
                    )
                }

            7 ->
                {
                    LivePlaybackTime(
                        first as LivestreamTimelineState,
                        second as () -> Unit,
                        third as Modifier,
                    )
                }

            8 ->
                {
                    ProductActionButtonsFlow(
                        first as ImmutableList<ProductAction>,
                        second as (ProductAction) -> Unit,
                        third as Modifier,
                    )
                }

            9 ->
                {
                    // Modifier comes second in this branch, not third. The tag callback is a new
                    // lambda that calls third's invoke.
                    ProductTags(
                        first as ImmutableList<Tag>,
                        second as Modifier,
                        { (third as DiscoverNavigationExternalSyntheticLambda1).invoke(it) },
                    )
                }

            10 ->
                {
                    ProductDescriptionTitle(
                        first as String,
                        second as com.app.tortanex.core.model.Date,
                        third as Modifier,
                    )
                }

            11 ->
                {
                    // Here first is the Modifier and third is the product callback, an order that
                    // differs from most other branches.
                    SearchRoute(
                        first as Modifier,
                        second as SearchViewModel,
                        third as (Product) -> Unit,
                    )
                }

            12 ->
                {
                    // Branches 12 to 14 pass composer and the adjusted flags, as branches 0, 1, 2
                    // and 5 do.
                    BuyButton(
                        first as SubscriptionPlan,
                        second as Modifier,
                        third as () -> Unit,
                        composer,
                        updateChangedFlags(flags or 1),
                    )
                }

            13 ->
                {
                    UnfinishedPurchaseCard(
                        first as UiState,
                        second as () -> Unit,
                        third as Modifier,
                        composer,
                        updateChangedFlags(flags or 1),
                    )
                }

            14 ->
                {
                    MySubscriptionRoute(
                        first as () -> Unit,
                        second as Modifier,
                        third as SubscriptionStoreViewModel,
                        composer,
                        updateChangedFlags(flags or 1),
                    )
                }

            else ->
                {
                    // Every classId outside 0 to 14, negatives included, lands here and builds a
                    // LandscapistImage from first, second and third.
                    LandscapistImage(
                        first as ImageOptions,
                        second as Modifier,
                        third as Painter,
                    )
                }
        }
    }
}
