/*
 * Draws one of several small composable bodies chosen by classId, each wired to the same
 * onCloseClick callback: a TextButton with fixed content, a clickable Close icon, or a centered
 * column holding a surface and a help block. A caller builds the lambda once with a callback and
 * an id, and Compose then invokes it with a composer and changed flags. Each branch either emits
 * its content and returns, or falls through to skipToGroupEnd when the flags allow skipping.
 */
package com.app.tortanex.ui.account

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.app.tortanex.ui.store.subscription.LightSurface
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.ui.store.subscription.NeedSubscriptionHelp
import com.app.tortanex.R
import com.app.tortanex.ui.store.UnfinishedPurchaseSingletons
import com.app.tortanex.ui.store.subscription.`ComposableSingletons$SubscriptionPlaceholderKt`

class ErrorMessageLambda(
    private val onCloseClick: () -> Unit,
    private val classId: Int,
) : (Any?, Any?) -> Any? {
    // classId selects which of the merged composable bodies runs
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Both arguments arrive untyped; a composer that is not a ComposerImpl, or flags that are
        // not a Number, throw ClassCastException here.
        val composer = composerArg as ComposerImpl
        val changed = (changedArg as Number).toInt()
        when (classId) {
            0 -> {
                // The same guard protects every branch below: the body runs unless the changed
                // flags masked with 0xb equal 2 while the composer is skipping, so changed 2 with
                // skipping true falls through to skipToGroupEnd, while changed 0 always draws.
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    CardKt.TextButton(
                        onCloseClick, null, false, null, null, null, null, null, null,
                        lambda3,
                        composer, 805306368, 510
                    )
                    // Returning here keeps a branch that drew its content from also reaching
                    // skipToGroupEnd at the bottom.
                    return Unit
                }
            }
            1 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    CardKt.TextButton(
                        onCloseClick, null, false, null, null, null, null, null, null,
                        lambda21,
                        composer, 805306368, 510
                    )
                    return Unit
                }
            }
            2 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    CardKt.TextButton(
                        onCloseClick, null, false, null, null, null, null, null, null,
                        lambda22,
                        composer, 805306368, 510
                    )
                    return Unit
                }
            }
            // Cases 3 and 4 draw the same Close icon, labelled with the close string resource and
            // made clickable so that a tap calls onCloseClick.
            3 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    IconKt.Icon_ww6aTOc(
                        Icons.Filled.Close,
                        StringResources_androidKt.stringResource(R.string.close, composer),
                        ImageKt.`clickable_XHw0xAI$default`(Modifier.Companion, false, null, null, onCloseClick, 7),
                        0L,
                        composer,
                        0,
                        8
                    )
                    return Unit
                }
            }
            4 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    IconKt.Icon_ww6aTOc(
                        Icons.Filled.Close,
                        StringResources_androidKt.stringResource(R.string.close, composer),
                        ImageKt.`clickable_XHw0xAI$default`(Modifier.Companion, false, null, null, onCloseClick, 7),
                        0L,
                        composer,
                        0,
                        8
                    )
                    return Unit
                }
            }
            // Cases 5 and 6 take their button content from UnfinishedPurchaseSingletons instead of
            // the bare lambdas used by cases 0 to 2.
            5 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    CardKt.TextButton(
                        onCloseClick, null, false, null, null, null, null, null, null,
                        UnfinishedPurchaseSingletons.lambda2,
                        composer, 805306368, 510
                    )
                    return Unit
                }
            }
            6 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    CardKt.TextButton(
                        onCloseClick, null, false, null, null, null, null, null, null,
                        UnfinishedPurchaseSingletons.lambda3,
                        composer, 805306368, 510
                    )
                    return Unit
                }
            }
            else -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // Any classId outside 0 through 6, negatives included, builds a Column layout
                    // node by hand here.
                    val spacing = 16f
                    val companion = Modifier.Companion
                    // Inlined Column layout: 16 spacing, children centered horizontally
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(spacing),
                        Alignment.Companion.CenterHorizontally,
                        composer,
                        54
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = Actual_jvmKt.materializeModifier(composer, companion)
                    // Opens the layout node, creating a fresh one on first composition and reusing
                    // the existing one otherwise; this must come before the set_impl calls, which
                    // write into the current node, and it is closed by composer.end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Companion.Constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is rewritten only on insertion or when the remembered
                    // value differs from the current hash, which avoids a redundant update on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // Children are emitted after the node's properties are set, in order: the
                    // surface first, then the help block, which gets 16 of horizontal padding, a
                    // width of 360 and onCloseClick passed through.
                    LightSurface(`ComposableSingletons$SubscriptionPlaceholderKt`.lambda_1, composer)
                    NeedSubscriptionHelp(
                        48,
                        composer,
                        SizeKt.width_3ABfNKs(OffsetKt.`padding_VpY3zN4$default`(companion, spacing, 0f, 2), 360f),
                        onCloseClick
                    )
                    // Pairs with startReusableNode so that the node opened above is closed before
                    // returning.
                    composer.end(true)
                    return Unit
                }
            }
        }
        // Reached only when a branch chose to skip, telling the composer to keep this group's
        // previous content.
        composer.skipToGroupEnd()
        return Unit
    }
}
