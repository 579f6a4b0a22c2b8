/*
 * Builds the subscription placeholder by driving the composer directly. It creates or reuses one
 * column layout node with a background colour, 32 horizontal and 16 vertical padding, and children
 * centred horizontally with 16 between them. On that node it sets the measure policy, composition
 * locals, key hash and modifier, in that order. It then emits a headline title and a body
 * description limited to 360 wide. Finally it closes the node with end(true).
 */
package com.app.tortanex.ui.store.subscription

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.R
import androidx.compose.ui.unit.TextUnitKt

object `ComposableSingletons$SubscriptionPlaceholderKt` {

    // Centered "coming soon" column with a title and a description
    @JvmField
    val lambda_1 = ComposableLambdaImpl(
        1986528813,
        { it: ComposerImpl, changed: Int ->
            if ((changed and 0xb) != 2 || !it.skipping) {
                val tmpModifier = Modifier
                // The background comes before the padding in the chain, so the colour fills the
                // padded area as well as the content.
                val background = ImageKt.background_bw27NRU(
                    tmpModifier,
                    ColorKt.Color(4294965222L),
                    ColorKt.RectangleShape
                )
                // One value, 16, is both the vertical padding and the gap between the two texts.
                // Changing it moves both.
                val spacing = 16f
                val padded = OffsetKt.padding_VpY3zN4(background, 32f, spacing)
                val horizontal = Alignment.CenterHorizontally
                // Spaced-by arrangement with horizontal centring places the title and description
                // one above the other, 16 apart, each centred across the column.
                val measurePolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.spacedBy_0680j_4(spacing),
                    horizontal,
                    it,
                    54
                )
                // The key hash and local scope are read before the node starts, so they belong to
                // this call site.
                val compoundKeyHash = it.compoundKeyHash
                val localMap = it.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(it, padded)
                val constructor = ComposeUiNode.Constructor
                it.startReusableNode()
                // On first composition (inserting) a new layout node is built. On later passes the
                // node from the previous pass is reused.
                if (it.inserting) {
                    it.createNode(constructor)
                } else {
                    it.useNode()
                }
                AnchoredGroupPath.set_impl(it, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(it, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only for a new node or when the remembered hash differs.
                // Unchanged recompositions skip the update.
                if (it.inserting || it.rememberedValue() != compoundKeyHash) {
                    `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, it, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(it, materialized, ComposeUiNode.SetModifier)
                val title = StringResources_androidKt.stringResource(R.string.subscriptions_coming_soon, it)
                val localTypography = TypographyKt.LocalTypography
                // The title takes headlineSmall from the theme. Text applies explicit arguments
                // over the style, so the 28 sp size and SemiBold weight replace the style's own.
                val headlineSmall = (it.consume(localTypography) as Typography).headlineSmall
                TextKt.Text__4IGK_g(
                    title, null, 0L, TextUnitKt.getSp(28), null, FontWeight.SemiBold, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, null, headlineSmall, it, 199680, 0, 64982
                )
                val description = StringResources_androidKt.stringResource(R.string.subscriptions_coming_soon_description, it)
                val bodyLarge = (it.consume(localTypography) as Typography).bodyLarge
                val weight = FontWeight.Normal
                // The fixed 360 width makes a long description wrap within that width instead of
                // stretching to the column's width.
                TextKt.Text__4IGK_g(
                    description, SizeKt.width_3ABfNKs(tmpModifier, 360f), 0L, 0L, null, weight, null, 0L,
                    null, TextAlign(3), 0L, 0, false, 0, 0, null, bodyLarge, it, 196656, 0, 64988
                )
                // This closes the node opened by startReusableNode. The start and end calls must
                // stay paired, or the composer's group structure breaks.
                it.end(true)
            } else {
                it.skipToGroupEnd()
            }
        },
        false
    )

    init {
        // Preview content of the placeholder
        ComposableLambdaImpl(
            450023088,
            { it: ComposerImpl, changed: Int ->
                if ((changed and 0xb) != 2 || !it.skipping) {
                    SubscriptionPlaceholder(6, it, null, {})
                } else {
                    it.skipToGroupEnd()
                }
            },
            false
        )
    }
}
