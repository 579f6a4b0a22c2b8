/*
 * Small Compose building blocks for the search, auth, account, store, navigation and player
 * screens, each taking its state and callbacks as parameters and keeping no state of its own.
 * Several pieces switch their content with AnimatedContent whenever a view model value or a
 * passed-in state value changes. BoxConstraintsContent measures a description first and then
 * builds a cut version with an ellipsis and an inline icon slot. PopularTagsContent lets the
 * set-password save button be called through a plain three-argument function.
 */
package com.app.tortanex.ui.search

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.navigation.NavHostController
import com.app.tortanex.R
import com.app.tortanex.common.util.logi
import com.app.tortanex.core.model.Tag
import com.app.tortanex.data.TermsOfServiceData
import com.app.tortanex.ui.account.EditNameDialogState
import com.app.tortanex.ui.account.HelpAndSupportListItem
import com.app.tortanex.ui.account.SetPasswordDialogState
import com.app.tortanex.ui.auth.ui.Countdown
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.EmailMethodScreen
import com.app.tortanex.ui.auth.ui.EnterSmsCodeScreen
import com.app.tortanex.ui.auth.ui.EmailStep
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.store.UnfinishedPurchaseSingletons
import com.app.tortanex.util.ByteStreamsKt
import com.app.tortanex.ui.navigation.TOP_LEVEL_DESTINATIONS
import com.app.tortanex.ui.navigation.TopLevelDestination
import com.app.tortanex.ui.navigation.navigateToEmailLoginPassword
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.controls.PlaybackProgress
import com.app.tortanex.ui.product.ProductAction
import com.app.tortanex.ui.product.ProductActionButton
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.ceil
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * Draws one AssistChip per tag, in list order, labelled with the tag's name; a click passes that
 * same tag to onTagClick, and an empty list draws nothing.
 */
@Composable
private fun FlowRowScope.FlowRowTags(
    tags: List<Tag>,
    onTagClick: (Tag) -> Unit,
) {
    tags.forEach { tag ->
        AssistChip(onClick = { onTagClick(tag) }, label = { Text(tag.name) })
    }
}

/**
 * Reading step.value here makes this recompose when the step changes; AnimatedContent then
 * animates from the old step to the new one, and each step is drawn by EmailAuthStepContent with
 * the same view model.
 */
@Composable
private fun ColumnScope.EmailStepContent(
    step: MutableState<EmailStep>,
    viewModel: EmailAuthViewModel,
) {
    AnimatedContent(step.value, label = "Email Auth") { emailStep ->
        EmailAuthStepContent(emailStep, viewModel)
    }
}
/**
 * The button is enabled only when the name differs from the original and is not blank, so a name
 * of only spaces keeps it disabled; a click hands the current dialog state back unchanged.
 */
@Composable
private fun RowScope.EditNameAction(
    dialogState: EditNameDialogState,
    onAction: (EditNameDialogState) -> Unit,
) {
    TextButton(
        enabled = dialogState.nameHasChanged && dialogState.name.isNotBlank(),
        onClick = { onAction(dialogState) },
    ) {
        Text("Save")
    }
}

/**
 * Enabled only while both the password and the repeated password pass their checks; a click passes
 * the whole dialog state to onAction.
 */
@Composable
private fun RowScope.SetPasswordAction(
    dialogState: SetPasswordDialogState,
    onAction: (SetPasswordDialogState) -> Unit,
) {
    TextButton(
        enabled = dialogState.isPasswordValid && dialogState.isRepasswordValid,
        onClick = { onAction(dialogState) },
    ) {
        Text("Save")
    }
}

/**
 * Animates between phone auth screens keyed on viewModel.screenNavigation, and forwards the
 * activity to each step.
 */
@Composable
private fun PhoneAuthContent(
    viewModel: PhoneAuthViewModel,
    activity: ComponentActivity,
) {
    AnimatedContent(viewModel.screenNavigation, label = "Phone Auth") { screen ->
        PhoneAuthStepContent(screen, viewModel, activity)
    }
}
/**
 * Lists support, FAQ, customer care and feedback in that fixed order, pairing each title resource
 * with the matching link from data and sharing one openUrl callback.
 */
@Composable
private fun ColumnScope.TermsCard(
    data: TermsOfServiceData,
    openUrl: (Int, Any?) -> Unit,
) {

    HelpAndSupportListItem(
        title = R.string.help_and_support_support_title,
        uri = data.support,
        openWebAccessWay = openUrl
    )
    HelpAndSupportListItem(
        title = R.string.help_and_support_faq,
        uri = data.faq,
        openWebAccessWay = openUrl
    )
    HelpAndSupportListItem(
        title = R.string.help_and_support_customer_care,
        uri = data.contactUs,
        openWebAccessWay = openUrl
    )
    HelpAndSupportListItem(
        title = R.string.help_and_support_feedback,
        uri = data.feedback,
        openWebAccessWay = openUrl
    )
}

/**
 * Icon and text sit 8dp apart and are centred vertically; the icon's own name is used as its
 * content description.
 */
@Composable
private fun OutlinedIconLabel(icon: ImageVector, text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(imageVector = icon, contentDescription = icon.name)
        Text(
            text = text,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun PhoneSmsContent(
    windowInsets: PaddingValues,
    viewModel: PhoneAuthViewModel,
    activity: Activity,
) {
    // The phone number must already be set on the view model before this screen is shown; a null
    // value throws here.
    val phoneNumber = viewModel._phoneNumber!!
    // A missing SMS code becomes an empty string when passed to the screen below.
    val smsCode: String? = viewModel.smsCode?.smsCode
    val verifying: Boolean = viewModel.isVerifying
    EnterSmsCodeScreen(
        modifier = Modifier.consumeWindowInsets(windowInsets),
        phoneNumber = phoneNumber,
        smsCode = smsCode.orEmpty(),
        isVerifying = verifying,
        onSmsCodeChange = { code -> viewModel.submitSmsCode(code) },
        onResendClick = { viewModel.onBack(activity) },
    )
}
/**
 * Counts down 59 seconds, which is 59000 ms; when it ends, the code is marked expired first and
 * then the countdown is hidden.
 */
@Composable
private fun AnimatedVisibilityScope.CountdownContent(
    isExpiredState: MutableState<Boolean>,
    isShowState: MutableState<Boolean>,
) = Countdown(
    durationMillis = 59.seconds.inWholeMilliseconds,
    onFinish = {
        isExpiredState.value = true
        isShowState.value = false
    },
)
/**
 * An item is selected when its destination equals the current one; its title is resolved once and
 * used both as the icon's content description and as the label.
 */
@Composable
private fun RowScope.NavigationBarContent(
    topLevelDestination: TopLevelDestination,
    navigateToTopLevelDestination: (TopLevelDestination) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        TOP_LEVEL_DESTINATIONS.forEach { destination ->
            val selected = topLevelDestination == destination
            val title = stringResource(destination.title)
            NavigationBarItem(
                selected = selected,
                onClick = { navigateToTopLevelDestination(destination) },
                icon = {
                    Icon(destination.icon, contentDescription = title)
                },
                label = {
                    Text(title)
                },
            )
        }
    }
}

/**
 * animateItem lets the lazy list animate this placeholder's placement before LatestLoading draws
 * it.
 */
@Composable
private fun LazyItemScope.LazyItemContent(
    widthSizeClass: WindowWidthSizeClass,
    modifier: Modifier,
) = LatestLoading(widthSizeClass, modifier.animateItem())
@Composable
private fun BoxWithConstraintsScope.BoxConstraintsContent(
    descLine5: String,
    descLast: TextStyle,
) {
    // Measures the description up to three lines and cuts it by hand, so that an ellipsis and a
    // trailing icon fit inside those three lines.
    val textMeasurer = rememberTextMeasurer()
    // Keyed on the text, the style and the box constraints, so measuring and its log run again
    // only when one of these changes.
    val textLayoutResult = remember(descLine5, descLast, constraints) {
        val measureStart = TimeSource.Monotonic.markNow()
        // Four extra characters are measured after the description, so the layout can overflow
        // even when descLine5 alone would just fit.
        val text = descLine5 + "1234"
        val result = textMeasurer.measure(
            AnnotatedString(text),
            style = descLast,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            constraints = constraints,
        )
        logi(
            "News", "measure time = ${measureStart.elapsedNow()}"
        )
        result
    }
    // With visibleEnd set, this is the character offset where the last shown line ends, counted in
    // the measured text with its extra characters.
    val index = textLayoutResult.getLineEnd(textLayoutResult.multiParagraph.lineCount - 1, true)
    // When three lines overflow, ceil(2 * 1.4) is 3, plus 3 more, so six characters are dropped:
    // an offset of 120 becomes 114. Otherwise the offset is used as it is.
    val wordIndex =
        if (textLayoutResult.multiParagraph.lineCount == 3 && textLayoutResult.hasVisualOverflow) {
            // leave room for the ellipsis and the trailing inline icon
            index - ceil(2 * 1.4f).toInt() - 3
        } else {
            index
        }
    val formatStart = TimeSource.Monotonic.markNow()
    // Clamping stops substring from throwing when the offset is negative or points into the extra
    // characters; with a 50-character description and an offset of 53, the whole text is kept.
    // Trailing commas, periods, spaces and hyphens are then stripped.
    val safeText = descLine5.substring(0, wordIndex.coerceIn(0, descLine5.length))
        .trimEnd(',', '.', ' ', '-')
    val annotatedText = buildAnnotatedString {
        append(safeText)
        // The ellipsis is added, at 1.2em, only when the measured layout overflowed; a description
        // that fits ends directly with the space and the icon.
        if (textLayoutResult.hasVisualOverflow) {
            withStyle(SpanStyle(fontSize = 1.2.em)) {
                append('\u2026')
            }
        }

        append(" ")
        // The id "icon" must match the key in inlineContent below, or no placeholder is reserved
        // for it.
        appendInlineContent(id = "icon", alternateText = "\uFFFD")
    }
    logi(
        "News", "formatText time = ${formatStart.elapsedNow()}"
    )
    val layoutStart = TimeSource.Monotonic.markNow()
    // Visible overflow keeps Text from adding its own ellipsis, since the cut was already made
    // above. The inline slot is a 1.4em square centred on the text, and its empty Box draws
    // nothing, so the slot shows as blank space.
    Text(
        annotatedText,
        overflow = TextOverflow.Visible,
        maxLines = 3,
        inlineContent = mapOf(
            "icon" to InlineTextContent(
                Placeholder(
                    width = 1.4.em,
                    height = 1.4.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                Box(Modifier) {

                }
            }
        ),
        style = descLast,
    )
    logi(
        "News", "textLayout time = ${layoutStart.elapsedNow()}"
    )
}
/**
 * Fills the rail's height and centres the items; selection follows the same equality rule as the
 * bottom bar, and the title string is resolved separately for the icon and the label.
 */
@Composable
fun ColumnScope.NavigationRailContent(
    topLevelDestination: TopLevelDestination,
    navigateToTopLevelDestination: (TopLevelDestination) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TOP_LEVEL_DESTINATIONS.forEach { destination ->
            val topLevelDestinationEquals = destination == topLevelDestination
            NavigationRailItem(
                selected = topLevelDestinationEquals,
                onClick = { navigateToTopLevelDestination(destination) },
                icon = {
                    Icon(
                        destination.icon,
                        contentDescription = stringResource(destination.title),
                    )
                },
                label = {
                    Text(stringResource(destination.title))
                }
            )
        }
    }
}

/**
 * The callbacks are method references bound to this view model and this nav controller when
 * composed: forgot goes to signUp, navigation to navigateToEmailLoginPassword, and submit to
 * loginWithLink.
 */
@Composable
internal fun EmailMethodContent(
    viewModel: EmailAuthViewModel,
    navigate: NavHostController,
) {
    val email = viewModel.email
    EmailMethodScreen(
        email = email,
        onForgot = viewModel::signUp,
        onNavigate = navigate::navigateToEmailLoginPassword,
        onSubmit = viewModel::loginWithLink,
    )
}

/**
 * Each action's button is drawn inside that action's own theme block, in list order, and a click
 * passes the action to onActionClick.
 */
@Composable
private fun FlowRowScope.ProductActionsContent(
    productActions: ImmutableList<ProductAction>,
    onActionClick: (ProductAction) -> Unit,
) {
    productActions.forEach { action ->
        action.theme {
            ProductActionButton(action, onActionClick)
        }
    }
}
/**
 * Clears the value with an empty string before calling back, so the text is already empty when the
 * previous screen returns.
 */
@Composable
private fun AnimatedVisibilityScope.CloseButtonContent(
    onValueChange: (String) -> Unit,
    back: () -> Unit,
) {
    IconButton(
        onClick = {
            onValueChange("")
            back()
        }
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
    }
}
/**
 * A 16dp-padded column: a header row with a 28dp warning icon and a pending-purchase message, then
 * the status area. The message takes all the width the icon leaves, and is cut with an ellipsis
 * after four lines.
 */
@Composable
fun ColumnScope.UnfinishedPurchaseContent(
    uiState: UiState,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                Icons.Outlined.WarningAmber,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )
            Text(
                text = stringResource(id = R.string.purchase_verify_your_purchase_pending),
                modifier = Modifier.weight(2f),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Animates between the loading spinner and the retry button whenever uiState changes.
        AnimatedContent(uiState, contentAlignment = Alignment.Center) { state ->
            UnfinishedPurchaseStatus(state, onClick)
        }
    }
}
/**
 * A seek position is turned into a Duration in seconds, so 12 becomes 12 seconds. The bar keeps a
 * 48dp height, and the offset moves it down by 24dp without changing the space it takes in the
 * layout.
 */
@Composable
private fun PlaybackContent(
    enabled: Boolean,
    uiState: PlayerUiState,
    controller: MediaController,
) = PlaybackProgress(
    timeline = uiState.timeline,
    onSeek = { controller.seekTo(it.toDouble().seconds) },
    enabled = enabled,
    modifier = Modifier
        .requiredHeight(48.dp)
        .offset(y = 24.dp)
)

/** The compiled code's content lambdas of this file; [kind] 3 is the set-password dialog's save action. */
class PopularTagsContent(private val kind: Int, private val first: Any?, private val second: Any?) : Function3<Any?, Any?, Any?, Unit> {
    // Casts its arguments to a RowScope, the dialog state and the callback, then draws the save
    // button; composer and changed are not used, and a value of the wrong type throws
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (scope as RowScope).SetPasswordAction(first as SetPasswordDialogState, second as (SetPasswordDialogState) -> Unit)
}
/** The latest products' loading placeholder: three rows on compact screens, two elsewhere. */
@Composable
private fun LatestLoading(widthSizeClass: WindowWidthSizeClass, modifier: Modifier) =
    Column(modifier, Arrangement.spacedBy(8.dp)) {
        // Every placeholder is 400 by 92dp with 8dp between them, so the compact column is 3 × 92
        // + 2 × 8 = 292dp tall, and the others are 2 × 92 + 8 = 192dp.
        repeat(if (widthSizeClass == WindowWidthSizeClass.Compact) 3 else 2) { ByteStreamsKt.ProductPlaceholder(Modifier.width(400.dp).height(92.dp)) }
    }

/** A spinner while the purchase check runs, else the retry button. */
@Composable
private fun UnfinishedPurchaseStatus(state: UiState, onClick: () -> Unit) =
    if (state is UiState.Loading) CircularProgressIndicator() else TextButton(onClick = onClick, content = UnfinishedPurchaseSingletons.lambda1)
