package com.app.tortanex.ui.main

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.selection.`SelectableKt$selectable$2`
import androidx.compose.foundation.shape.PercentCornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ChipKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DefaultDrawerItemsColor
import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.tokens.NavigationDrawerTokens
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.scrollcapture.`ScrollCapture$onScrollCaptureSearch$1`
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentAnim
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.`PageFetcher$flow$1$2$1`
import androidx.paging.compose.LazyPagingItems
import androidx.webkit.WebViewFeature
import androidx.work.ConfigurationKt
import androidx.work.Data
import androidx.work.OperationKt
import androidx.work.impl.WorkerWrapper

import com.app.tortanex.R
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.account.`AccountManagementKt$PasswordField$7`
import com.app.tortanex.ui.account.`ComposableSingletons$SettingsScreenKt`
import com.app.tortanex.ui.account.NotificationsUIState
import com.app.tortanex.ui.account.`SettingsScreenKt$UiSettings$1$2`
import com.app.tortanex.ui.account.`SettingsScreenKt$UiSettings$1$3`
import com.app.tortanex.ui.discover.SubcategoryRouteKt
import com.app.tortanex.ui.home.`HomeNavigationKt$homeScreen$1$2`
import com.app.tortanex.ui.home.`HomeNavigationKt$homeScreen$1$6`
import com.app.tortanex.ui.home.HomeRouteKt
import com.app.tortanex.ui.home.`HomeRouteKt$$ExternalSyntheticLambda6`
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.NavRoutesKt
import com.app.tortanex.ui.navigation.TopLevelDestination
import com.app.tortanex.ui.navigation.TopLevelNavigation
import com.app.tortanex.ui.player.AudioTrack
import com.app.tortanex.ui.player.`BottomSheetKt$$ExternalSyntheticLambda10`
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.controls.PlayerControlsKt
import com.app.tortanex.ui.player.material3.ControlsState
import com.app.tortanex.ui.store.RadioGroupColors
import com.app.tortanex.ui.store.SubscriptionProduct
import com.bumptech.glide.RequestBuilder
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.StableHolder

import kotlin.LazyKt__LazyJVMKt
import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`
import kotlin.collections.MapsKt__MapsKt
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.`JobKt__JobKt$invokeOnCompletion$1`

/**
 * One class serves thirteen composable bodies, and classId picks which one runs. The three fields
 * are retyped by each branch, so their names match their contents only in case 0. Pairing a
 * classId with fields of other types fails with a ClassCastException at the first cast.
 */
class `TTAppKt$TTApp$6`(
    @JvmField val windowSizeClass: Any?,
    @JvmField val topLevelNavigation: Any?,
    @JvmField val screenUiStateDelegate: Any?,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // The mask keeps the force bit and the state bits of the arguments this body
                // depends on. A result of 16 means nothing relevant changed, so the whole group is
                // reused.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = screenUiStateDelegate as MutableState<MainScreenUiState>
                    if (uiState.value.shouldShowNavRail) {
                        // Each layout branch opens a replace group with its own key. Switching
                        // between rail, drawer and neither then discards the old subtree instead
                        // of trying to reuse it.
                        composer.startReplaceGroup(168868478)
                        val containerColor = ColorSchemeKt.getValue(35, composer)
                        val contentColor = ColorSchemeKt.contentColorFor_ek8zF_U(ColorSchemeKt.getValue(35, composer), composer)
                        // The rail receives the current top-level destination to highlight and a
                        // navigateTo reference for item clicks.
                        val currentRoute = (topLevelNavigation as TopLevelNavigation).currentTopLevelDestinationVal
                        val navigation = topLevelNavigation as TopLevelNavigation
                        val onNavigate = `TTAppKt$TTApp$5$2`(
                            1, navigation, TopLevelNavigation::class.java,
                            "navigateTo",
                            "navigateTo(Lcom/app/tortanex/ui/navigation/TopLevelDestination;)V", 0, 18
                        )
                        LazyKt__LazyJVMKt.NavigationRail_qi6gXK8(
                            null, containerColor, contentColor,
                            windowSizeClass as WindowSizeClass, currentRoute, onNavigate, composer, 0
                        )
                        composer.end(false)
                    } else if (uiState.value.shouldShowNavMenu) {
                        composer.startReplaceGroup(169387976)
                        val containerColorKey = NavigationDrawerTokens.StandardContainerColor
                        val containerColor = ColorSchemeKt.getValue(containerColorKey, composer)
                        val contentColor = ColorSchemeKt.contentColorFor_ek8zF_U(ColorSchemeKt.getValue(containerColorKey, composer), composer)
                        val itemColor = NavigationDrawerItemDefaults.colors_oq7We08(composer)
                        // The drawer width has no minimum and is capped at 300dp.
                        val modifier = SizeKt.`widthIn_VpY3zN4$default`(Modifier, 0f, 300f, 1)
                        val navigation = topLevelNavigation as TopLevelNavigation
                        LazyKt__LazyJVMKt.NavigationDrawer_1Kfb2uI(
                            containerColor, contentColor, itemColor, modifier,
                            `TTAppKt$TTApp$5$2`(
                                1, navigation, TopLevelNavigation::class.java, "navigateTo",
                                "navigateTo(Lcom/app/tortanex/ui/navigation/TopLevelDestination;)V", 0, 19
                            ),
                            navigation.currentTopLevelDestinationVal, composer, 3072
                        )
                        composer.end(false)
                    } else {
                        // An empty group is still opened and closed. This keeps the group
                        // structure balanced when neither the rail nor the drawer is shown.
                        composer.startReplaceGroup(169974186)
                        composer.end(false)
                    }
                }
            }

            1 -> {
                val state = p1 as LoadState
                val composer = p2 as ComposerImpl
                if (state is LoadState.Error) {
                    composer.startReplaceGroup(1725108697)
                    // The error screen gets a flag telling it whether the failure came from an
                    // unknown-host exception. It can then show a no-connection variant instead of
                    // a generic error.
                    val noConnection = MapsKt__MapsKt.hasUnknownHostException(state.error)
                    MapsKt__MapsKt.ErrorScreen(
                        noConnection, windowSizeClass as `PageFetcher$flow$1$2$1`, SizeKt.FillWholeMaxSize,
                        composer, 384, 0
                    )
                    composer.end(false)
                } else if (state is LoadState.Loading) {
                    composer.startReplaceGroup(1725393494)
                    SubcategoryRouteKt.LoadingListScreen(6, 0, composer, SizeKt.FillWholeMaxSize)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1725539442)
                    // Each cell is at least 390dp wide. For example, a 1000dp wide grid gets
                    // floor(1000 / 390) = 2 columns of 500dp each.
                    val cells = GridCells.Adaptive(390f)
                    // Mask 7 leaves start, top and end at their defaults, so only the bottom gets
                    // 16dp of padding. This keeps the last row clear of the bottom edge.
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0f, 0f, 0f, 16f, 7)
                    val onItemClick = screenUiStateDelegate as `ScrollCapture$onScrollCaptureSearch$1`
                    val items = topLevelNavigation as LazyPagingItems<*>
                    LazyKt__LazyJVMKt.LazyVerticalGrid(
                        cells, null, null, contentPadding, false, null, null, null, false,
                        `TTAppKt$$ExternalSyntheticLambda12`(5, items, onItemClick), composer, 3072, 502
                    )
                    composer.end(false)
                }
            }

            2 -> {
                // Same as case 1, but the click handler is a different lambda type and the grid
                // item builder uses variant 6.
                val state = p1 as LoadState
                val composer = p2 as ComposerImpl
                if (state is LoadState.Error) {
                    composer.startReplaceGroup(137479968)
                    val noConnection = MapsKt__MapsKt.hasUnknownHostException(state.error)
                    MapsKt__MapsKt.ErrorScreen(
                        noConnection, windowSizeClass as `PageFetcher$flow$1$2$1`, SizeKt.FillWholeMaxSize,
                        composer, 384, 0
                    )
                    composer.end(false)
                } else if (state is LoadState.Loading) {
                    composer.startReplaceGroup(137737485)
                    SubcategoryRouteKt.LoadingListScreen(6, 0, composer, SizeKt.FillWholeMaxSize)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(137872180)
                    val cells = GridCells.Adaptive(390f)
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0f, 0f, 0f, 16f, 7)
                    val onItemClick = screenUiStateDelegate as `TTAppKt$$ExternalSyntheticLambda12`
                    val items = topLevelNavigation as LazyPagingItems<*>
                    LazyKt__LazyJVMKt.LazyVerticalGrid(
                        cells, null, null, contentPadding, false, null, null, null, false,
                        `TTAppKt$$ExternalSyntheticLambda12`(6, items, onItemClick), composer, 3072, 502
                    )
                    composer.end(false)
                }
            }

            3 -> {
                p1 as ColumnScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val notificationsState = windowSizeClass as NotificationsUIState?
                    val enabled = notificationsState != null
                    // The row is selected only when there is a state, permission is granted and
                    // the stored preference is on. A null state leaves the row both unselected and
                    // disabled.
                    val selected = notificationsState != null && notificationsState.grantedPermission &&
                            notificationsState.preferences._notificationsEnabled
                    // The row is made selectable with this role, so accessibility services report
                    // it by role together with its selected state.
                    val role = Role(2)
                    composer.startReplaceGroup(-1883796817)
                    val stateChanged = composer.changed(notificationsState)
                    var onToggle = composer.rememberedValue()
                    // The toggle is rebuilt whenever the notifications state object changes, so it
                    // never acts on a stale state. On first composition the remembered slot is
                    // Composer.Empty, which also forces creation.
                    if (stateChanged || onToggle === empty) {
                        onToggle = `AbstractMap$$ExternalSyntheticLambda0`(notificationsState, 7)
                        composer.updateRememberedValue(onToggle)
                    }
                    val onValueChange = onToggle as Function1<*, *>
                    composer.end(false)
                    val modifier = Actual_jvmKt.composed(
                        Modifier,
                        `SelectableKt$selectable$2`(selected, enabled, role, onValueChange, 1)
                    )
                    ListItemKt.ListItem_HXNGIdc(
                        `ComposableSingletons$SettingsScreenKt`.lambda_4, modifier, null,
                        null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1005275321,
                            `SettingsScreenKt$UiSettings$1$2`(selected, enabled), composer
                        ), null, 0f, 0f, composer, 196614, 476
                    )
                    // Tapping the language row calls the supplied callback. The row shows the
                    // language passed in.
                    val languageModifier = ImageKt.`clickable_XHw0xAI$default`(
                        Modifier, false, null, null,
                        topLevelNavigation as Function0<Unit>, 7
                    )
                    val language = screenUiStateDelegate as Language
                    ListItemKt.ListItem_HXNGIdc(
                        `ComposableSingletons$SettingsScreenKt`.lambda_5, languageModifier, null, null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1898868286,
                            `SettingsScreenKt$UiSettings$1$3`(language, 0), composer
                        ), null, 0f, 0f, composer, 196614, 476
                    )
                }
            }

            4 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // If the caller left the item scope's state bits unset, this compares the scope
                // itself and records 4 (changed) or 2 (same). Only then can the skip test below
                // trust those bits.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                // Skips the body only when every input this lambda reads is marked unchanged and
                // the composer allows skipping. A forced recomposition always runs the body.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val data = (windowSizeClass as UiState.Success).data
                    // An empty list emits nothing for this lazy item rather than an empty section.
                    if (!(data as Collection<*>).isEmpty()) {
                        WebViewFeature.Languages(
                            data as List<*>,
                            LazyItemScopeImpl.`animateItem$default`(itemScope, topLevelNavigation as Modifier),
                            screenUiStateDelegate as `HomeNavigationKt$homeScreen$1$2`, composer, 8
                        )
                    }
                }
            }

            5 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val data = (windowSizeClass as UiState.Success).data
                    // As in the languages item, an empty news list emits nothing, including the
                    // section title.
                    if (!(data as Collection<*>).isEmpty()) {
                        val modifier = LazyItemScopeImpl.`animateItem$default`(itemScope, topLevelNavigation as Modifier)
                        val measurePolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top,
                            Alignment.Companion.Start, composer, 0
                        )
                        val compoundKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        // The Column node is emitted inline. On first insertion a new node is
                        // created, and on recomposition the existing node is reused. The measure
                        // policy, locals, key hash and modifier are then written in that order.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The key hash is written only on insertion or when it differs from the
                        // stored value, which avoids a redundant node update on every
                        // recomposition.
                        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                            `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        HomeRouteKt.SectionTitle(
                            FragmentAnim.stringResource(R.string.news, composer),
                            OffsetKt.`padding_VpY3zN4$default`(Modifier, 16f, 0f, 2), composer, 48, 0
                        )
                        ConfigurationKt.NewsList(
                            data as List<*>, screenUiStateDelegate as `HomeNavigationKt$homeScreen$1$6`,
                            null, composer, 8
                        )
                        // end(true) closes the node group opened by startReusableNode. Leaving it
                        // out would corrupt the slot table for the following siblings.
                        composer.end(true)
                    }
                }
            }

            6 -> {
                p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The purchase state is read through the snapshot state's value inside this
                    // lambda. A change to that state therefore recomposes only this item.
                    Data.Companion.UnfinishedPurchaseCard(
                        ((windowSizeClass as WorkerWrapper.Builder).workDatabase as ParcelableSnapshotMutableState<*>)
                            .value as UiState,
                        topLevelNavigation as `PageFetcher$flow$1$2$1`, screenUiStateDelegate as Modifier, composer, 0
                    )
                }
            }

            7 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val offer = windowSizeClass as SpecialOffer
                    val image = offer.image
                    val onOfferClick = screenUiStateDelegate as `HomeNavigationKt$homeScreen$1$2`
                    // The click lambda captures this offer, so each card reports its own offer to
                    // the handler.
                    val onClick = `HomeRouteKt$$ExternalSyntheticLambda6`(25, onOfferClick, offer)
                    val modifier = LazyItemScopeImpl.`animateItem$default`(itemScope, topLevelNavigation as Modifier)
                    Data.Companion.SpecialOfferCard(image, offer.name, offer.subtitle, onClick, modifier, composer, 0)
                }
            }

            8 -> {
                p1 as ColumnScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header is at least 96dp tall with 24dp of horizontal padding.
                    val modifier = ImageKt.`clickable_XHw0xAI$default`(
                        OffsetKt.`padding_VpY3zN4$default`(
                            SizeKt.`heightIn_VpY3zN4$default`(Modifier, 96f, 0f, 2), 24f, 0f, 2
                        ),
                        false, null, null, `TTAppKt$$ExternalSyntheticLambda0`(8), 6
                    )
                    val vertical = Alignment.Companion.CenterVertically
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(16f), vertical, composer, 54)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val appName = FragmentAnim.stringResource(R.string.app_name, composer)
                    val headlineMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
                    val family = SystemFontFamily.SansSerif
                    TextKt.Text__4IGK_g(
                        appName, null, 0L, 0L, null, FontWeight.Light, family, 0L, null, null, 0L, 1,
                        false, 0, 0, null, headlineMedium, composer, 196608, 48, 63390
                    )
                    // This closes the header row before the destination items, so the items are
                    // siblings of the row and not its children.
                    composer.end(true)
                    // Every top-level destination gets a drawer item. An item is selected only
                    // when it equals the current destination, so a null current destination
                    // selects none.
                    for (destination in NavRoutesKt.TOP_LEVEL_DESTINATIONS as List<TopLevelDestination>) {
                        val selected = destination == windowSizeClass as TopLevelDestination?
                        val itemModifier = OffsetKt.`padding_VpY3zN4$default`(Modifier, 8f, 0f, 2)
                        val title = destination.title
                        val label = ThreadMap_jvmKt.rememberComposableLambda(
                            723197450,
                            `AdaptiveScaffoldKt$NavigationDrawer$2$3$1`(title, 0), composer
                        )
                        // The click handler is remembered per destination and is rebuilt when
                        // either the navigate reference or the destination changes.
                        composer.startReplaceGroup(2061637831)
                        val onNavigate = topLevelNavigation as `TTAppKt$TTApp$5$2`
                        val invalid = composer.changed(onNavigate) or composer.changed(destination)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = `BottomSheetKt$$ExternalSyntheticLambda10`(1, onNavigate, destination)
                            composer.updateRememberedValue(onClick)
                        }
                        val onItemClick = onClick as Function0<Unit>
                        composer.end(false)
                        val icon = destination.icon
                        NavigationDrawerKt.NavigationDrawerItem(
                            label, selected, onItemClick, itemModifier,
                            ThreadMap_jvmKt.rememberComposableLambda(
                                545442694,
                                `AdaptiveScaffoldKt$NavigationDrawer$2$3$3`(icon, title, 0), composer
                            ), null, null,
                            screenUiStateDelegate as DefaultDrawerItemsColor, null, composer, 27654
                        )
                    }
                }
            }

            9 -> {
                // The route string is the first argument, and its changed state drives the skip
                // test below.
                val route = p1 as String
                val composer = p2 as ComposerImpl
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(route)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Moves the route's state bits from the first-argument slot (bits 1–3) into
                    // bits 10–12, the slot of the fourth argument of invoke, and adds fixed bits
                    // for the other arguments. For example, changed = 4 gives 4 shl 9 = 0x800, and
                    // 0x800 or 0x240 = 0xA40.
                    val flags = changed shl 9 and 0x1c00 or 0x240
                    ConfigurationKt.invoke(
                        windowSizeClass as `TTAppKt$TTApp$5$2`, topLevelNavigation as NavHostController,
                        screenUiStateDelegate as NavBackStackEntry, route, composer, flags
                    )
                }
            }

            10 -> {
                val flowRowScope = p1 as FlowRowScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(flowRowScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One filter chip is shown per track. A chip is selected only when its track
                    // equals the current track, so a null current track selects none.
                    for (track in windowSizeClass as ImmutableList<AudioTrack>) {
                        val selected = track == topLevelNavigation as AudioTrack?
                        composer.startReplaceGroup(1127503047)
                        val onSelect = screenUiStateDelegate as Function1<*, *>
                        val invalid = composer.changed(onSelect) or composer.changed(track)
                        var onClick = composer.rememberedValue()
                        // Each chip's click handler is remembered and rebuilt only when the select
                        // callback or the track changes.
                        if (invalid || onClick === empty) {
                            onClick = `BottomSheetKt$$ExternalSyntheticLambda10`(11, onSelect, track)
                            composer.updateRememberedValue(onClick)
                        }
                        val onChipClick = onClick as Function0<Unit>
                        composer.end(false)
                        val label = ThreadMap_jvmKt.rememberComposableLambda(
                            1055639875,
                            `TTAppKt$TTApp$13`(track, 5), composer
                        )
                        val leadingIcon = ThreadMap_jvmKt.rememberComposableLambda(
                            -242043322,
                            `AccountManagementKt$PasswordField$7`(flowRowScope, selected), composer
                        )
                        // Fifty percent on every corner gives each chip fully rounded ends
                        // whatever its height.
                        val size = PercentCornerSize(50f)
                        ChipKt.FilterChip(
                            selected, onChipClick, label, null, false, leadingIcon, null,
                            RoundedCornerShape(size, size, size, size), null, null, null, null, composer,
                            196992, 0
                        )
                    }
                }
            }

            11 -> {
                val composer = p2 as ComposerImpl
                if (((p3 as Number).toInt() and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val playerState = windowSizeClass as PlayerUiState
                    // Progress is not drawn in picture-in-picture mode.
                    if (!playerState.isInPictureInPicture) {
                        // The bar is 48dp high and is moved down by 24dp, exactly half its height.
                        val modifier = OffsetKt.`offset_VpY3zN4$default`(SizeKt.requiredHeight_3ABfNKs(48f), 0f, 24f, 1)
                        composer.startReplaceGroup(304298901)
                        val controller = topLevelNavigation as MediaController
                        val controllerChanged = composer.changed(controller)
                        var seekTo = composer.rememberedValue()
                        // The seek reference is recreated only when the controller instance
                        // changes. A new controller therefore gets its own seekTo and the old one
                        // is not kept.
                        if (controllerChanged || seekTo === empty) {
                            seekTo = `JobKt__JobKt$invokeOnCompletion$1`(
                                1, controller, MediaController::class.java,
                                "seekTo", "seekTo-LRDsOJo(J)V", 0, 7
                            )
                            composer.updateRememberedValue(seekTo)
                        }
                        val seekReference = seekTo as FunctionReferenceImpl
                        composer.end(false)
                        val onSeek = seekReference as Function1<*, *>
                        // Visibility of the progress bar follows the controls state read here, so
                        // toggling the controls recomposes this lambda.
                        val showControls = (screenUiStateDelegate as ControlsState).showControls
                        PlayerControlsKt.PlaybackProgress(modifier, playerState.timeline, onSeek, showControls, composer, 6)
                    }
                }
            }

            12 -> {
                val columnScope = p1 as ColumnScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(columnScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontal = Alignment.Companion.CenterHorizontally
                    // The block is centred in the parent column and padded 16dp on every side. Its
                    // children are centred and spaced 4dp apart.
                    val modifier = OffsetKt.padding_3ABfNKs(columnScope.align(Modifier, horizontal), 16f)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(4f),
                        horizontal, composer, 54
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val colors = windowSizeClass as RadioGroupColors
                    val iconModifier = SizeKt.size_3ABfNKs(Modifier, 24f)
                    // The icon is 24dp and tinted with the radio group's action color, which the
                    // title also uses.
                    IconKt.Icon_ww6aTOc_2(topLevelNavigation as Painter, null, iconModifier, colors.action, composer, 440, 0)
                    val product = screenUiStateDelegate as SubscriptionProduct
                    // The title and subtitle are string resource ids taken from the product and
                    // resolved in the current composition, so they follow the active locale.
                    val title = FragmentAnim.stringResource(product.getTitle_moYGEo4(), composer)
                    val typography = TypographyKt.LocalTypography
                    val titleMedium = (composer.consume(typography) as Typography).titleMedium
                    val titleAlign = TextAlign(3)
                    TextKt.Text__4IGK_g(
                        title, null, colors.action, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false,
                        0, 0, null, titleMedium, composer, 0, 0, 65018
                    )
                    val subtitle = FragmentAnim.stringResource(product.getSubtitle_moYGEo4(), composer)
                    val bodyMedium = (composer.consume(typography) as Typography).bodyMedium
                    val subtitleAlign = TextAlign(3)
                    TextKt.Text__4IGK_g(
                        subtitle, null, colors.secondaryText, 0L, null, null, null, 0L, null, subtitleAlign, 0L,
                        0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65018
                    )
                    composer.end(true)
                }
            }

            else -> {
                // The size is forwarded in its packed form, and its changed state is computed from
                // that packed value.
                val packedSize = (p1 as IntSize).packedValue
                val composer = p2 as ComposerImpl
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(packedSize)) 4 else 2
                }
                // The first argument's bits sit at 1–2 here, and the same comparison result is
                // merged in as in the other branches. Only those bits (changed and 0xe) are passed
                // on, because the size is the only argument forwarded unchanged.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val imageModel = windowSizeClass as Function0<*>
                    val modelHolder = StableHolder(imageModel.invoke())
                    // The request builder comes from the supplied composable factory and is then
                    // given the image model. Both the model and the builder are wrapped in
                    // StableHolder before being passed on.
                    val requestBuilder = ((screenUiStateDelegate as Function2<Any?, Any?, Any?>).invoke(composer, 0) as RequestBuilder<*>)
                        .loadGeneric(imageModel.invoke()) as RequestBuilder<Any>
                    val builderHolder = StableHolder(requestBuilder)
                    OperationKt.`GlideThumbnail_zTRF_AQ$GlideImage__GlideImageKt`(
                        packedSize, modelHolder,
                        topLevelNavigation as ImageOptions, builderHolder, composer, changed and 0xe
                    )
                }
            }
        }
        return Unit
    }
}
