/*
 * Holds two untyped arguments, a Modifier and two Int flag words for one of thirteen composables.
 * When called with a ComposerImpl and an Int, it casts slot0 and slot1 back to the types that
 * composable needs, chosen by kind 0 to 11, and any other kind shows UnfinishedPurchaseDialog.
 * Only kinds 4, 8 and 10 have constructors that fix the kind; every other kind goes through the
 * two general constructors and must get matching slot types. A mismatch only fails as a
 * ClassCastException inside invoke. Composables that take the composer get changedFlags with bit 0
 * set and otherFlags unchanged.
 */
package com.app.tortanex.ui.auth.ui

import android.app.Activity
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.core.model.Stage
import com.app.tortanex.ui.discover.*
import com.app.tortanex.ui.livestream.*
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.player.controls.*
import com.app.tortanex.ui.product.*
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.app.tortanex.ui.store.Subscription
import com.app.tortanex.ui.store.UnfinishedPurchaseDialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import java.util.Date

class PhoneAuthScreenAction private constructor(
    private val kind: Int,
    private val slot0: Any?,
    private val slot1: Any?,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val otherFlags: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 4: the String callback goes to slot0 and the product callback to slot1.
     */
    constructor(
        changedFlags: Int,
        modifier: Modifier,
        o: (String) -> Unit,
        lambda: (Product) -> Unit,
        otherFlags: Int,
    ) : this(4, o, lambda, modifier, changedFlags, otherFlags)

    /**
     * Kind 8: the function goes to slot0 and the string to slot1.
     */
    constructor(
        changedFlags: Int,
        function: Function1<*, *>,
        modifier: Modifier,
        s: String,
        otherFlags: Int,
    ) : this(8, function, s, modifier, changedFlags, otherFlags)

    /**
     * Kind 10: the list goes to slot0 and the function to slot1, and changedFlags is later read as
     * the window width class.
     */
    constructor(
        changedFlags: Int,
        list: ImmutableList<*>,
        function: Function1<*, *>,
        modifier: Modifier,
        otherFlags: Int,
    ) : this(10, list, function, modifier, changedFlags, otherFlags)

    constructor(
        o: Any?,
        modifier: Modifier,
        o1: Any?,
        changedFlags: Int,
        otherFlags: Int,
        kind: Int,
    ) : this(kind, o, o1, modifier, changedFlags, otherFlags)

    /**
     * Same as the constructor above except that the Modifier comes third; both leave the kind to
     * the caller.
     */
    constructor(
        o: Any?,
        o1: Any?,
        modifier: Modifier,
        changedFlags: Int,
        otherFlags: Int,
        kind: Int,
    ) : this(kind, o, o1, modifier, changedFlags, otherFlags)

    override fun invoke(o: Any?, o1: Any?): Any? {
        val impl = o as ComposerImpl
        // The Int argument is only type-checked; its value is not read.
        o1 as Int
        when (kind) {
            0 -> {
                val model = slot0 as PhoneAuthViewModel
                val activity = slot1 as Activity
                EnterSmsCodeRoute(
                    model,
                    activity,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    otherFlags,
                )
            }

            1 -> {
                val flow = slot0 as Flow<String>
                val impl2 = slot1 as ComposableLambdaImpl
                ErrorScreenContainer(
                    flow,
                    modifier,
                    impl2,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    otherFlags,
                )
            }

            2 -> {
                val model = slot0 as PhoneAuthViewModel
                val function = slot1 as Function1<String?, Unit>
                EnterPhoneAuthRoute(
                    model,
                    function,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    otherFlags,
                )
            }

            3 -> {
                val s = slot0 as String
                // The nullable cast lets slot1 be null, but any non-Int value still throws.
                val valueOf = slot1 as Int?
                SimpleCountItem(
                    s,
                    modifier,
                    valueOf,
                )
            }

            4 -> {
                val o2 = slot0 as (String) -> Unit
                val lambda = slot1 as (Product) -> Unit
                // For kinds 4 and 8, the raw changedFlags becomes the first argument, and neither
                // the composer nor otherFlags is passed.
                SubcategoryRoute(
                    changedFlags,
                    modifier,
                    o2,
                    lambda,
                )
            }

            5 -> {
                // slot1 must hold a Date and slot0 a Stage; the order of the two casts makes no
                // difference.
                val date = slot1 as Date
                val stage = slot0 as Stage
                LivestreamCountdownIfNeeded(
                    stage,
                    date,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    otherFlags,
                )
            }

            6 -> {
                val s2 = slot0 as String
                val function2 = slot1 as Function0<Unit>
                // Like kinds 3 and 9, this call passes neither the composer nor any flags.
                AuthSection(
                    s2,
                    function2,
                    modifier,
                )
            }

            7 -> {
                val s3 = slot0 as String
                Subscription(
                    s3,
                    modifier,
                    slot1 as TextAlign,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    otherFlags,
                )
            }

            8 -> {
                val function3 = slot0 as (TopControlItem) -> Unit
                val s4 = slot1 as String
                PlayerTopMenu(
                    changedFlags,
                    function3,
                    modifier,
                    s4,
                )
            }

            9 -> {
                val s5 = slot0 as String
                ProductInfo(
                    s5,
                    slot1 as String,
                    modifier,
                )
            }

            10 -> {
                val list = slot0 as ImmutableList<ProductAction>
                val function4 = slot1 as (ProductAction) -> Unit
                ProductActionButtons(
                    WindowWidthSizeClass(changedFlags),
                    list,
                    function4,
                    modifier,
                )
            }

            11 -> {
                // Any LazyPagingItems passes this cast, whatever its item type.
                val lazyPagingItems = slot0 as LazyPagingItems<*>
                val function5 = slot1 as Function1<String?, Unit>
                ProductsGridWithPullToRefresh(
                    lazyPagingItems,
                    function5,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    otherFlags,
                )
            }

            else -> {
                // Every kind outside 0 to 11 ends here, so a wrong kind shows up as a cast failure
                // on these two Function0 slots.
                val function6 = slot0 as Function0<Unit>
                val function7 = slot1 as Function0<Unit>
                UnfinishedPurchaseDialog(
                    function6,
                    function7,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    otherFlags,
                )
            }
        }
        return Unit
    }
}
