/*
 * Builds the scrolling detail screen for one livestream as a callable composable object. The top
 * block shows the image, stage status, title and duration, then action buttons chosen by access
 * level and stage, and for the pre stage a countdown. Below it come an optional quote and the
 * write-up and promo content. The class keeps no mutable state: everything comes from constructor
 * values, and the buttons shown here report clicks through onActionClick, paired with the
 * livestream, or through onLoginClick.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.app.tortanex.core.model.Access
import com.app.tortanex.core.model.HtmlText
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.Stage
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.common.ListenButton
import com.app.tortanex.ui.common.PreviewButton
import com.app.tortanex.ui.common.WatchButton
import com.app.tortanex.ui.home.horizontalRowPadding
import com.app.tortanex.ui.player.material3.TEXT_CONTENT_MAX_WIDTH
import com.app.tortanex.ui.product.Duration
import com.app.tortanex.ui.product.ProductImage
import com.app.tortanex.ui.product.ProductInfo
import com.app.tortanex.ui.product.ProductQuote
import com.app.tortanex.ui.product.defaultHorizontalPadding
import com.app.tortanex.ui.product.defaultSpacerSize
import com.app.tortanex.ui.product.defaultVerticalPadding
import com.app.tortanex.ui.theme.material3.quoteBackground

/**
 * The status label is read from livestream.livestreamStage, while buttons and the countdown follow
 * the separately passed stage, so the two can differ when the values disagree.
 */
internal class LivestreamLambda(
    private val uiState: LivestreamDetailedUiState,
    private val accessLevel: Access,
    private val isLoggedIn: Boolean,
    private val stage: Stage?,
    private val onLoginClick: () -> Unit,
    private val userSubscription: Subscription?,
    private val onActionClick: (Livestream, ActionType) -> Unit,
    private val widthSizeClass: WindowWidthSizeClass,
) {
    /**
     * Being an operator, an instance is rendered by calling it directly, as in
     * LivestreamLambda(...)(), from inside a composable.
     */
    @Composable
    operator fun invoke() {
        // The outer column owns the vertical scroll, so nested columns must not scroll on their
        // own; bottom padding of 16dp keeps the last content off the edge.
        Column(
            modifier =
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                    .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val livestream = uiState.livestream
            // contentModifier fixes the text width; modifier also centres that width and is reused
            // for the action area, because align exists only inside this ColumnScope.
            val contentModifier = Modifier.width(TEXT_CONTENT_MAX_WIDTH)
            val modifier = contentModifier.align(Alignment.CenterHorizontally)
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A missing image URL is passed on as an empty string instead of null.
                ProductImage(
                    imageUrl = livestream.imageUrl ?: "",
                    modifier = Modifier.fillMaxWidth(),
                )
                Column(
                    modifier = Modifier.padding(horizontal = horizontalRowPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val livestreamStage =
                        livestream.livestreamStage
                    // No status row is drawn when the livestream has no stage of its own.
                    if (livestreamStage != null) {
                        LivestreamStatus(livestreamStage)
                    }

                    // Half the default spacer separates the status from the title.
                    VerticalSpacer(defaultSpacerSize / 2)
                    // A null name falls back to the literal title "Livestream".
                    ProductInfo(
                        title = livestream.name ?: "Livestream",
                        categories = livestream.subtitle,
                    )
                    val duration = livestream.duration
                    if (duration != null) {
                        Duration(duration = duration)
                    }
                }
                // The branch depends on the position of the constant in Access, not its identity,
                // so reordering that enum changes which actions appear; any position above 2
                // throws during composition.
                when (accessLevel.ordinal) {
                    0 -> {
                        LivestreamActions(
                            isLoggedIn = isLoggedIn,
                            uiState = uiState,
                            liveStreamStage = stage,
                            modifier = modifier,
                            onLinkClicked = onLoginClick,
                            subscription = userSubscription,
                            date = livestream.livestreamDate,
                            rowModifier = contentModifier,
                            onAction = { action: ActionType -> onActionClick(livestream, action) },
                        )
                    }

                    1 -> {
                        val livestreamAccessLevel = livestream.accessLevel
                        // Remembered against the access level and subscription, so it is
                        // recomputed only when either changes. Because && binds tighter than ||,
                        // Free content is always watchable, while Subscription content needs a
                        // Premier subscription; for example Subscription with any other
                        // subscription gives false.
                        val canWatch =
                            remember(livestreamAccessLevel, userSubscription) {
                                livestreamAccessLevel == Access.Free ||
                                    livestreamAccessLevel == Access.Subscription && userSubscription is Subscription.Premier
                            }

                        val hasVideoPreview =
                            uiState.hasVideoPreview
                        // The computed watch permission is what this call receives as
                        // isSpecialEvent.
                        SpecialEventActions(
                            isSpecialEvent = canWatch,
                            isLoggedIn = isLoggedIn,
                            hasVideoPreview = hasVideoPreview,
                            stage = stage,
                            modifier = modifier,
                            onLinkClicked = onLoginClick,
                            onAction = { action: ActionType -> onActionClick(livestream, action) },
                        )
                    }

                    // In this branch only the Pre and Live stages produce buttons; any other or
                    // null stage renders nothing here.
                    2 -> {
                        when (stage) {
                            Stage.Pre ->
                                PreviewButton(
                                    onClick = { onActionClick(livestream, ActionType.WATCH_PREVIEW) },
                                    modifier = modifier.padding(horizontal = defaultHorizontalPadding),
                                )

                            Stage.Live ->
                                Row(
                                    modifier = modifier.padding(horizontal = defaultHorizontalPadding),
                                    horizontalArrangement = Arrangement.spacedBy(defaultSpacerSize),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    val preferredLanguage = livestream.preferredLanguage
                                    val mediaTracks = livestream.mediaTracks
                                    // Buttons are only offered when a track exists in the preferred language
                                    val canListen =
                                        livestream.actions.contains(ActionType.LISTEN_LIVESTREAM) &&
                                            mediaTracks.audioTracks?.any {
                                                // Only the part of preferredLanguage before the
                                                // first hyphen is compared, so "en-US" matches a
                                                // track coded "en"; a value without a hyphen is
                                                // compared whole. A null audioTracks list gives
                                                // null, which fails the == true check.
                                                it.language?.languageCode == preferredLanguage.substringBefore("-")
                                            } == true
                                    if (canListen) {
                                        // Each button takes an equal weighted share of the row but
                                        // may not exceed 300dp.
                                        ListenButton(
                                            onClick = { onActionClick(livestream, ActionType.LISTEN_LIVESTREAM) },
                                            modifier = Modifier.weight(1f).requiredWidthIn(max = 300.dp),
                                        )
                                    }
                                    val canWatchLive =
                                        livestream.actions.contains(ActionType.WATCH_LIVESTREAM) &&
                                            mediaTracks.videoTracks.any {
                                                // videoTracks is not nullable, so any() is used
                                                // directly without a null check.
                                                it.language?.languageCode == preferredLanguage.substringBefore("-")
                                            }
                                    if (canWatchLive) {
                                        WatchButton(
                                            onClick = { onActionClick(livestream, ActionType.WATCH_LIVESTREAM) },
                                            modifier = Modifier.weight(1f).requiredWidthIn(max = 300.dp),
                                        )
                                    }
                                }

                            else -> {}
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // The countdown appears only before the event; Medium and wider windows get the
                // row layout, Compact gets the stacked column.
                if (stage == Stage.Pre) {
                    if (widthSizeClass >= WindowWidthSizeClass.Medium) {
                        EventCountdownInfoRow(livestream = livestream)
                    } else {
                        EventCountdownInfoColumn(livestream = livestream)
                    }
                }
            }
            // This column is not width-limited, letting the quote background span the full screen
            // width while the text stays at content width.
            Column(
                modifier =
                    Modifier.padding(top = 16.dp),
                verticalArrangement =
                    Arrangement.spacedBy(
                        16.dp,
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                SectionTitle(modifier = modifier)
                // A quote that is null, empty or only whitespace is treated as absent and nothing
                // is drawn.
                val oneLineQuote =
                    livestream.oneLineQuote?.takeIf { it.isNotBlank() }
                when (oneLineQuote) {
                    null -> {}

                    else -> {
                        // Modifier order matters: the background is drawn at full size first, then
                        // wrapContentWidth centres the content, contentModifier narrows it to the
                        // text width and the padding applies inside that width.
                        ProductQuote(
                            quote = oneLineQuote,
                            modifier =
                                Modifier.fillMaxSize()
                                    .background(
                                        MaterialTheme.colorScheme.quoteBackground,
                                        RectangleShape,
                                    ).wrapContentWidth(Alignment.CenterHorizontally)
                                    .then(contentModifier)
                                    .padding(
                                        horizontal = defaultHorizontalPadding,
                                        vertical = defaultVerticalPadding,
                                    ),
                        )
                    }
                }

                // The write-up is shown as the title, and the promo, when present, is wrapped as
                // HtmlText; a null promo gives a null description.
                LivestreamContent(
                    title = livestream.writeUp,
                    description = livestream.livestreamPromo?.let { HtmlText(it) },
                    modifier =
                        contentModifier.padding(
                            horizontal = defaultHorizontalPadding,
                        ).align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}
