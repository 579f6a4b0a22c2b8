/*
 * Bundles eight composable bodies behind one Function3, selected by the integer $r8$classId given
 * to the constructor, with four untyped slots whose meaning differs per branch. Branch 0 places
 * the main navigation host inside scaffold padding, 1 fills a dropdown menu, 2 nests a row, box
 * and column around content supplied through the slots, 3 to 6 render home sections as lazy list
 * items, and any other id renders the subscription upgrade sheet. Each call is invoke(receiver,
 * composer, changed): a branch first uses the changed bits and composer.getSkipping() to decide
 * whether to skip, and otherwise emits its UI. Branches 3 to 6 cast their UiState slot straight to
 * UiState.Success, so they must only be invoked once data has loaded.
 */
package com.app.tortanex.ui.main;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.Scale$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Actual_jvmKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.LayoutDirection;

import com.app.tortanex.R;
import com.app.tortanex.ui.home.HomeRouteKt;
import com.app.tortanex.ui.home.HomeRouteKtExternalSyntheticLambda5;
import com.app.tortanex.ui.home.HomeScreenNavigateLambda;
import com.app.tortanex.ui.home.HomeScreenSectionAction;
import com.app.tortanex.ui.home.UiState;
import com.app.tortanex.ui.home.section.ComposableSingletons$ContinueWatchingKt;
import com.app.tortanex.ui.home.section.ContinueWatchingKt;
import com.app.tortanex.ui.home.section.FeaturedKt;
import com.app.tortanex.ui.home.section.LatestKt;
import com.app.tortanex.ui.home.section.WeeklyTopicsKt;
import com.app.tortanex.ui.navigation.MainNavHostKt;
import com.app.tortanex.ui.navigation.MainNavHostState;
import com.app.tortanex.ui.navigation.MainScreenViewModel;
import com.app.tortanex.ui.store.SubscriptionStoreViewModel;
import com.app.tortanex.ui.store.subscription.MySubscriptionScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Several composable lambdas sharing one class; {@code $r8$classId} selects which body runs.
 */
public final class TTAppKt$TTApp$9 implements Function3 {
    /**
     * Picks the branch in invoke: 0 through 6 each have their own case, and every other value,
     * negatives included, falls to the default bottom-sheet body.
     */
    public final int $r8$classId;
    /**
     * The four slot names fit only branch 0; other branches cast them to unrelated types, e.g.
     * branch 1 reads this slot as the ImmutableList of menu options and the default branch as the
     * List passed to UpgradeSubscription.
     */
    public final Object $appState;
    /**
     * What this slot holds depends on the branch: for example the MainScreenViewModel in branch 0,
     * the label function in branch 1, a UiState in branch 3 and the dismiss callback in the
     * default branch.
     */
    public final Object $viewModel;
    /**
     * Third slot: WindowSizeClass in branch 0, the select callback in branch 1, the column content
     * in branch 2, and the SubscriptionStoreViewModel in the default branch.
     */
    public final Object $windowSizeClass;
    /**
     * Fourth slot: MainNavHostState in branch 0, the padded content lambda in branch 2, the
     * navigate lambda in branches 4 and 5, and the ComponentActivity in the default branch.
     */
    public final Object $navHostState;

    /**
     * Stores the four arguments by position along with the id; nothing is checked here, so a slot
     * of the wrong type only fails with ClassCastException when the selected branch casts it in
     * invoke.
     */
    public TTAppKt$TTApp$9(Object first, Object second, Object third, Object fourth, int classId) {
        $r8$classId = classId;
        $appState = first;
        $viewModel = second;
        $windowSizeClass = third;
        $navHostState = fourth;
    }

    /**
     * Runs the branch chosen by $r8$classId with the scope or padding receiver, the ComposerImpl
     * and the boxed changed flags; every branch returns Unit.INSTANCE whether it skipped or
     * emitted UI.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Modifier.Companion companion = Modifier.Companion;
        // Sentinel that rememberedValue() returns for a slot never written; branches 2, 4 and 5
        // compare against it by identity to decide whether to compute and store a value on the
        // first pass.
        NeverEqualPolicy emptyMarker = Composer$Companion.Empty;
        Unit unit = Unit.INSTANCE;
        // Slots are copied to locals once, so each branch reads them under neutral names and casts
        // them to its own types.
        Object first = $appState;
        Object fourth = $navHostState;
        Object second = $viewModel;
        Object third = $windowSizeClass;
        switch ($r8$classId) {
            case 0:
                {
                    PaddingValues padding = (PaddingValues) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // If the low three bits of changed are zero, nothing is known about padding,
                    // so the composer is asked and 4 (changed) or 2 (same) is ORed in; the body is
                    // skipped only when the masked flags equal 18 and the composer allows
                    // skipping. Example: changed 16 with unchanged padding gives 18 and skips,
                    // while changed 0 gives 2 and recomposes.
                    if ((((changed & 0xe) == 0 ? changed | (!composer.changed(padding) ? 2 : 4) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Applies the scaffold padding and marks those insets consumed, so
                        // window-inset padding inside the nav host does not add them a second
                        // time.
                        Modifier modifier = WindowInsetsPaddingKt.consumeWindowInsets(OffsetKt.padding(companion,
                                padding), padding);
                        TimelessAppState appState = (TimelessAppState) first;
                        MainScreenViewModel viewModel = (MainScreenViewModel) second;
                        // Wraps viewModel.onProductPlayClick as a one-argument callback so
                        // MainNavHost can invoke it with a ProductAction.
                        TTAppFunctionReference onProductPlayClick = new TTAppFunctionReference(1, viewModel, MainScreenViewModel.class,
                                "onProductPlayClick",
                                "onProductPlayClick(Lcom/app/tortanex/ui/navigation/ProductAction;)V", 0, 20);
                        MainNavHostState navHostState = (MainNavHostState) fourth;
                        // Navigation is driven by the controller held in TimelessAppState, while
                        // the window size class and MainNavHostState come straight from the other
                        // slots.
                        MainNavHostKt.MainNavHost(appState.getNavController(), (WindowSizeClass) third, modifier, navHostState,
                                onProductPlayClick, composer, 8);
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenu");
                    // No composer.changed call is made for the scope here; the body is skipped
                    // only when changed & 0x51 equals 16 and skipping is allowed, e.g. changed 16
                    // skips but 17 recomposes.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Emits one DropdownMenuItem per option in list order; an empty list
                        // yields a menu with no items.
                        for (Object option : (ImmutableList) first) {
                            Function1 labelOf = (Function1) second;
                            // The label is a remembered composable lambda built from labelOf and
                            // the current option.
                            ComposableLambdaImpl text = ThreadMap_jvmKt.rememberComposableLambda(131083951,
                                    new MenuItemLabelLambda(labelOf, option), composer);
                            Function1 onSelect = (Function1) third;
                            Function1 onDismiss = (Function1) fourth;
                            // The click handler is built from onSelect, onDismiss and this option,
                            // so each item carries its own option value.
                            AndroidMenu_androidKt.DropdownMenuItem(text,
                                    new HomeRouteKtExternalSyntheticLambda5(onSelect, onDismiss, option, 10), null, null,
                                    null, false, null, null, null, composer, 6);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    PaddingValues padding = (PaddingValues) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // Same change check as branch 0, split into two steps: padding equality is
                    // asked only when the caller's low three bits carry no information about it.
                    if ((changed & 0xe) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if ((changed & 0x5b) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The outermost layout is a Row filling the whole available size, arranged
                        // from the start and aligned to the top.
                        Modifier fillMaxSize = SizeKt.FillWholeMaxSize;
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(),
                                composer, 0);
                        // Each node below follows one sequence: read key hash and locals,
                        // materialize the modifier, create or reuse the node, then set policy,
                        // locals, key hash and modifier; the matching composer.end(true) calls
                        // close the nodes in reverse order.
                        int rowKeyHash = composer.getCompoundKeyHash();
                        PersistentCompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
                        Modifier rowModifier = Actual_jvmKt.materializeModifier(composer, fillMaxSize);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Constructor;
                        composer.startReusableNode();
                        // A new node is created only while the composer is inserting fresh
                        // content; on recomposition the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
                        AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
                        AnchoredGroupPath.set_impl(composer, rowLocals, setLocals);
                        Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                        // The key hash is written only on insertion or when the stored value
                        // differs from the current hash, which avoids an update on every
                        // recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            Scale$$ExternalSyntheticOutline0.m(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.SetModifier;
                        AnchoredGroupPath.set_impl(composer, rowModifier, setModifier);
                        // Only padding's own three change bits are forwarded, so the slot lambdas
                        // learn whether padding changed without the rest of this call's flags.
                        int paddingChanged = changed & 0xe;
                        Integer paddingChangedArg = paddingChanged;
                        ((Function3) first).invoke(padding, composer, paddingChangedArg);
                        // The Box aligns its children to top-start and does not propagate minimum
                        // constraints to them.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int boxKeyHash = composer.getCompoundKeyHash();
                        PersistentCompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
                        Modifier boxModifier = Actual_jvmKt.materializeModifier(composer, companion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy);
                        AnchoredGroupPath.set_impl(composer, boxLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            Scale$$ExternalSyntheticOutline0.m(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        AnchoredGroupPath.set_impl(composer, boxModifier, setModifier);
                        // The Column fills the full height of the Box and stacks its children from
                        // the top.
                        Modifier fillMaxHeight = SizeKt.fillMaxHeight(companion, 1.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        PersistentCompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
                        Modifier columnModifier = Actual_jvmKt.materializeModifier(composer, fillMaxHeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy);
                        AnchoredGroupPath.set_impl(composer, columnLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            Scale$$ExternalSyntheticOutline0.m(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        AnchoredGroupPath.set_impl(composer, columnModifier, setModifier);
                        Integer noChanges = 0;
                        ((Function2) third).invoke(composer, noChanges);
                        // Layout direction is read so left and right padding can be resolved; in a
                        // right-to-left layout a start padding ends up on the right.
                        LayoutDirection direction = (LayoutDirection) composer.consume(CompositionLocalsKt.LocalLayoutDirection);
                        composer.startReplaceGroup(394677007);
                        // The non-short-circuit | makes composer.changed(direction) run on every
                        // pass, keeping the composer's slot reads in the same order; a recompute
                        // is needed if padding was reported changed (bits equal 4) or direction
                        // changed.
                        boolean invalid = paddingChanged == 4 | composer.changed(direction);
                        Object remembered = composer.rememberedValue();
                        // Example in a left-to-right layout: left 16, top 64, right 16, bottom 80
                        // becomes 16, 0, 16, 80; the stored value is reused until padding or
                        // direction changes.
                        if (invalid || remembered == emptyMarker) {
                            // Same padding without the top inset
                            remembered = OffsetKt.PaddingValues_a9UjIt4$default(padding.calculateLeftPadding_u2uoSUM(direction),
                                    0.0F, padding.calculateRightPadding_u2uoSUM(direction),
                                    padding.calculateBottomPadding_D9Ej5fM(), 2);
                            composer.updateRememberedValue(remembered);
                        }
                        PaddingValues contentPadding = (PaddingValues) remembered;
                        // Closes the replace group opened for the remembered padding; false
                        // because that group is not a node.
                        composer.end(false);
                        Integer contentChanged = 0;
                        ((ComposableLambdaImpl) fourth).invoke(contentPadding, composer, contentChanged);
                        // Closes the Column node; what follows is placed in the Box beside it.
                        composer.end(true);
                        Integer trailingChanged = paddingChanged;
                        ((Function3) second).invoke(padding, composer, trailingChanged);
                        // These two calls close the Box and then the outer Row.
                        composer.end(true);
                        composer.end(true);
                    }
                    return unit;
                }
            case 3:
                {
                    LazyItemScopeImpl scope = (LazyItemScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    // As in branch 1, only the passed flags decide skipping; the item scope itself
                    // is never compared.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        PersistentCompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
                        // The item's outer Column uses the modifier from the first slot as given.
                        Modifier columnModifier = Actual_jvmKt.materializeModifier(composer, (Modifier) first);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
                        AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
                        AnchoredGroupPath.set_impl(composer, columnLocals, setLocals);
                        Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            Scale$$ExternalSyntheticOutline0.m(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.SetModifier;
                        AnchoredGroupPath.set_impl(composer, columnModifier, setModifier);
                        // The header row spans the full width, with horizontal padding from
                        // HomeRouteKt.getHorizontalRowPadding on both sides and none added
                        // vertically.
                        Modifier headerModifier = OffsetKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(companion, 1.0F),
                                HomeRouteKt.getHorizontalRowPadding(), 0.0F, 2);
                        // SpaceBetween pushes the section title to the start and the button to the
                        // end, with both centered vertically.
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(),
                                Alignment.Companion.getCenterVertically(), composer, 54);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        PersistentCompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
                        Modifier rowModifier = Actual_jvmKt.materializeModifier(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy);
                        AnchoredGroupPath.set_impl(composer, rowLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            Scale$$ExternalSyntheticOutline0.m(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        AnchoredGroupPath.set_impl(composer, rowModifier, setModifier);
                        HomeRouteKt.SectionTitle(StringResources_androidKt.stringResource(R.string.continue_playing, composer),
                                companion);
                        ComposableLambda buttonContent = ComposableSingletons$ContinueWatchingKt.lambda_1;
                        // The fourth slot is the button's click action; the button content is a
                        // fixed lambda from ComposableSingletons$ContinueWatchingKt.
                        CardKt.TextButton((HomeScreenSectionAction) fourth, null, false, null,
                                null, null, null, null, null, buttonContent, composer, 805306368, 510);
                        // Closes the header Row, so the list that follows sits below it in the
                        // Column.
                        composer.end(true);
                        // The second slot must hold a UiState.Success whose data is a List. Any
                        // other state throws ClassCastException here.
                        ContinueWatchingKt.ContinueWatchingItems((List) ((UiState.Success) (UiState) second).getData(),
                                (product, play) -> { ((TTAppLambda12) third).invoke(product); return unit; }, companion);
                        // Closes the item's Column. The lambda passed just above forwards only the
                        // product to the third slot and drops its second argument.
                        composer.end(true);
                    }
                    return unit;
                }
            case 4:
                {
                    LazyItemScopeImpl scope = (LazyItemScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    // Unlike branches 1 and 3, the item scope is compared here because the body
                    // uses it for animateItem; the same rule of 18 then decides skipping.
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Requires UiState.Success. A different state fails the cast.
                        Object data = ((UiState.Success) (UiState) first).getData();
                        List list = (List) data;
                        // The capped list is cached in a replace group and recomputed only on the
                        // first composition or when the data list changes.
                        composer.startReplaceGroup(1226458465);
                        boolean listChanged = composer.changed(list);
                        Object remembered = composer.rememberedValue();
                        if (listChanged || remembered == emptyMarker) {
                            List items = (List) data;
                            float horizontalRowPadding = HomeRouteKt.getHorizontalRowPadding();
                            Intrinsics.checkNotNullParameter(items, "data");
                            // Featured shows at most 10 entries: with 25 items the first 10 are
                            // kept via take, and with 7 the original list is reused as is.
                            if (items.size() <= 10) {
                                remembered = items;
                            } else {
                                remembered = CollectionsKt.take((Iterable) items, 10);
                            }
                            composer.updateRememberedValue(remembered);
                        }
                        List featured = (List) remembered;
                        composer.end(false);
                        // The item modifier from the second slot gains the lazy list's item
                        // placement animation.
                        Modifier modifier = LazyItemScopeImpl.animateItem$default(scope, (Modifier) second);
                        HomeScreenSectionAction lambda = (HomeScreenSectionAction) third;
                        // Featured gets the capped list, the navigate lambda from the fourth slot
                        // and the animated modifier.
                        FeaturedKt.Featured(featured, (HomeScreenNavigateLambda) fourth, modifier);
                    }
                    return unit;
                }
            case 5:
                {
                    LazyItemScopeImpl scope = (LazyItemScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Object data = ((UiState.Success) (UiState) first).getData();
                        List list = (List) data;
                        // Same caching as branch 4 under its own group key, but capped at 9 items.
                        composer.startReplaceGroup(-51080636);
                        boolean listChanged = composer.changed(list);
                        Object remembered = composer.rememberedValue();
                        if (listChanged || remembered == emptyMarker) {
                            List items = (List) data;
                            float horizontalRowPadding = HomeRouteKt.getHorizontalRowPadding();
                            Intrinsics.checkNotNullParameter(items, "data");
                            // Example: 12 items become the first 9, while a list of 9 or fewer
                            // passes through unchanged.
                            if (items.size() <= 9) {
                                remembered = items;
                            } else {
                                remembered = CollectionsKt.take((Iterable) items, 9);
                            }
                            composer.updateRememberedValue(remembered);
                        }
                        List latest = (List) remembered;
                        composer.end(false);
                        Modifier modifier = LazyItemScopeImpl.animateItem$default(scope, (Modifier) second);
                        HomeScreenSectionAction lambda = (HomeScreenSectionAction) third;
                        // Latest receives the capped list, the navigate lambda and the fixed
                        // values 92, 8 and 3 ahead of the animated modifier.
                        LatestKt.Latest(latest, (HomeScreenNavigateLambda) fourth, 92.0F, 8.0F, 3, modifier);
                    }
                    return unit;
                }
            case 6:
                {
                    LazyItemScopeImpl scope = (LazyItemScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Weekly topics use the whole list with no cap and no remembered copy;
                        // like the other item branches, this cast requires UiState.Success.
                        List data = (List) ((UiState.Success) (UiState) first).getData();
                        // Here the second slot is the navigate lambda, the third the section
                        // action and the fourth the modifier, a different slot order from branches
                        // 4 and 5.
                        WeeklyTopicsKt.WeeklyTopics(data, (HomeScreenNavigateLambda) second,
                                (HomeScreenSectionAction) third,
                                LazyItemScopeImpl.animateItem$default(scope, (Modifier) fourth));
                    }
                    return unit;
                }
            // Reached for any id outside 0 to 6; renders the content of a modal bottom sheet.
            default:
                {
                    ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
                    // Same flag-only skip rule as branches 1 and 3; the column scope is never
                    // compared.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Adds 24 at the top and 12 at the bottom, leaving start and end padding
                        // at zero.
                        Modifier modifier = OffsetKt.padding_qDBjuR0$default(Modifier.Companion, 0.0F, 24,
                                0.0F, 12, 5);
                        SubscriptionStoreViewModel storeViewModel = (SubscriptionStoreViewModel) third;
                        TTAppLambda6 onDismiss = (TTAppLambda6) second;
                        ComponentActivity activity = (ComponentActivity) fourth;
                        // Combines the store view model with the activity and the dismiss callback
                        // into the upgrade handler; the same onDismiss object is also passed
                        // separately as the sheet's dismiss action.
                        UpgradeSubscriptionAction onUpgrade = new UpgradeSubscriptionAction(storeViewModel,
                                activity, onDismiss);
                        MySubscriptionScreenKt.UpgradeSubscription((List) first, onUpgrade, (Function0) onDismiss, modifier, composer, 3080);
                    }
                    return unit;
                }
        }
    }
}
