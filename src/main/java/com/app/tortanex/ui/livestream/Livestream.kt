/*
 * Renders a livestream detail screen in Jetpack Compose. LivestreamRoute collects the view model's
 * detailed UI state and passes it to LivestreamScreen, which crossfades between the detail layout
 * on success and an error screen whose retry emits the view model's refresh trigger. The detail
 * layout shows countdown and language info, as a column on compact widths and as a row otherwise.
 * It then picks an action block from the access level, login state, subscription type, stage, and
 * whether the subscription ends before the event day, and ends with the write-up and promo text.
 * After that it tries a delayed notification prompt, guarded by a shared flag on
 * LivestreamDetailedUiState that the prompt's callback sets.
 */
package com.app.tortanex.ui.livestream

import android.icu.text.SimpleDateFormat
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.app.tortanex.R
import com.app.tortanex.core.model.Access
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.HtmlText
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.core.model.MediaTracks
import com.app.tortanex.core.model.Stage
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.account.NotificationsPreferences
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.common.ListenButton
import com.app.tortanex.ui.common.PreviewButton
import com.app.tortanex.ui.common.PurchaseButton
import com.app.tortanex.ui.common.WatchButton
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.horizontalRowPadding
import com.app.tortanex.ui.player.controls.formatAsString
import com.app.tortanex.ui.player.material3.TEXT_CONTENT_MAX_WIDTH
import com.app.tortanex.ui.product.ProductDescriptionText
import com.app.tortanex.ui.product.defaultHorizontalPadding
import com.app.tortanex.ui.product.defaultSpacerSize
import org.koin.androidx.compose.koinViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import android.Manifest
import android.os.Build
import com.app.tortanex.core.model.Date as DayDate
import com.app.tortanex.util.ByteStreamsKt
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.app.tortanex.ui.account.NotificationsUIState
import kotlinx.coroutines.delay

/**
 * Waits one second, then acts on the notifications state only if it exists and permission is not
 * yet granted. onFinished is called after the wait in every case, including when the state holds
 * null. Both parameters are State holders so the values are read after the delay, not at launch.
 * If the coroutine is cancelled during the delay, neither step runs.
 */
suspend fun promptNotificationPermissionAfterDelay(notificationsUIState: MutableState<NotificationsUIState?>, onFinished: State<() -> Unit>) {
    delay(1000)
    // Reading here, after the delay, picks up a state that was created or replaced while waiting.
    val nonNullNotificationsUIState = notificationsUIState.value
    if (nonNullNotificationsUIState != null) {
        if (!nonNullNotificationsUIState.grantedPermission) {
            // Only reached when permission is missing, so users who already granted it are left
            // untouched.
            nonNullNotificationsUIState.setNotificationsEnabled(true)
        }
    }
    // Runs whether or not a prompt was made, so the caller's flag is set even when preferences are
    // null.
    onFinished.value()
}

/**
 * Navigation entry point; the view model comes from Koin by default. collectAsStateWithLifecycle
 * stops collecting while the lifecycle is below STARTED and resumes afterwards. The refresh
 * callback emits the view model's refreshTrigger, so a retry from the error screen asks the view
 * model for new data.
 */
@Composable
fun LivestreamRoute(
    livestreamId: String,
    windowSizeClass: WindowSizeClass,
    onLogIn: () -> Unit,
    onAction: (ActionType) -> Unit,
    modifier: Modifier,
    viewModel: LivestreamViewModel = koinViewModel(),
) {
    // Reading value here makes this composable recompose on every new state emitted by
    // detailedUiState.
    val uiState = viewModel.detailedUiState.collectAsStateWithLifecycle().value
    LivestreamScreen(
        livestream = uiState,
        windowSizeClass = windowSizeClass,
        onLogIn = onLogIn,
        onAction = onAction,
        onRefresh = { viewModel.refreshTrigger.tryEmit() },
        modifier = modifier,
    )
}

/**
 * A new livestream value starts a crossfade between old and new content. A Success is cast to
 * LivestreamDetailedUiState without a check, so Success data of another type throws
 * ClassCastException. Error shows ErrorScreen wired to onRefresh, and any other state draws
 * nothing.
 */
@Composable
fun LivestreamScreen(
    livestream: UiState,
    windowSizeClass: WindowSizeClass,
    onLogIn: () -> Unit,
    onAction: (ActionType) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier,
) {
    // The lambda's own state must be used, not the outer parameter, so the content fading out
    // keeps showing the state it had.
    Crossfade(targetState = livestream) { state ->
        when (state) {
            is UiState.Success<*> -> Livestream(
                uiState = state.data as LivestreamDetailedUiState,
                windowWidthSizeClass = windowSizeClass.widthSizeClass,
                logIn = onLogIn,
                watchLivestream = {},
                modifier = modifier,
                onAction = onAction,
            )

            is UiState.Error -> ErrorScreen(onRetry = onRefresh, modifier = modifier)

            else -> {}
        }
    }
}

/**
 * Lays out the detail page from one LivestreamDetailedUiState. Subscription-access events go to
 * LivestreamActions. Free and Purchase events go to SpecialEventActions, where isSpecialEvent is
 * true only for Free. The notification prompt is composed after the Surface, so it is independent
 * of which actions are shown.
 */
@Composable
fun Livestream(
    uiState: LivestreamDetailedUiState,
    windowWidthSizeClass: WindowWidthSizeClass,
    logIn: () -> Unit,
    watchLivestream: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: (ActionType) -> Unit,
) {
    val livestream = uiState.livestream
    val isLoggedIn = uiState.isLoggedIn
    val subscription = uiState.subscription
    val accessLevel = livestream.accessLevel
    val livestreamStage = livestream.livestreamStage

    Surface(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Compact width stacks the countdown above the details; wider classes place them side
            // by side with a 12 to 9 weight split.
            if (windowWidthSizeClass == WindowWidthSizeClass.Compact) {
                EventCountdownInfoColumn(livestream = livestream)
            } else {
                EventCountdownInfoRow(livestream = livestream)
            }

            if (accessLevel == Access.Subscription) {
                LivestreamActions(
                    isLoggedIn = isLoggedIn,
                    uiState = uiState,
                    liveStreamStage = livestreamStage,
                    modifier = Modifier,
                    onLinkClicked = logIn,
                    subscription = subscription,
                    date = livestream.livestreamDate,
                    rowModifier = Modifier,
                    onAction = onAction,
                )
            } else {
                SpecialEventActions(
                    isSpecialEvent = accessLevel == Access.Free,
                    isLoggedIn = isLoggedIn,
                    hasVideoPreview = uiState.hasVideoPreview,
                    stage = livestreamStage,
                    onLinkClicked = logIn,
                    onAction = onAction,
                )
            }

            SectionTitle(modifier = Modifier)

            // The promo is wrapped in HtmlText only when present, so a null promo also keeps the
            // divider out of LivestreamContent.
            LivestreamContent(
                title = livestream.writeUp,
                description = livestream.livestreamPromo?.let { HtmlText(it) },
                modifier = Modifier.padding(horizontal = defaultHorizontalPadding),
            )
        }
    }

    // The flag is not Compose state, so setting it does not recompose; it only stops the prompt on
    // a later composition. If the screen leaves before the one-second wait ends, the effect is
    // cancelled, the flag stays false, and the prompt is tried again next time.
    if (!LivestreamDetailedUiState.hasRequestedNotificationPermission) {
        promptNotificationPermission(
            uiState.notificationsPreferences,
            { LivestreamDetailedUiState.hasRequestedNotificationPermission = true },
        )
    }
}

/**
 * Chooses the action block in order: not logged in first, then Classic, then Premier, then any
 * other subscription including null. In every branch only Stage.Pre and Stage.Live draw anything;
 * Post or a null stage draws nothing. Subscription branches compute accessExpiredAt, which is true
 * when the subscription ends on a day before the event's local day. Expired subscribers see the
 * same preview and buy offer as other users.
 */
@Composable
fun LivestreamActions(
    isLoggedIn: Boolean,
    uiState: LivestreamDetailedUiState,
    liveStreamStage: Stage?,
    modifier: Modifier,
    onLinkClicked: () -> Unit,
    subscription: Subscription?,
    date: Date,
    rowModifier: Modifier,
    onAction: (ActionType) -> Unit,
) {
    // Each handler is remembered per onAction, so the buttons get a stable lambda that is
    // recreated only when onAction changes.
    val onWatchLivestreamClicked = remember(onAction) { { onAction(ActionType.WATCH_ON_TORTANEX) } }
    val onListenLivestreamClicked = remember(onAction) { { onAction(ActionType.AUDIO_ONLY) } }
    val onWatchPreview = remember(onAction) { { onAction(ActionType.WATCH_PREVIEW) } }
    val onUpgrade = remember(onAction) { { onAction(ActionType.UPGRADE) } }
    val onPremierSubscribe = remember(onAction) { { onAction(ActionType.BUY_PREMIER) } }

    when {
        !isLoggedIn -> {
            // Logged-out users get an offer only before or during the event.
            if (liveStreamStage == Stage.Pre || liveStreamStage == Stage.Live) {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // IntrinsicSize.Min plus fillMaxHeight on each button makes both buttons as
                    // tall as the taller one, and weight(1f) splits the width evenly. Without a
                    // preview, the purchase button takes the full width.
                    Row(
                        modifier = modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        if (uiState.hasVideoPreview) {
                            PreviewButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                                onClick = onWatchPreview
                            )
                        }
                        PurchaseButton(
                            text = stringResource(R.string.buy_subscription),
                            onClick = onPremierSubscribe,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                        )
                    }
                    VerticalSpacer()
                    // The log-in button calls onLinkClicked, which Livestream wires to its logIn
                    // callback.
                    AuthSection(
                        text = stringResource(R.string.already_have_a_subscription),
                        authSectionAction = onLinkClicked,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }

        subscription is Subscription.Classic -> {
            val expireDate = subscription.expireDate
            // The subscription ends before the livestream takes place
            val accessExpiredAt = remember(expireDate, date) {
                // LocalDate.of expects a month from 1 to 12 and a valid day, and throws
                // DateTimeException otherwise. The event Date is turned into a day in the device's
                // default zone, so that day can shift with the zone. For example, an expiry on day
                // 30 against an event on day 31 of the same month gives true, while an expiry on
                // the event day itself gives false, so access that lasts through the event day
                // counts as valid. The value is remembered per expireDate and date, so a zone
                // change alone does not recompute it.
                LocalDate.of(expireDate.year, expireDate.month, expireDate.day)
                    .isBefore(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
            }
            when (liveStreamStage) {
                Stage.Pre -> {
                    // Before the event with an expiring Classic subscription: shows the expiry
                    // block and a full subscription purchase.
                    if (accessExpiredAt) {
                        Column(
                            modifier = rowModifier.padding(horizontal = horizontalRowPadding),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            if (uiState.hasVideoPreview) {
                                PreviewButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = onWatchPreview
                                )
                            }
                            SubscriptionExpiration(expireDate, Modifier.fillMaxWidth())
                            PurchaseButton(
                                text = stringResource(R.string.buy_subscription),
                                onClick = onPremierSubscribe,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    } else {
                        // Still-valid Classic before the event: the caller's modifier is combined
                        // with horizontal padding through then, and the block shows the Classic
                        // access label with an upgrade offer.
                        val column = Modifier.padding(horizontal = defaultHorizontalPadding)
                        val columnVerticalArrangement = Arrangement.spacedBy(8.dp)
                        Column(
                            modifier = modifier.then(column),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = columnVerticalArrangement,
                        ) {
                            if (uiState.hasVideoPreview) {
                                PreviewButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = onWatchPreview
                                )
                            }
                            ClassicSubscription()
                            PurchaseButton(
                                text = stringResource(R.string.upgrade_to_premier),
                                onClick = onUpgrade,
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    }
                }

                // During the event, a valid Classic subscription gets audio only; an expired one
                // falls back to the preview-and-buy row.
                Stage.Live -> {
                    if (!accessExpiredAt) {
                        Column(
                            modifier = modifier.padding(horizontal = defaultHorizontalPadding),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(defaultSpacerSize),
                        ) {
                            // Classic subscribers only get AUDIO_ONLY here, with a note and an
                            // upgrade button; no watch button is offered.
                            ListenButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = onListenLivestreamClicked
                            )
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.livestream_audio_only_available)
                            )
                            PurchaseButton(
                                text = stringResource(R.string.upgrade_to_premier),
                                onClick = onUpgrade,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    } else {
                        Row(
                            modifier = rowModifier
                                .padding(horizontal = horizontalRowPadding)
                                .height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            if (uiState.hasVideoPreview) {
                                PreviewButton(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight(),
                                    onClick = onWatchPreview
                                )
                            }
                            PurchaseButton(
                                text = stringResource(R.string.buy_subscription),
                                onClick = onPremierSubscribe,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                            )
                        }
                    }
                }

                else -> {}
            }
        }

        // Mirrors the Classic branch for expiry, but a valid Premier subscription shows the
        // Premier label before the event and both listen and watch during it.
        subscription is Subscription.Premier -> {
            val expireDate = subscription.expireDate
            // The subscription ends before the livestream takes place
            val accessExpiredAt = remember(expireDate, date) {
                LocalDate.of(expireDate.year, expireDate.month, expireDate.day)
                    .isBefore(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
            }
            when (liveStreamStage) {
                Stage.Pre -> {
                    if (accessExpiredAt) {
                        Column(
                            modifier = rowModifier.padding(horizontal = horizontalRowPadding),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            if (uiState.hasVideoPreview) {
                                PreviewButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = onWatchPreview
                                )
                            }
                            SubscriptionExpiration(expireDate, Modifier.fillMaxWidth())
                            PurchaseButton(
                                text = stringResource(R.string.buy_subscription),
                                onClick = onPremierSubscribe,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    } else {
                        Column(
                            modifier = modifier.padding(horizontal = defaultHorizontalPadding),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            if (uiState.hasVideoPreview) {
                                PreviewButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = onWatchPreview
                                )
                            }
                            PremierSubscription(Modifier.fillMaxWidth())
                        }
                    }
                }

                Stage.Live -> {
                    if (!accessExpiredAt) {
                        // Without IntrinsicSize.Min, the two buttons keep their own heights and
                        // are only top-aligned, unlike the preview-and-buy rows.
                        Row(
                            modifier = rowModifier.padding(horizontal = defaultHorizontalPadding),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The two buttons share the row width equally through the weight
                            // split.
                            ListenButton(
                                modifier = Modifier
                                    .weight(1f),
                                onClick = onListenLivestreamClicked
                            )
                            WatchButton(
                                modifier = Modifier
                                    .weight(1f),
                                onClick = onWatchLivestreamClicked
                            )
                        }
                    } else {
                        Row(
                            modifier = rowModifier
                                .padding(horizontal = horizontalRowPadding)
                                .height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            if (uiState.hasVideoPreview) {
                                PreviewButton(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight(),
                                    onClick = onWatchPreview
                                )
                            }
                            PurchaseButton(
                                text = stringResource(R.string.buy_subscription),
                                onClick = onPremierSubscribe,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                            )
                        }
                    }
                }

                else -> {}
            }
        }

        else -> {
            // Logged in, but the subscription is neither Classic nor Premier (null included):
            // offers preview and purchase before or during the event.
            if (liveStreamStage == Stage.Pre || liveStreamStage == Stage.Live) {
                Row(
                    modifier = modifier
                        .padding(horizontal = horizontalRowPadding)
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    if (uiState.hasVideoPreview) {
                        PreviewButton(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            onClick = onWatchPreview
                        )
                    }
                    PurchaseButton(
                        text = stringResource(R.string.buy_subscription),
                        onClick = onPremierSubscribe,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    )
                }
            }
        }
    }
}

/**
 * The when has a branch for each of the three Access values used; as an expression it must stay
 * exhaustive, so a new Access value needs a branch here.
 */
@Composable
fun LivestreamAccess(
    access: Access,
) {
    val value = when (access) {
        Access.Subscription -> stringResource(R.string.livestream_access_subscription)
        Access.Purchase -> stringResource(R.string.livestream_access_purchase)
        Access.Free -> stringResource(R.string.livestream_access_free)
    }
    Column {
        Text(stringResource(R.string.livestream_access))
        Text(value, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Constrains both the countdown and the detail column to TEXT_CONTENT_MAX_WIDTH for narrow
 * screens. livestreamCommunication2 is passed to the countdown as its error message.
 */
@Composable
fun EventCountdownInfoColumn(livestream: Livestream, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = defaultHorizontalPadding)
            .width(TEXT_CONTENT_MAX_WIDTH),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ByteStreamsKt.DetailedCountdown(
            eventDate = livestream.livestreamDate,
            stage = livestream.livestreamStage,
            errorMessage = livestream.livestreamCommunication2,
            modifier = Modifier.width(TEXT_CONTENT_MAX_WIDTH)
        )
        Column(
            modifier = Modifier.width(TEXT_CONTENT_MAX_WIDTH),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            StreamingLanguage(languageCode = livestream.sourceLanguage)
            SimultaneousInterpretations(locales = livestream.streamingLanguages)
            LivestreamAccess(access = livestream.accessLevel)
        }
    }
}

/**
 * The weights give the countdown up to 12/21 of the width left after the 16 dp gap, and give the
 * details 9/21. For example, with 420 dp left, the countdown may take up to 240 dp and the details
 * take 180 dp. Because the countdown uses fill = false, it may be narrower, and the details column
 * then keeps its 180 dp while the rest stays empty. IntrinsicSize.Min with fillMaxHeight gives
 * both children the taller one's height.
 */
@Composable
fun EventCountdownInfoRow(livestream: Livestream, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = defaultHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ByteStreamsKt.DetailedCountdown(
            eventDate = livestream.livestreamDate,
            stage = livestream.livestreamStage,
            errorMessage = livestream.livestreamCommunication2,
            modifier = Modifier
                .fillMaxHeight()
                .weight(12f, fill = false)
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(9f, fill = true),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            StreamingLanguage(languageCode = livestream.sourceLanguage)
            SimultaneousInterpretations(locales = livestream.streamingLanguages)
            LivestreamAccess(access = livestream.accessLevel)
        }
    }
}

@Composable
fun SimultaneousInterpretations(locales: List<LocaleCode>) {
    // Joins the display languages as "A, B & C", for example French, Italian and Hindi. A single
    // locale gives only its name, two give "A & B", and an empty list gives an empty string. The
    // result is remembered per list, so it is rebuilt only when locales change.
    val languages = remember(locales) {
        var result = ""
        locales.forEachIndexed { index, it ->
            val language = it.asLocale().displayLanguage
            // Index 0 is tested before lastIndex, so a one-item list, where both are 0, gets no
            // leading " & ".
            result = when (index) {
                0 -> {
                    result + language
                }

                locales.lastIndex -> {
                    result + " & " + language
                }

                else -> {
                    result + ", " + language
                }
            }
        }
        result
    }
    Column {
        Text(stringResource(R.string.livestream_simultaneous_interpretation_in))
        Text(languages, fontWeight = FontWeight.Medium)
    }
}

/**
 * A heading above a full-width outlined button at least 52 dp tall that calls authSectionAction.
 * The modifier applies to the whole column.
 */
@Composable
fun AuthSection(
    text: String,
    authSectionAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier, horizontalAlignment = Alignment.Start) {
        Text(text, style = MaterialTheme.typography.titleSmall)
        // Half of the default spacer size separates the heading from the button.
        VerticalSpacer(defaultSpacerSize / 2)
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp),
            onClick = authSectionAction,
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
            content = { Text("Please, log in") },
        )
    }
}

/**
 * The modifier is applied only to the label Text, not to the column or the language name.
 */
@Composable
fun StreamingLanguage(
    languageCode: LocaleCode,
    modifier: Modifier = Modifier,
) {
    Column {
        Text(stringResource(R.string.livestream_language), modifier = modifier)
        Text(languageCode.asLocale().displayLanguage, fontWeight = FontWeight.Medium)
    }
}

@Composable
fun VerticalSpacer(size: Dp = defaultSpacerSize) {
    Spacer(Modifier.height(size))
}

@Composable
fun SectionTitle(modifier: Modifier) {
    Text(
        text = stringResource(R.string.about_the_livestream),
        modifier = modifier.padding(horizontal = defaultHorizontalPadding),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * Starts the delayed prompt once when this call enters composition. LaunchedEffect(Unit) is not
 * restarted by recomposition; it is only cancelled when the call leaves composition.
 * rememberUpdatedState lets the delayed coroutine call the newest onPermissionChanged. The
 * MutableState itself is passed, so the coroutine reads its value after the wait.
 */
@Composable
fun promptNotificationPermission(
    preferences: NotificationsPreferences?,
    onPermissionChanged: () -> Unit,
) {
    val state = rememberNotificationsUIState(preferences)
    val onStateChanged = rememberUpdatedState(onPermissionChanged)
    LaunchedEffect(Unit) {
        promptNotificationPermissionAfterDelay(state, onStateChanged)
    }
}

/**
 * Shows the title and description as product description text, with a divider only when both are
 * present. Either one may be null alone.
 */
@Composable
fun LivestreamContent(
    title: String?,
    description: HtmlText?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (title != null) {
            ProductDescriptionText(description = title)
        }
        if (title != null && description != null) {
            HorizontalDivider()
        }
        if (description != null) {
            ProductDescriptionText(description = description)
        }
    }
}

/**
 * The first branch is taken for a free event with a logged-in user, or for Stage.Post whatever the
 * access, because && binds tighter than ||. Post then draws nothing, because only Pre and Live
 * have content there. Every other case, such as a Purchase event or a free event while logged out,
 * shows an optional preview and, when logged out, a log-in prompt for purchasers.
 */
@Composable
fun SpecialEventActions(
    isSpecialEvent: Boolean,
    isLoggedIn: Boolean,
    hasVideoPreview: Boolean,
    stage: Stage?,
    modifier: Modifier = Modifier,
    onLinkClicked: () -> Unit,
    onAction: (ActionType) -> Unit,
) {
    when {
        isSpecialEvent && isLoggedIn || stage == Stage.Post -> {
            when (stage) {
                Stage.Pre -> {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = modifier,
                    ) {
                        if (hasVideoPreview) {
                            val onWatchPreview = remember(onAction) { { onAction(ActionType.WATCH_PREVIEW) } }
                            PreviewButton(
                                modifier = modifier.padding(horizontal = horizontalRowPadding),
                                onClick = onWatchPreview
                            )
                        }
                        SpecialLivestreamEventAccess(modifier = Modifier.padding(horizontal = horizontalRowPadding))
                    }
                }

                Stage.Live -> {
                    // Live free events for logged-in users emit WATCH_ON_YOUTUBE_LIVE, not the
                    // in-app watch action used for subscribers.
                    val onAppLivestream = remember(onAction) { { onAction(ActionType.WATCH_ON_YOUTUBE_LIVE) } }
                    WatchButton(
                        modifier = modifier.padding(horizontal = defaultHorizontalPadding),
                        onClick = onAppLivestream
                    )
                }

                else -> {}
            }
        }

        else -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
                modifier = modifier.padding(horizontal = defaultHorizontalPadding),
            ) {
                // When there is no preview the Row is empty, but it still takes a slot in the
                // column's 16 dp spacing.
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    if (hasVideoPreview) {
                        val onWatchPreview = remember(onAction) { { onAction(ActionType.WATCH_PREVIEW) } }
                        PreviewButton(modifier = Modifier.weight(1f), onClick = onWatchPreview)
                    }
                }

                // Logged-in users in this branch see only the optional preview.
                if (!isLoggedIn) {
                    AuthSection(
                        text = stringResource(R.string.log_in_if_already_purchased),
                        authSectionAction = onLinkClicked,
                        modifier = modifier,
                    )
                }
            }
        }
    }
}

/** Copies the padding values, keeping the sides that are not given. */
fun PaddingValues.copy(
    layoutDirection: LayoutDirection,
    start: Dp = calculateStartPadding(layoutDirection),
    top: Dp = calculateTopPadding(),
    end: Dp = calculateEndPadding(layoutDirection),
    bottom: Dp = calculateBottomPadding(),
): PaddingValues = PaddingValues(start = start, top = top, end = end, bottom = bottom)

//region Preview
private val initialized = run {
    // The parts add up to 55 minutes 57 seconds: 43 minutes plus 777 seconds, which is 12 minutes
    // 57 seconds.
    val duration = (43.minutes + 777.seconds)
        .formatAsString()

    val simultaneousInterpretations = listOf(
        LocaleCode.FRANCE_FRENCH,
        LocaleCode.ITALY_ITALIAN,
        LocaleCode.US_ENGLISH,
        LocaleCode.INDIA_HINDI,
        LocaleCode.SPAIN_SPANISH,
    )

    val access = Access.Subscription
    val stage = Stage.Pre

    // XXX accepts an ISO offset such as +00:00; parse throws if the text does not match the
    // pattern.
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
    val date = dateFormatter.parse("2024-07-31T11:30:00+00:00")

    val availableActions = listOf(
        ActionType.WATCH_PREVIEW,
        ActionType.BUY_PREMIER
    )

    val mediaStreams = MediaTracks(
        videoTracks = listOf(MediaStream("video", null)),
        audioTracks = listOf(MediaStream("audio", null)),
        audioLanguages = emptyList(),
        subtitleLanguages = emptyList(),
    )

    // A new random id is made each time this value is initialized.
    val analyticsLivestreamId = UUID.randomUUID().toString()

    // Arguments are positional, so their order must match the Livestream constructor's parameter
    // order.
    Livestream(
        68L,
        "Guru Teri Puja",
        "58th Anniversary Celebration with Prem Rawat",
        duration,
        access,
        "“I can help you tap into a source of hope and clarity, so that you will be far more fulfilled and better prepared to take on whatever might come your way.”  Prem Rawat",
        "https://images.media.example/img2/img-livestreams/240731_Guru_Puja_800_EN.jpg?format=webp",
        analyticsLivestreamId,
        "",
        mediaStreams,
        LocaleCode.INDIA_HINDI,
        LocaleCode.SPAIN_SPANISH.locale,
        simultaneousInterpretations,
        stage,
        date,
        """<p>&nbsp;TortaNex will livestream the event to its mobile app and website for all Classic and Premier subscribers. The event will be in English with translation in French, Hindi, Italian and Spanish. The replay will be available in these languages with others added as soon as possible.</p>
<p>For information about attending in person, please visit&nbsp;<a href="https://www.events.example/prem-rawat-in-miami-2025/"><span style="color: #1155cc;">events.example</span></a>.</p>
<p><span style="color: #1155cc;"><a href="https://www.timeanddate.com/worldclock/converter.html?iso=20250119T210000&amp;p1=156&amp;p2=1440"><span style="color: #1155cc;">Check Your Local Time</span></a></span></p>""",
        """        TortaNex is excited to announce the upcoming livestream of Prem Rawat’s author event for the Hindi version of his book, “Hear Yourself.”
        This live event on Sunday, April 2, 2023 at 6:30 p.m. IST will be livestreamed on TortaNex from Lucknow, the capital of Uttar Pradesh in India.
        A massive audience is expected to attend in person, while Classic and Premier subscribers can log in and enjoy the livestream anywhere you choose.

Subscription expiring soon? 
Don’t wait until the last minute to renew!
Mail to: renewals@mail.example

        This livestream will be in Hindi with simultaneous English, French and Spanish translation.
Call me: +1 (555) 010 01 00

        If you miss the livestream, a replay of the livestream will be available within 48 hours for all Classic and Premier subscribers to enjoy anytime. Other languages will be available as soon as possible. Be sure to turn on notifications in the Settings menu of your TortaNex app.

In Person Attendance
For information about attending this public event in-person in Lucknow, contact https://center.example.""",
        null,
        null,
        availableActions,
    )
}
//endregion

/** The notification settings with the permission they need (asked only from Android 13). */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberNotificationsUIState(preferences: NotificationsPreferences?): MutableState<NotificationsUIState?> {
    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, permission is null.
    // The conditional remember call is stable because SDK_INT cannot change while the app runs.
    val permission = if (Build.VERSION.SDK_INT >= 33) rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) else null
    // Keyed on preferences and permission. Null preferences give a state holding null, which
    // promptNotificationPermissionAfterDelay treats as nothing to prompt.
    return remember(preferences, permission) { mutableStateOf(preferences?.let { NotificationsUIState(it, permission) }) }
}

@Composable
fun LivestreamStatus(stage: Stage) {
    // The when covers Pre, Live and Post. The text is uppercased with the default locale's rules.
    val text = when (stage) {
        Stage.Pre -> stringResource(R.string.livestream_countdown_days)
        Stage.Live -> stringResource(R.string.live)
        Stage.Post -> stringResource(R.string.subscriptions_offer_livestreams_replays)
    }
    Text(text.uppercase(), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
}

@Composable
fun SubscriptionExpiration(expireDate: DayDate, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(stringResource(R.string.livestream_access))
        // Fields are joined with dots and no zero padding, so day 5 of month 7 is shown as "5.7."
        // followed by the year.
        Text("${expireDate.day}.${expireDate.month}.${expireDate.year}", fontWeight = FontWeight.Medium)
    }
}

@Composable
fun ClassicSubscription(modifier: Modifier = Modifier) = AccessLabel(R.string.sub_classic_access, modifier)

@Composable
fun PremierSubscription(modifier: Modifier = Modifier) = AccessLabel(R.string.sub_premier_access, modifier)

@Composable
fun SpecialLivestreamEventAccess(modifier: Modifier = Modifier) = AccessLabel(R.string.livestream_access_free, modifier)

/**
 * label is a string resource id, resolved under the common access heading.
 */
@Composable
private fun AccessLabel(label: Int, modifier: Modifier) {
    Column(modifier) {
        Text(stringResource(R.string.livestream_access))
        Text(stringResource(label), fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}
