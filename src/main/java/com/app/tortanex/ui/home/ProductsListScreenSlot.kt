/*
 * Holds the bodies of three unrelated composable slots behind one two-argument lambda. They are a
 * paged product list with loading, empty and error screens and pull to refresh, a set-password
 * form, and player controls. Three constructors fill the same six fields with different objects,
 * and invoke casts them back by [kind]. A kind must therefore match the constructor that was used:
 * 0 or 2 for the first, 1 for the second, and the else branch, which the third reaches with 3.
 * Every branch checks the change flags first and skips when allowed. It then builds callbacks
 * inside remember groups keyed on what they capture.
 */
package com.app.tortanex.ui.home

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import androidx.paging.LoadState
import com.app.tortanex.ui.main.TTAppFunctionReference0
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.app.tortanex.ui.account.AccountManagementSingletons
import com.app.tortanex.ui.account.ComposableSingletonsAccountRouteKtLambda1
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.account.ErrorMessageLambda
import com.app.tortanex.ui.account.SetPasswordDialogAction
import com.app.tortanex.ui.account.SetPasswordDialogState
import com.app.tortanex.ui.auth.ui.EmailAuthAction
import com.app.tortanex.ui.common.PagingPullToRefreshState
import com.app.tortanex.ui.discover.PagingState
import com.app.tortanex.ui.discover.LoadingListScreen
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.common.NoDataScreen
import com.app.tortanex.common.util.hasUnknownHostException
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import com.app.tortanex.ui.home.section.LivestreamSectionCallback
import com.app.tortanex.ui.livestream.LivestreamCallback
import com.app.tortanex.ui.main.TTAppLambda12
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.controls.OverlayControlsAction
import com.app.tortanex.ui.player.controls.PlayerControls
import com.app.tortanex.ui.player.controls.PlayerControlsUiState
import com.app.tortanex.ui.player.material3.ControlsState
import com.app.tortanex.ui.product.ProductRouteKtExternalSyntheticLambda2
import com.app.tortanex.ui.search.PopularTagsContent
import com.google.common.base.Ascii
import com.app.tortanex.ui.account.PasswordField
import kotlin.jvm.internal.FunctionReferenceImpl
import com.app.tortanex.ui.main.TTAppSeekReference

/**
 * Composable slot content selected by [kind]:
 * 0 and 2 show a paged product list with pull to refresh, 1 the set-password form,
 * 3 the player controls.
 */
internal class ProductsListScreenSlot : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. The first constructor takes it as given, the second sets 1 and
     * the third sets 3.
     */
    @JvmField val kind: Int
    /**
     * Holds the list's refresh LoadState, the SetPasswordDialogState or the MediaController,
     * depending on the constructor.
     */
    @JvmField val refreshState: Any
    /**
     * Holds the LazyPagingItems, the re-password change callback or the EmailAuthAction.
     */
    @JvmField val products: Any
    /**
     * Holds the PagingPullToRefreshState, the save callback or the ControlsState.
     */
    @JvmField val pullToRefresh: Any
    /**
     * Holds the paging State, the close callback or the player UI State.
     */
    @JvmField val pagingState: Any
    /**
     * Holds the product click callback, the password change callback or the LivestreamCallback.
     */
    @JvmField val onProductClick: Function<*>

    /**
     * For the list slots, kind must be 0 or 2, or invoke casts these objects to the password or
     * player types and fails.
     */
    constructor(
        refreshState: LoadState,
        products: LazyPagingItems<*>,
        pullToRefresh: PagingPullToRefreshState,
        pagingState: State<*>,
        onProductClick: Function<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.refreshState = refreshState
        this.products = products
        this.pullToRefresh = pullToRefresh
        this.pagingState = pagingState
        this.onProductClick = onProductClick
    }

    /**
     * Builds the set-password slot. Each callback goes into the field that the kind 1 branch casts
     * back to that callback.
     */
    constructor(
        dialogState: SetPasswordDialogState,
        onPasswordChange: Function1<*, *>,
        onRepasswordChange: Function1<*, *>,
        onSave: Function1<*, *>,
        onClose: Function0<*>,
    ) {
        this.kind = 1
        this.refreshState = dialogState
        this.onProductClick = onPasswordChange
        this.products = onRepasswordChange
        this.pullToRefresh = onSave
        this.pagingState = onClose
    }

    /**
     * Builds the player controls slot. Kind 3 is not matched by name in invoke and reaches the
     * else branch.
     */
    constructor(
        controller: MediaController,
        emailAuthAction: EmailAuthAction,
        controlsState: ControlsState,
        livestreamReference: LivestreamCallback,
        uiState: State<*>,
    ) {
        this.kind = 3
        this.refreshState = controller
        this.products = emailAuthAction
        this.pullToRefresh = controlsState
        this.onProductClick = livestreamReference
        this.pagingState = uiState
    }

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerValue as ComposerImpl
                // The body is skipped only when the flags under mask 0xb equal 2 and the composer
                // is skipping. For example, flags 2 skip, while 3, with bit 0 also set, make the
                // body run.
                if (((changedValue as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A Loading refresh is checked first, so while it lasts the loading screen is
                    // shown whatever the paging state holds.
                    val loading = (refreshState as LoadState?) is LoadState.Loading
                    val pullState = pullToRefresh as PagingPullToRefreshState
                    if (loading) {
                        composer.startReplaceGroup(-1905970904)
                        LoadingListScreen()
                        composer.end(false)
                    } else {
                        val pagingStateHolder = pagingState as State<*>
                        // Empty data is checked before the error, so an empty result that also
                        // carries an error shows the no-data screen.
                        if ((pagingStateHolder.value as PagingState).hasNoData) {
                            composer.startReplaceGroup(-1905894985)
                            NoDataScreen(SizeKt.FillWholeMaxSize)
                            composer.end(false)
                        } else if ((pagingStateHolder.value as PagingState).error != null) {
                            composer.startReplaceGroup(-1905795475)
                            // The error screen is told whether the failure is an unknown host, and
                            // its retry callback calls retry() on the paged items.
                            val noConnection = hasUnknownHostException((pagingStateHolder.value as PagingState).error)
                            val items = products as LazyPagingItems<*>
                            ErrorScreen(
                                noConnection,
                                LivestreamCallback(0, items, LazyPagingItems::class.java, "retry", "retry()V", 0, 15) as () -> Unit,
                                SizeKt.FillWholeMaxSize
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1905590379)
                            val companion = Modifier.Companion
                            val refreshing = pullState.isRefreshing
                            composer.startReplaceGroup(-1724032795)
                            val refreshTarget = pullToRefresh as PagingPullToRefreshState
                            // The refresh reference is remembered per pull state object, so later
                            // compositions reuse it until a different state object arrives.
                            val targetChanged = composer.changed(refreshTarget)
                            var remembered = composer.rememberedValue()
                            if (targetChanged || remembered == Composer.Companion.Empty) {
                                val refreshReference = LivestreamCallback(
                                    0, refreshTarget, PagingPullToRefreshState::class.java, "refresh", "refresh()V", 0, 1
                                )
                                composer.updateRememberedValue(refreshReference)
                                remembered = refreshReference
                            }
                            val refreshFunction = remembered as FunctionReferenceImpl
                            composer.end(false)
                            // Pulling is disabled while a refresh runs, so a second pull cannot
                            // start another refresh on top of it.
                            val enabled = !pullState.isRefreshing
                            val onRefresh = refreshFunction as Function0<*>
                            val modifier = PullToRefreshKt.`pullToRefresh_Z4HSEVQ$default`(
                                companion, refreshing, pullToRefresh as PagingPullToRefreshState, enabled, onRefresh, 8
                            )
                            // Only the bottom padding is set, to 16. Mask 7 leaves start, top and
                            // end at their defaults.
                            val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, 0.0f, 16f, 7)
                            val items = products as LazyPagingItems<*>
                            val onClick = onProductClick as Function1<*, *>
                            // Rows come from ProductsListIntervals kind 0, which uses the list-row
                            // layout of ProductsListItemContent.
                            LazyDslKt.LazyColumn(
                                modifier, null, contentPadding, false, null, null, null, false,
                                ProductsListIntervals(items, onClick, 0), composer, 384, 250
                            )
                            composer.end(false)
                        }
                    }
                    // This runs after every branch above, so the indicator is emitted whether the
                    // list, loading, empty or error screen is shown.
                    PullToRefreshDefaults.Indicator(pullState, pullState.isRefreshing)
                }
                return Unit
            }
            1 -> {
                val composer = composerValue as ComposerImpl
                if (((changedValue as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The form is a column padded 16 on all sides with 16 between children. It is
                    // laid out directly through the composer's node calls rather than a Column
                    // call.
                    val companion = Modifier.Companion
                    val spacing = 16f
                    val modifier = OffsetKt.padding_3ABfNKs(companion, spacing)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(spacing), Alignment.Companion.Start, composer, 6
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = Actual_jvmKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // The layout node is created when first inserted and reused afterwards. The
                    // setters below push measure policy, composition locals, key hash and modifier
                    // into it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is written only for a new node or when the stored
                    // hash differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val title = AccountManagementSingletons.setPasswordTitle
                    val onClose = pagingState as Function0<*>
                    // The navigation icon runs the close callback.
                    val navigationIcon = ThreadMap_jvmKt.rememberComposableLambda(
                        1066289601, ErrorMessageLambda(onClose as () -> Unit, 4), composer
                    )
                    val dialogState = refreshState as SetPasswordDialogState
                    val onSave = pullToRefresh as Function1<*, *>
                    // The top bar's action slot is built from the dialog state and the save
                    // callback.
                    AppBarKt.CenterAlignedTopAppBar_GHTll3U(
                        title, null, navigationIcon,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1500557142, PopularTagsContent(3, dialogState, onSave), composer
                        ),
                        0.0f, null, null, null, composer, 3462, 242
                    )
                    // The two error flags are remembered without keys, so each is created once and
                    // keeps its value across recompositions. The never-equal policy makes every
                    // write notify readers, even when the same value is written again.
                    composer.startReplaceGroup(-483430060)
                    var passwordErrorValue = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    val policy = NeverEqualPolicy.`INSTANCE$3`
                    if (passwordErrorValue == empty) {
                        passwordErrorValue = AnchoredGroupPath.mutableStateOf(false, policy)
                        composer.updateRememberedValue(passwordErrorValue)
                    }
                    val passwordError = passwordErrorValue as MutableState<*>
                    // This closes the first flag's group and opens the second's before reading the
                    // slot, so each remembered flag sits in its own group.
                    var repasswordErrorValue = composer.let { it.end(false); it.startReplaceGroup(-483427692); it.rememberedValue() }
                    if (repasswordErrorValue == empty) {
                        repasswordErrorValue = AnchoredGroupPath.mutableStateOf(false, policy)
                        composer.updateRememberedValue(repasswordErrorValue)
                    }
                    val repasswordError = repasswordErrorValue as MutableState<*>
                    composer.end(false)
                    val passwordModifier = SizeKt.fillMaxWidth(companion, 1f)
                    val password = dialogState.password
                    composer.startReplaceGroup(-483421379)
                    val onPasswordChange = onProductClick as Function1<*, *>
                    // The password callback is rebuilt when the change callback or the dialog
                    // state changes, and it also receives both error flags.
                    val passwordInvalid = composer.changed(onPasswordChange) or composer.changed(dialogState)
                    var onPasswordValue = composer.rememberedValue()
                    if (passwordInvalid || onPasswordValue == empty) {
                        val passwordCallback = ProductRouteKtExternalSyntheticLambda2(
                            onPasswordChange, dialogState, passwordError, repasswordError, 1
                        )
                        composer.updateRememberedValue(passwordCallback)
                        onPasswordValue = passwordCallback
                    }
                    val onPasswordValueChange = onPasswordValue as (String) -> Unit
                    composer.end(false)
                    // The first field shows its error state only while the password error flag is
                    // true.
                    PasswordField(
                        passwordModifier, password, onPasswordValueChange,
                        StringResources_androidKt.stringResource(R.string.prompt_password, composer),
                        StringResources_androidKt.stringResource(R.string.password_requirements, composer),
                        StringResources_androidKt.stringResource(R.string.password_length_requirement, composer),
                        passwordError.value as Boolean, null, 6, null, composer, 100663302, 640
                    )
                    val repasswordModifier = SizeKt.fillMaxWidth(companion, 1f)
                    val repassword = dialogState.repassword
                    composer.startReplaceGroup(-483396220)
                    val onRepasswordChange = products as Function1<*, *>
                    // Unlike the password callback, this one is keyed on the change callback alone
                    // and receives only the re-password error flag.
                    val repasswordChanged = composer.changed(onRepasswordChange)
                    var onRepasswordValue = composer.rememberedValue()
                    if (repasswordChanged || onRepasswordValue == empty) {
                        onRepasswordValue = LivestreamSectionCallback(onRepasswordChange, repasswordError, 1)
                        composer.updateRememberedValue(onRepasswordValue)
                    }
                    val onRepasswordValueChange = onRepasswordValue as (String) -> Unit
                    composer.end(false)
                    val repasswordLabel = StringResources_androidKt.stringResource(R.string.reenter_password, composer)
                    val repasswordRequirements = StringResources_androidKt.stringResource(R.string.password_requirements, composer)
                    val mismatchMessage = StringResources_androidKt.stringResource(R.string.passwords_dont_match, composer)
                    // The mismatch message is shown while the re-password error flag is true.
                    val repasswordErrorShown = repasswordError.value as Boolean
                    composer.startReplaceGroup(-483380390)
                    // The Done handler is remembered per dialog state and save callback. The
                    // wrapper on the next lines is new each composition and passes ImeAction.Done
                    // to it.
                    val doneInvalid = composer.changed(dialogState) or composer.changed(onSave)
                    var onDoneValue = composer.rememberedValue()
                    if (doneInvalid || onDoneValue == empty) {
                        onDoneValue = TTAppLambda12(4, dialogState, onSave)
                        composer.updateRememberedValue(onDoneValue)
                    }
                    val onDone: (KeyboardActionScope) -> Unit = { (onDoneValue as (Any?) -> Any?)(ImeAction.Done) }
                    composer.end(false)
                    PasswordField(
                        repasswordModifier, repassword, onRepasswordValueChange, repasswordLabel,
                        repasswordRequirements, mismatchMessage, repasswordErrorShown, null,
                        7, onDone, composer, 100663302, 128
                    )
                    // This group is opened whether or not the dialog shows, so the end after the
                    // if block always has a matching start.
                    composer.startReplaceGroup(-483374058)
                    // The discard dialog is composed only while the dialog state asks for it, and
                    // it leaves the composition as soon as the flag clears.
                    if (dialogState.showDiscardDialog) {
                        composer.startReplaceGroup(-483370793)
                        val confirmChanged = composer.changed(dialogState)
                        var onConfirmValue = composer.rememberedValue()
                        if (confirmChanged || onConfirmValue == empty) {
                            onConfirmValue = SetPasswordDialogAction(dialogState, 1)
                            composer.updateRememberedValue(onConfirmValue)
                        }
                        val onConfirm = onConfirmValue as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(-483368542)
                        val dismissChanged = composer.changed(dialogState)
                        var onDismissValue = composer.rememberedValue()
                        if (dismissChanged || onDismissValue == empty) {
                            // Dismiss is a reference to dialogState.dismiss, remembered per dialog
                            // state.
                            onDismissValue = TTAppFunctionReference0(
                                0, dialogState, SetPasswordDialogState::class.java, "dismiss", "dismiss()V", 0, 16
                            )
                            composer.updateRememberedValue(onDismissValue)
                        }
                        val dismissReference = onDismissValue as FunctionReferenceImpl
                        composer.end(false)
                        DiscardConfirmationDialog(onConfirm as () -> Unit, dismissReference as () -> Unit, composer, 0)
                    }
                    composer.end(false)
                    // end(true) closes the column node opened by startReusableNode, after all
                    // groups inside it have been closed.
                    composer.end(true)
                }
                return Unit
            }
            // Follows the same flow as kind 0 under its own group keys. Only the list content
            // differs, coming from TTAppLambda12 instead of ProductsListIntervals.
            2 -> {
                val composer = composerValue as ComposerImpl
                if (((changedValue as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val loading = (refreshState as LoadState?) is LoadState.Loading
                    val pullState = pullToRefresh as PagingPullToRefreshState
                    if (loading) {
                        composer.startReplaceGroup(1066614853)
                        LoadingListScreen()
                        composer.end(false)
                    } else {
                        val pagingStateHolder = pagingState as State<*>
                        if ((pagingStateHolder.value as PagingState).hasNoData) {
                            composer.startReplaceGroup(1066690772)
                            NoDataScreen(SizeKt.FillWholeMaxSize)
                            composer.end(false)
                        } else if ((pagingStateHolder.value as PagingState).error != null) {
                            composer.startReplaceGroup(1066790282)
                            val noConnection = hasUnknownHostException((pagingStateHolder.value as PagingState).error)
                            val items = products as LazyPagingItems<*>
                            ErrorScreen(
                                noConnection,
                                LivestreamCallback(0, items, LazyPagingItems::class.java, "retry", "retry()V", 0, 15) as () -> Unit,
                                SizeKt.FillWholeMaxSize
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1067000400)
                            val companion = Modifier.Companion
                            val refreshing = pullState.isRefreshing
                            composer.startReplaceGroup(-1766690264)
                            val refreshTarget = pullToRefresh as PagingPullToRefreshState
                            val targetChanged = composer.changed(refreshTarget)
                            var remembered = composer.rememberedValue()
                            if (targetChanged || remembered == Composer.Companion.Empty) {
                                val refreshReference = LivestreamCallback(
                                    0, refreshTarget, PagingPullToRefreshState::class.java, "refresh", "refresh()V", 0, 1
                                )
                                composer.updateRememberedValue(refreshReference)
                                remembered = refreshReference
                            }
                            val refreshFunction = remembered as FunctionReferenceImpl
                            composer.end(false)
                            val enabled = !pullState.isRefreshing
                            val onRefresh = refreshFunction as Function0<*>
                            val modifier = PullToRefreshKt.`pullToRefresh_Z4HSEVQ$default`(
                                companion, refreshing, pullToRefresh as PagingPullToRefreshState, enabled, onRefresh, 8
                            )
                            val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, 0.0f, 16f, 7)
                            val onClick = onProductClick as Function1<*, *>
                            val items = products as LazyPagingItems<*>
                            LazyDslKt.LazyColumn(
                                modifier, null, contentPadding, false, null, null, null, false,
                                TTAppLambda12(16, items, onClick), composer, 384, 250
                            )
                            composer.end(false)
                        }
                    }
                    PullToRefreshDefaults.Indicator(pullState, pullState.isRefreshing)
                }
                return Unit
            }
            else -> {
                // Player controls. Every kind other than 0, 1 and 2 ends up here, so the fields
                // must hold the player objects from the third constructor.
                val composer = composerValue as ComposerImpl
                if (((changedValue as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Fills the full height with 10 of bottom padding. Mask 7 leaves start, top
                    // and end at their defaults.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, 10f, 7
                    )
                    val uiState = pagingState as State<*>
                    // The state's value is read during composition, so a new controls state
                    // recomposes this slot.
                    val controlsUiState = uiState.value as PlayerControlsUiState
                    composer.startReplaceGroup(1034537596)
                    val controller = refreshState as MediaController
                    val controllerChanged = composer.changed(controller)
                    var seekValue = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (controllerChanged || seekValue == empty) {
                        // Seeking goes to controller.seekTo through a function reference
                        // remembered per controller.
                        seekValue = TTAppSeekReference(
                            1, controller, MediaController::class.java, "seekTo", "seekTo-LRDsOJo(J)V", 0, 13
                        )
                        composer.updateRememberedValue(seekValue)
                    }
                    val seekReference = seekValue as FunctionReferenceImpl
                    composer.end(false)
                    val onSeek = seekReference as (Float) -> Unit
                    val controlsState = pullToRefresh as ControlsState
                    composer.startReplaceGroup(1034544880)
                    val livestreamReference = onProductClick as LivestreamCallback
                    val referenceChanged = composer.changed(livestreamReference)
                    var livestreamValue = composer.rememberedValue()
                    if (referenceChanged || livestreamValue == empty) {
                        // The fullscreen handler runs the livestream callback and is remembered
                        // per callback instance.
                        livestreamValue = FullscreenClickLambda(livestreamReference, 24)
                        composer.updateRememberedValue(livestreamValue)
                    }
                    val onLivestreamAction = livestreamValue as () -> Unit
                    composer.end(false)
                    composer.startReplaceGroup(1034548640)
                    val playerController = refreshState as MediaController
                    val playerChanged = composer.changed(playerController)
                    var controllerActionValue = composer.rememberedValue()
                    if (playerChanged || controllerActionValue == empty) {
                        controllerActionValue = OverlayControlsAction(playerController, 4)
                        composer.updateRememberedValue(controllerActionValue)
                    }
                    val onControllerAction = controllerActionValue as () -> Unit
                    composer.end(false)
                    composer.startReplaceGroup(1034553013)
                    // The play/pause handler is rebuilt when the state holder or the controller
                    // changes. It reads the state's value only when clicked.
                    val stateInvalid = composer.changed(uiState) or composer.changed(playerController)
                    var stateActionValue = composer.rememberedValue()
                    if (stateInvalid || stateActionValue == empty) {
                        stateActionValue = PlayPauseLambda(2, playerController, uiState)
                        composer.updateRememberedValue(stateActionValue)
                    }
                    val onStateAction = stateActionValue as () -> Unit
                    composer.end(false)
                    composer.startReplaceGroup(1034562913)
                    val secondaryChanged = composer.changed(playerController)
                    var secondaryActionValue = composer.rememberedValue()
                    if (secondaryChanged || secondaryActionValue == empty) {
                        secondaryActionValue = OverlayControlsAction(playerController, 5)
                        composer.updateRememberedValue(secondaryActionValue)
                    }
                    val onControllerSecondaryAction = secondaryActionValue as () -> Unit
                    composer.end(false)
                    // The fullscreen flag is read at composition time from the controls state, and
                    // the EmailAuthAction is passed on unchanged.
                    PlayerControls(
                        modifier, controlsUiState, onSeek,
                        products as EmailAuthAction, controlsState.isFullscreenModeAllowed,
                        onLivestreamAction, onControllerAction, onStateAction, onControllerSecondaryAction
                    )
                }
                return Unit
            }
        }
    }
}

/** Asks before the typed password is dropped: [onConfirm] discards it, [onDismiss] keeps editing. */
@Composable
fun DiscardConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer? = null, changed: Int = 0) {
    // onDismiss serves both the dialog's own dismiss request and the cancel button, so any way of
    // closing other than the discard button keeps editing.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Row(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onDismiss, content = ComposableSingletonsAccountRouteKtLambda1.fourthCancelButtonText)
                TextButton(onClick = onConfirm, content = ComposableSingletonsAccountRouteKtLambda1.discardButtonText)
            }
        }
    }
}

/** The player controls' fullscreen click (case 24): runs the captured callback. */
internal class FullscreenClickLambda(private val onClick: Function0<*>, private val classId: Int) : () -> Unit {
    override fun invoke() { onClick() }
}

/** The player controls' play click (case 2): pauses while playing, else plays. */
internal class PlayPauseLambda(private val classId: Int, private val controller: MediaController, private val uiState: State<*>) : () -> Unit {
    /**
     * The state is read at click time, so one remembered instance follows later state changes
     * without being rebuilt.
     */
    override fun invoke() = if ((uiState.value as PlayerControlsUiState).playPauseState == PlayPause.Play) controller.pause() else controller.play()
}
