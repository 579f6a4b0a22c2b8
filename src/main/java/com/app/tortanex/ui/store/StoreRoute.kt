/*
 * Builds the store tab. StoreRoute maps the bundles repository's results to a UI state, reads the
 * user's subscription from SubscriptionStoreViewModel and wraps StoreScreen in the error
 * container. StoreScreen lists the subscriptions card, then one card per bundle. It uses
 * horizontal cards on any window wider than compact and vertical ones otherwise. A single callback
 * carries both kinds of click, with null standing for the subscriptions card. The
 * unfinished-purchase card and dialog draw shared text and button contents around the caller's
 * retry, confirm and later actions.
 */
package com.app.tortanex.ui.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.app.tortanex.R
import com.app.tortanex.common.result.asResult
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.ui.auth.ui.ErrorScreenContainer
import com.app.tortanex.ui.common.NetworkImage
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.toUiState
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel

// The store tab: the subscriptions entry and the bundles on sale, and the unfinished-purchase card
// and dialog. The trailing composer, changed and defaults parameters let the compiled-form callers
// reach the same functions.

/**
 * The store over [viewModel]. The subscriptions entry goes on by the user's state: with no paid
 * plan to [onResetSubscription] (buying one), else to [onAlreadySubscribedDismiss]; a bundle opens
 * with [onOfferClick].
 */
@Composable
fun StoreRoute(onResetSubscription: () -> Unit, onLogin: () -> Unit, onAlreadySubscribedDismiss: () -> Unit, onBackStackEntryProvider: BackStackEntryProvider?,
    windowSizeClass: WindowSizeClass, modifier: Modifier? = null, viewModel: SubscriptionStoreViewModel? = null, onOfferClick: ((SpecialOffer) -> Unit)? = null,
    composer: Composer? = null, changed: Int = 0) {
    // A view model passed in is used as is; otherwise Koin supplies one.
    val model = viewModel ?: koinViewModel<SubscriptionStoreViewModel>()
    // The pipeline is built once per view model. getOrThrow unwraps each bundles result and
    // rethrows a failure into the flow before asResult and toUiState map it. Loading shows until
    // the first value arrives.
    val offers by remember(model) { model.bundlesRepository.bundles().map { result -> result.getOrThrow() }.asResult().map { it.toUiState() } }
        .collectAsState(UiState.Loading)
    val userSubscription = model.userSubscription.collectAsState()
    val context = LocalContext.current
    val onSubscriptionClick = SubscriptionClickAction(context, onResetSubscription, { onAlreadySubscribedDismiss() }, model, userSubscription)
    ErrorScreenContainer(model.errorsFlow.messages, modifier ?: Modifier) {
        // A null offer stands for the subscriptions card and goes to the subscription action. A
        // bundle goes to onOfferClick, if one was given. The retry button calls refreshData.
        StoreScreen(windowSizeClass, offers, { offer -> if (offer == null) onSubscriptionClick() else onOfferClick?.invoke(offer) }, { model.refreshData() })
    }
}

/** The subscriptions card, then one card per bundle of [uiState]; [onItemClick] gets the bundle, or null for subscriptions. */
@Composable
fun StoreScreen(windowSizeClass: WindowSizeClass, uiState: UiState, onItemClick: (SpecialOffer?) -> Unit, onVerificationRetryClick: () -> Unit,
    modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    // Medium and Expanded widths count as wide; only Compact gets the stacked vertical cards.
    val wide = windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
        if (wide) SubscriptionsHorizontalCard({ onItemClick(null) }) else SubscriptionsVerticalCard({ onItemClick(null) })
        // Bundles appear only from a Success state whose data is a list. Items that are not
        // SpecialOffer are skipped, and a missing subtitle becomes empty text.
        when (uiState) {
            is UiState.Success<*> -> (uiState.data as? List<*>)?.filterIsInstance<SpecialOffer>()?.forEach { offer ->
                if (wide) OfferingHorizontalCard(offer.image, offer.name, offer.subtitle ?: "", OfferClickAction(onItemClick, offer))
                else OfferingVerticalCard(offer.image, offer.name, offer.subtitle ?: "", OfferClickAction(onItemClick, offer))
            }
            is UiState.Error -> TextButton(onClick = onVerificationRetryClick) { Text(stringResource(R.string.retry)) }
            // While loading, a spinner follows the subscriptions card; after an error, a retry
            // button does.
            UiState.Loading -> CircularProgressIndicator()
        }
    }
}

@Composable
private fun OfferingImage(image: Any, modifier: Modifier) {
    // An Int is taken as a drawable resource id and drawn locally; anything else, such as a URL,
    // goes to NetworkImage. No content description is given.
    if (image is Int) Image(painterResource(image), null, modifier) else NetworkImage(image, modifier)
}

/** A store entry with its [image] (a URL or a drawable) beside the texts. */
@Composable
fun OfferingHorizontalCard(image: Any, title: String, description: String, onClick: () -> Unit, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    // The wide card has a fixed width of 640 dp; its 240 dp image at 16:9 is 135 dp tall.
    Card(onClick = onClick, modifier = modifier.width(640.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            OfferingImage(image, Modifier.width(240.dp).aspectRatio(16f / 9f))
            Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(description, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** A store entry with its [image] above the texts. */
@Composable
fun OfferingVerticalCard(image: Any, title: String, description: String, onClick: () -> Unit, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        // The image spans the card's width at 16:9, so a card 360 dp wide gets an image 202.5 dp
        // tall.
        OfferingImage(image, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * The subscriptions entry as a wide card, using the subscriptions drawable and texts.
 */
@Composable
fun SubscriptionsHorizontalCard(onSubscriptionClick: () -> Unit, composer: Composer? = null, changed: Int = 0) =
    OfferingHorizontalCard(R.drawable.store_subscriptions, stringResource(R.string.subscriptions), stringResource(R.string.store_subscribe_instant_access), onSubscriptionClick)

/**
 * The same subscriptions entry as a stacked card for compact widths.
 */
@Composable
fun SubscriptionsVerticalCard(onSubscriptionClick: () -> Unit, composer: Composer? = null, changed: Int = 0) =
    OfferingVerticalCard(R.drawable.store_subscriptions, stringResource(R.string.subscriptions), stringResource(R.string.store_subscribe_instant_access), onSubscriptionClick)

/** How purchases are paid: through the store, renewing until cancelled. */
@Composable
fun PaymentMethods(modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    Text(stringResource(R.string.store_recurring_billing), modifier, style = MaterialTheme.typography.bodySmall)
}

/** A purchase that is paid but not yet confirmed; [verificationState] Loading while a retry runs. */
@Composable
fun UnfinishedPurchaseCard(verificationState: UiState?, onRetryClick: () -> Unit, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    OutlinedCard(modifier) {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            // The explanatory text is the shared lambda5 content, which the dialog also shows.
            UnfinishedPurchaseSingletons.lambda5()
            Box(Modifier.align(Alignment.End)) {
                // Only Loading swaps the retry button for a spinner. A null, Success or Error
                // state shows the button, so a failed retry can be tried again.
                if (verificationState is UiState.Loading) CircularProgressIndicator()
                else TextButton(onClick = onRetryClick, content = UnfinishedPurchaseSingletons.lambda1)
            }
        }
    }
}

/** Asks to confirm a pending purchase now ([onConfirm]) or [onLater]. */
@Composable
fun UnfinishedPurchaseDialog(onConfirm: () -> Unit, onLater: () -> Unit, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // A back press or a tap outside the dialog counts as choosing later.
    Dialog(onDismissRequest = onLater) {
        OutlinedCard(modifier) {
            Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp)) {
                UnfinishedPurchaseSingletons.lambda4()
                UnfinishedPurchaseSingletons.lambda5()
                Row(Modifier.align(Alignment.End), Arrangement.spacedBy(8.dp)) {
                    // The later button sits to the left of confirm, with both aligned to the end.
                    TextButton(onClick = onLater, content = UnfinishedPurchaseSingletons.lambda3)
                    TextButton(onClick = onConfirm, content = UnfinishedPurchaseSingletons.lambda2)
                }
            }
        }
    }
}
