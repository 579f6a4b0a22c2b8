/*
 * Draws a weekly topic's picture in a box aligned to the bottom end and lays a media badge over it
 * when the topic has a duration. All the work happens in invoke. It opens one layout node for the
 * box and writes its measure policy, composition locals, key hash and modifier onto it. Then it
 * emits the image, then the optional badge, and closes the groups in the reverse order they were
 * opened.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.ComposeUiNode

import com.app.tortanex.core.model.Product

import com.app.tortanex.ui.common.MediaInfoBadge
import com.app.tortanex.ui.common.NetworkImage

class WeeklyTopicImage(
    private val weeklyTopic: Product,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        composer as ComposerImpl
        // The body is skipped only when the composer is skipping and the changed bits match the
        // unchanged pattern. In that case skipToGroupEnd keeps what was emitted before.
        if ((changed and 0b1011 != 0b0010 || !composer.skipping)) {
            // Box aligned to the bottom end: the image, and a media badge on top of it when the topic has a duration
            val alignment = Alignment.Companion.BottomEnd
            val companion = Modifier.Companion
            // Children go to the bottom end, and the false means the box's minimum constraints are
            // not passed on to them.
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalScope()
            val modifier = Actual_jvmKt.materializeModifier(composer, companion)
            val constructor = ComposeUiNode.Companion.Constructor
            // The node is created on the first composition, while inserting, and reused on later
            // ones. The setters below then write their values onto whichever node is current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged node is not updated again.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
            val imageUrl = weeklyTopic.imageUrl
            composer.startReplaceGroup(866707064)
            // The width is fixed at 220 and the height comes from the 1.6 aspect ratio: 220 / 1.6
            // = 137.5. The corners are clipped to the theme's medium shape.
            NetworkImage(
                modifier = ClipKt.clip(
                    OffsetKt.aspectRatio(SizeKt.width_3ABfNKs(companion, 220f), 1.6f, false),
                    (composer.consume(ShapesKt.LocalShapes) as Shapes).medium
                ),
                model = imageUrl,
                errorImage = null
            )
            composer.end(false)
            // This group is opened even when no badge is drawn, so the group structure is the same
            // for topics with and without a duration.
            composer.startReplaceGroup(-549746728)
            val imageDuration = weeklyTopic.duration
            // With a null duration the group stays empty and only the image shows.
            if (imageDuration != null) {
                val hasAudio = weeklyTopic.hasAudio
                val hasVideo = weeklyTopic.hasVideo
                // The box places the badge at the bottom end, and this padding of 8 keeps it away
                // from the image's corner.
                val badgeModifier = OffsetKt.padding_3ABfNKs(companion, 8f)
                MediaInfoBadge(
                    imageDuration,
                    hasAudio,
                    hasVideo,
                    badgeModifier,
                    composer,
                    3072,
                    0
                )
            }
            composer.end(false)
            // This closes the node opened by startReusableNode, so it must stay after both child
            // groups.
            composer.end(true)
        } else composer.skipToGroupEnd()
    }
}
