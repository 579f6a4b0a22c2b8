/*
 * Shows the user's own subscription and lets them upgrade or manage it. The route collects the
 * store view model's subscription state and binds the billing service to load plans. It passes the
 * premier plans, the upgrade action and the sheet's visibility flag into the subscription content,
 * with the help card below. The upgrade sheet lets the user pick one plan and buy it, and it hides
 * itself before reporting a dismissal. Smaller composables draw the placeholder, the help card,
 * the management button, the gateway name and a fixed light surface.
 */
package com.app.tortanex.ui.store.subscription

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.Gateway
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.data.billing.SubscriptionPlans
import com.app.tortanex.ui.account.ErrorMessageLambda
import com.app.tortanex.ui.bundles.rememberBillingBinder
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.main.UpgradeSubscriptionAction
import com.app.tortanex.ui.player.controls.OpenSubscriptionManagement
import com.app.tortanex.ui.player.material3.PlayerWithControlsContent
import com.app.tortanex.ui.store.SubscriptionOfferPicker
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.SubscriptionStoreViewModel
import com.app.tortanex.ui.store.UserSubscriptionInfo
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

// The user's own subscription and its management, the upgrade sheet, the placeholder shown while
// subscriptions cannot be bought here, and the help card under them. The argument order of the compiled-form callers is kept.

/**
 * The user's subscription: the store view model's state in the subscription screen's body ([PlayerWithControlsContent] of a
 * kind other than 0), with the premier plans on sale for its upgrade sheet, then the help card; [onHelpClick] opens the help page.
 */
@Composable
fun MySubscriptionRoute(onHelpClick: () -> Unit, modifier: Modifier? = null, viewModel: SubscriptionStoreViewModel? = null, composer: Composer? = null, changed: Int = 0) {
    // A view model passed in is used as is; otherwise Koin supplies one.
    val model = viewModel ?: koinViewModel<SubscriptionStoreViewModel>()
    val state = model.userSubscription.collectAsState()
    val binder = rememberBillingBinder()
    var loaded by remember { mutableStateOf<Result<SubscriptionPlans>?>(null) }
    // loaded stays null until a binder exists and the request returns; the request runs again for
    // a new binder instance.
    LaunchedEffect(binder) { binder?.let { loaded = it.loadAvailableSubscriptions() } }
    // showUpgrade is passed into the content, and the upgrade action's trailing callback sets it
    // back to false.
    val showUpgrade = remember { mutableStateOf(false) }
    // The context must be an Activity; the hard cast throws otherwise.
    val onUpgrade = UpgradeSubscriptionAction(model, LocalContext.current as Activity) { showUpgrade.value = false }
    Column(modifier ?: Modifier) {
        // Only premier plans are offered for an upgrade. Until the plans load, or when the load
        // fails, the sheet gets an empty list.
        PlayerWithControlsContent(model, state, onUpgrade, Modifier, loaded?.getOrNull()?.premier.orEmpty(), showUpgrade, 1)()
        NeedSubscriptionHelp(0, null, Modifier.padding(16.dp), onHelpClick)
    }
}

/** "Coming soon" on a light surface, then the help card. */
@Composable
fun SubscriptionPlaceholder(changed: Int, composer: Composer?, modifier: Modifier?, onHelpClick: () -> Unit) {
    Box(modifier ?: Modifier, contentAlignment = Alignment.TopCenter) { ErrorMessageLambda(onHelpClick, 7)(currentComposer, 0) }
}

/** Where to ask about subscriptions. */
@Composable
fun NeedSubscriptionHelp(changed: Int, composer: Composer?, modifier: Modifier, onClick: () -> Unit) {
    Column(modifier, Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.sub_store_help_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.sub_store_help_text))
        // The link button's click is the caller's onClick.
        TextButton(onClick = onClick) { Text(stringResource(R.string.sub_store_help_link)) }
    }
}

/** Opens the store's page of the user's own plan (the store view model's), where it is managed and cancelled. */
@Composable
fun SubscriptionManagementButton(modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    val open = OpenSubscriptionManagement(LocalContext.current)
    // Koin supplies the view model here; it is not passed in.
    val state by koinViewModel<SubscriptionStoreViewModel>().userSubscription.collectAsState()
    // Only a Success state that holds a PayedSubscription yields a subscription; in every other
    // state the click does nothing.
    val subscription = ((state as? UiState.Success<*>)?.data as? UserSubscriptionInfo)?.currentSubscription as? Subscription.PayedSubscription
    OutlinedButton(onClick = { subscription?.let(open) }, modifier = modifier) {
        Text(stringResource(R.string.my_subscription))
    }
}

/** Where a paid subscription was bought. */
@Composable
fun PurchaseGateway(gateway: Gateway, composer: Composer? = null, changed: Int = 0) {
    // Shows gateway.name as it stands, not a localised string.
    Text(gateway.name, style = MaterialTheme.typography.bodyMedium)
}

/** The upgrade sheet: the premier [plans] to pick from; [onUpgrade] buys the one picked. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpgradeSubscription(plans: List<SubscriptionPlan>, onUpgrade: (SubscriptionPlan) -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier,
    composer: Composer? = null, changed: Int = 0) {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val showUpgradeDialog = remember { mutableStateOf(true) }
    // Keyed on plans, so a new list resets the choice to its first plan. An empty list leaves
    // nothing chosen and hides the picker.
    var selected by remember(plans) { mutableStateOf(plans.firstOrNull()) }
    // Cancel first hides the sheet with its animation; invokeOnCompletion then calls onDismiss
    // even if the launched job is cancelled.
    val close: () -> Unit = { scope.launch { hideSheetAndDismissUpgrade(sheetState, showUpgradeDialog) }.invokeOnCompletion { onDismiss() } }
    // Swipes and taps outside the sheet call onDismiss directly, and the sheet's own state handles
    // hiding it.
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, sheetState = sheetState) {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp)) {
            selected?.let { plan -> SubscriptionOfferPicker(plans, plan, { selected = it }) }
            Row(Modifier.align(Alignment.End), Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = close, content = `ComposableSingletons$MySubscriptionScreenKt`.lambda_1)
                // The upgrade button is enabled only when a plan is chosen and passes that plan to
                // onUpgrade; it does not close the sheet itself.
                Button(onClick = { selected?.let(onUpgrade) }, enabled = selected != null, content = `ComposableSingletons$MySubscriptionScreenKt`.lambda_2)
            }
        }
    }
}

/** [content] on a light surface whatever the theme. */
@Composable
fun LightSurface(content: @Composable () -> Unit, composer: Composer? = null) {
    // White and black are fixed colours, so the content looks the same in a dark theme.
    Surface(color = Color.White, contentColor = Color.Black, content = content)
}
