// Stand-in for androidx.compose.material3 bars, sheets, drawers, snackbars and search bars: nodes with their callbacks; sheets show and hide at once.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.textFieldNode
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.ImeAction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

@Composable fun NavigationBar(modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, tonalElevation: Dp = 0.dp,
    windowInsets: WindowInsets = WindowInsets.Zero, content: @Composable RowScope.() -> Unit) = emitNode("NavigationBar", modifier) { RowScopeInstance.content() }
class NavigationBarItemColors
@Composable fun RowScope.NavigationBarItem(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, alwaysShowLabel: Boolean = true, colors: NavigationBarItemColors = NavigationBarItemColors(),
    interactionSource: MutableInteractionSource? = null) = emitNode("NavigationBarItem", modifier.selectable(selected, enabled, onClick = onClick)) { icon(); label?.invoke() }
@Composable fun NavigationRail(modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    header: (@Composable ColumnScope.() -> Unit)? = null, windowInsets: WindowInsets = WindowInsets.Zero, content: @Composable ColumnScope.() -> Unit) =
    emitNode("NavigationRail", modifier) { header?.invoke(ColumnScopeInstance); ColumnScopeInstance.content() }
class NavigationRailItemColors
@Composable fun NavigationRailItem(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, alwaysShowLabel: Boolean = true, colors: NavigationRailItemColors = NavigationRailItemColors(),
    interactionSource: MutableInteractionSource? = null) = emitNode("NavigationRailItem", modifier.selectable(selected, enabled, onClick = onClick)) { icon(); label?.invoke() }
interface NavigationDrawerItemColors
class DefaultDrawerItemsColor(val selectedIconColor: Color = Color.Unspecified, val unselectedIconColor: Color = Color.Unspecified, val selectedTextColor: Color = Color.Unspecified,
    val unselectedTextColor: Color = Color.Unspecified, val selectedContainerColor: Color = Color.Unspecified, val unselectedContainerColor: Color = Color.Unspecified) : NavigationDrawerItemColors
object NavigationDrawerItemDefaults {
    @Composable fun colors(selectedContainerColor: Color = Color.Unspecified, unselectedContainerColor: Color = Color.Transparent, selectedIconColor: Color = Color.Unspecified,
        unselectedIconColor: Color = Color.Unspecified, selectedTextColor: Color = Color.Unspecified, unselectedTextColor: Color = Color.Unspecified): NavigationDrawerItemColors =
        DefaultDrawerItemsColor(selectedIconColor, unselectedIconColor, selectedTextColor, unselectedTextColor, selectedContainerColor, unselectedContainerColor)
    @JvmStatic fun colors_oq7We08(composer: Composer) = DefaultDrawerItemsColor()
}
@Composable fun NavigationDrawerItem(label: @Composable () -> Unit, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, icon: (@Composable () -> Unit)? = null,
    badge: (@Composable () -> Unit)? = null, shape: Shape = MaterialTheme.shapes.large, colors: NavigationDrawerItemColors = DefaultDrawerItemsColor(),
    interactionSource: MutableInteractionSource? = null) = emitNode("NavigationDrawerItem", modifier.selectable(selected, onClick = onClick)) { icon?.invoke(); label(); badge?.invoke() }

class TopAppBarState(initialHeightOffsetLimit: Float, initialHeightOffset: Float, initialContentOffset: Float) {
    var heightOffsetLimit by mutableFloatStateOf(initialHeightOffsetLimit)
    /**
     * Offsets are stored as given in this stub, while the library's TopAppBarState clamps
     * heightOffset between heightOffsetLimit and 0. With a limit of -100, setting -150 keeps -150
     * here, so collapsedFraction reads 1.5 rather than 1.
     */
    var heightOffset by mutableFloatStateOf(initialHeightOffset)
    var contentOffset by mutableFloatStateOf(initialContentOffset)
    val collapsedFraction get() = if (heightOffsetLimit != 0f) heightOffset / heightOffsetLimit else 0f
}
interface TopAppBarScrollBehavior { val state: TopAppBarState; val isPinned: Boolean; val snapAnimationSpec: Any?; val flingAnimationSpec: Any?; val nestedScrollConnection: NestedScrollConnection }
object TopAppBarDefaults {
    @Composable fun pinnedScrollBehavior(state: TopAppBarState = remember { TopAppBarState(-Float.MAX_VALUE, 0f, 0f) }, canScroll: () -> Boolean = { true }): TopAppBarScrollBehavior =
        remember(state) { object : TopAppBarScrollBehavior { override val state = state; override val isPinned = true; override val snapAnimationSpec = null
            /**
             * The scroll connection here is empty and canScroll is never read, so scrolling never
             * changes the state; the library's pinned behavior still updates contentOffset from
             * scrolls while canScroll returns true.
             */
            override val flingAnimationSpec = null; override val nestedScrollConnection = object : NestedScrollConnection {} } }
}
@Composable fun PermanentDrawerSheet(modifier: Modifier = Modifier, drawerShape: Shape = MaterialTheme.shapes.large, drawerContainerColor: Color = Color.Unspecified,
    drawerContentColor: Color = Color.Unspecified, drawerTonalElevation: Dp = 0.dp, windowInsets: WindowInsets = WindowInsets.Zero, content: @Composable ColumnScope.() -> Unit) =
    emitNode("PermanentDrawerSheet", modifier) { ColumnScopeInstance.content() }
@Composable fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier, dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null, title: (@Composable () -> Unit)? = null, text: (@Composable () -> Unit)? = null) =
    emitNode("AlertDialog", modifier, "dismiss" to onDismissRequest) { icon?.invoke(); title?.invoke(); text?.invoke(); dismissButton?.invoke(); confirmButton() }
class TopAppBarColors
@Composable fun TopAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {}, actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = 64.dp, windowInsets: WindowInsets = WindowInsets.Zero, colors: TopAppBarColors = TopAppBarColors(), scrollBehavior: TopAppBarScrollBehavior? = null) =
    emitNode("TopAppBar", modifier) { navigationIcon(); title(); RowScopeInstance.actions() }
@Composable fun CenterAlignedTopAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {}, actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = 64.dp, windowInsets: WindowInsets = WindowInsets.Zero, colors: TopAppBarColors = TopAppBarColors(), scrollBehavior: TopAppBarScrollBehavior? = null) =
    TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)
/**
 * Content always gets zero padding in this stub, whereas the library's Scaffold passes padding
 * that clears the top bar, bottom bar and insets.
 */
@Composable fun Scaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {}, snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {}, floatingActionButtonPosition: Any? = null, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    contentWindowInsets: WindowInsets = WindowInsets.Zero, content: @Composable (PaddingValues) -> Unit) =
    emitNode("Scaffold", modifier) { topBar(); content(PaddingValues(0.dp)); bottomBar(); floatingActionButton(); snackbarHost() }

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }
/** A bottom sheet's state: an anchored draggable state over the sheet values; show, expand, hide and partial expand take effect at once. */
class SheetState(val skipPartiallyExpanded: Boolean, initialValue: SheetValue = SheetValue.Hidden, val confirmValueChange: (SheetValue) -> Boolean = { true },
    val skipHiddenState: Boolean = false) {
    val anchoredDraggableState = AnchoredDraggableState(initialValue, DraggableAnchors {
        if (!skipHiddenState) SheetValue.Hidden at 1f
        if (!skipPartiallyExpanded) SheetValue.PartiallyExpanded at .5f
        SheetValue.Expanded at 0f }, confirmValueChange = confirmValueChange)
    val currentValue: SheetValue get() = anchoredDraggableState.currentValue
    val targetValue: SheetValue get() = anchoredDraggableState.targetValue
    val isVisible get() = currentValue != SheetValue.Hidden
    val hasExpandedState get() = anchoredDraggableState.anchors.hasAnchorFor(SheetValue.Expanded)
    val hasPartiallyExpandedState get() = anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)
    fun requireOffset() = anchoredDraggableState.requireOffset()
    // The velocity argument is ignored in this stub.
    suspend fun animateTo(targetValue: SheetValue, velocity: Float = 0f) = anchoredDraggableState.animateTo(targetValue)
    suspend fun snapTo(targetValue: SheetValue) = anchoredDraggableState.snapTo(targetValue)
    suspend fun show() = animateTo(if (hasPartiallyExpandedState) SheetValue.PartiallyExpanded else SheetValue.Expanded)
    suspend fun expand() = animateTo(SheetValue.Expanded)
    suspend fun partialExpand() = animateTo(if (hasPartiallyExpandedState) SheetValue.PartiallyExpanded else SheetValue.Expanded)
    // With skipHiddenState set, this returns quietly in the stub, while the library's SheetState
    // fails a check and throws IllegalStateException.
    suspend fun hide() { if (!skipHiddenState) animateTo(SheetValue.Hidden) }
}
@Composable fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false, confirmValueChange: (SheetValue) -> Boolean = { true }) =
    remember { SheetState(skipPartiallyExpanded, SheetValue.Hidden, confirmValueChange) }
class ModalBottomSheetProperties(val shouldDismissOnBackPress: Boolean = true)
object BottomSheetDefaults {
    @Composable fun DragHandle(modifier: Modifier = Modifier, width: Dp = 32.dp, height: Dp = 4.dp, shape: Shape = MaterialTheme.shapes.extraLarge, color: Color = Color.Unspecified) =
        emitNode("DragHandle", modifier)
    val windowInsets: WindowInsets @Composable get() = WindowInsets.Zero
    val properties = ModalBottomSheetProperties()
}
/** The sheet shows when it enters the composition; "back" on it hides it and calls [onDismissRequest]. */
@Composable fun ModalBottomSheet(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, sheetState: SheetState = rememberModalBottomSheetState(), sheetMaxWidth: Dp = 640.dp,
    shape: Shape = MaterialTheme.shapes.extraLarge, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, tonalElevation: Dp = 0.dp,
    scrimColor: Color = Color.Unspecified, dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() }, contentWindowInsets: @Composable () -> WindowInsets = { WindowInsets.Zero },
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(), content: @Composable ColumnScope.() -> Unit) {
    LaunchedEffect(sheetState) { sheetState.show() }
    emitNode("BottomSheet", modifier, "dismiss" to { kotlinx.coroutines.runBlocking { sheetState.hide() }; onDismissRequest() }) { dragHandle?.invoke(); ColumnScopeInstance.content() }
}

enum class SnackbarDuration { Short, Long, Indefinite }
enum class SnackbarResult { Dismissed, ActionPerformed }
interface SnackbarVisuals { val message: String; val actionLabel: String?; val withDismissAction: Boolean; val duration: SnackbarDuration }
interface SnackbarData { val visuals: SnackbarVisuals; fun performAction(); fun dismiss() }
/** Shows one snackbar at a time: showSnackbar suspends until the host's node is dismissed or its action clicked. */
class SnackbarHostState {
    var currentSnackbarData: SnackbarData? by mutableStateOf(null); private set
    private val lock = kotlinx.coroutines.sync.Mutex()
    suspend fun showSnackbar(message: String, actionLabel: String? = null, withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite): SnackbarResult = lock.withLockPlain {
        val visuals = object : SnackbarVisuals { override val message = message; override val actionLabel = actionLabel; override val withDismissAction = withDismissAction; override val duration = duration }
        try { suspendCancellableCoroutine { c: CancellableContinuation<SnackbarResult> ->
            currentSnackbarData = object : SnackbarData { override val visuals = visuals
                override fun performAction() { if (c.isActive) c.resumeWith(Result.success(SnackbarResult.ActionPerformed)) }
                override fun dismiss() { if (c.isActive) c.resumeWith(Result.success(SnackbarResult.Dismissed)) } } } } finally { currentSnackbarData = null }
    }
    private suspend inline fun <T> kotlinx.coroutines.sync.Mutex.withLockPlain(block: () -> T): T { lock(); try { return block() } finally { unlock() } }
}
/**
 * The snackbar's duration is never read here, so a Short or Long snackbar stays until it is
 * dismissed or its action is clicked; the library's SnackbarHost dismisses it after a timeout.
 */
@Composable fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }) =
    emitNode("SnackbarHost", modifier) { hostState.currentSnackbarData?.let { snackbar(it) } }
@Composable fun Snackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier, actionOnNewLine: Boolean = false, shape: Shape = MaterialTheme.shapes.extraSmall,
    containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, actionColor: Color = Color.Unspecified, actionContentColor: Color = Color.Unspecified,
    dismissActionContentColor: Color = Color.Unspecified) = emitNode("Snackbar", modifier, "text" to snackbarData.visuals.message, "dismiss" to snackbarData::dismiss) {
    // withDismissAction is not read, so no close control is emitted, unlike the library's
    // Snackbar, which adds a dismiss icon button.
    snackbarData.visuals.actionLabel?.let { TextButton(snackbarData::performAction) { Text(it) } } }

class SearchBarColors(val containerColor: Color, val dividerColor: Color)
object SearchBarDefaults {
    @Composable fun colors(containerColor: Color = Color.Unspecified, dividerColor: Color = Color.Unspecified, inputFieldColors: TextFieldColors = TextFieldColors()) = SearchBarColors(containerColor, dividerColor)
    @Composable fun inputFieldColors() = TextFieldColors()
    val inputFieldShape: Shape @Composable get() = MaterialTheme.shapes.extraLarge
    val dockedShape: Shape @Composable get() = MaterialTheme.shapes.extraLarge
    @Composable fun InputField(query: String, onQueryChange: (String) -> Unit, onSearch: (String) -> Unit, expanded: Boolean, onExpandedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier, enabled: Boolean = true, placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null, colors: TextFieldColors = TextFieldColors(), interactionSource: MutableInteractionSource? = null) =
        textFieldNode("SearchField", query, { onExpandedChange(true); onQueryChange(it) }, modifier, true, false, KeyboardOptions(imeAction = ImeAction.Search),
            KeyboardActions(onSearch = { onSearch(query) }), "expanded" to expanded) { leadingIcon?.invoke(); if (query.isEmpty()) placeholder?.invoke(); trailingIcon?.invoke() }
}
@Composable fun DockedSearchBar(inputField: @Composable () -> Unit, expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier,
    shape: Shape = SearchBarDefaults.dockedShape, colors: SearchBarColors = SearchBarDefaults.colors(), tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit) = emitNode("SearchBar", modifier, "dismiss" to if (expanded) { { onExpandedChange(false) } } else null) {
    inputField(); if (expanded) ColumnScopeInstance.content() }
/**
 * This delegates to the docked bar, so expanded content stays inside the bar's node instead of
 * covering the screen as the library's SearchBar does.
 */
@Composable fun SearchBar(inputField: @Composable () -> Unit, expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier,
    shape: Shape = SearchBarDefaults.inputFieldShape, colors: SearchBarColors = SearchBarDefaults.colors(), tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
    windowInsets: WindowInsets = WindowInsets.Zero, content: @Composable ColumnScope.() -> Unit) = DockedSearchBar(inputField, expanded, onExpandedChange, modifier, shape, colors, tonalElevation, shadowElevation, content)
