/*
 * Shows the purchase page of the subscription store and starts a purchase through the billing
 * service. The route reads sign-in and subscription state from SubscriptionStoreViewModel and
 * binds the billing service to load the plans. It shows a spinner or a coming-soon text until both
 * tiers have plans, then passes the plans and a purchase callback to the stateless page. The page
 * keeps the chosen tier and plan in local state and sorts each tier's plans by length. A buy click
 * goes either to the purchase or to sign-in. Smaller composables draw the tier radio group, the
 * plan rows, the buy button, prices and benefits.
 */
package com.app.tortanex.ui.store

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.tortanex.R
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.core.data.repository.SupportUrlRepositoryImpl
import com.app.tortanex.core.model.StringResource
import com.app.tortanex.data.billing.SubscriptionPlans
import com.app.tortanex.ui.DEFAULT_DATA
import com.app.tortanex.ui.account.SettingsListItemContent
import com.app.tortanex.ui.auth.ui.ErrorScreenContainer
import com.app.tortanex.ui.bundles.rememberBillingBinder
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import com.app.tortanex.ui.termsOfServiceData
import android.icu.text.NumberFormat
import android.icu.util.Currency
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

// Buying a subscription: the tiers, their benefits and plans, the buy button, and the links under
// them. The trailing composer, changed and defaults parameters let the compiled-form callers reach
// the same functions.

/** [price] in [currency], as the device's locale writes it. */
fun getFormatedPrice(price: Number, currency: Currency): String = NumberFormat.getCurrencyInstance().also { it.currency = currency }.format(price)

/**
 * The route: plans come from the billing service; a purchase starts there too. [onWebLinkClick] opens
 * a titled link, [onSignInClick] the sign-in, [onPurchased] runs once a purchase went through.
 */
@Composable
fun PurchaseSubscriptionScreen(modifier: Modifier?, entryProvider: BackStackEntryProvider?, viewModel: SubscriptionStoreViewModel?, onWebLinkClick: (String, String) -> Unit,
    onPurchased: () -> Unit, onSignInClick: () -> Unit, composer: Composer? = null, changed: Int = 0) {
    // A view model passed in is used as is; otherwise Koin supplies the screen's
    // SubscriptionStoreViewModel.
    val model = viewModel ?: koinViewModel<SubscriptionStoreViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userSubscription by model.userSubscription.collectAsState()
    // Only a Success state that carries UserSubscriptionInfo yields info; while loading or after
    // an error, info and isLoggedIn stay null.
    val info = (userSubscription as? com.app.tortanex.ui.home.UiState.Success<*>)?.data as? UserSubscriptionInfo
    val isLoggedIn = info?.isLoggedIn
    // A signed-in subscriber has nothing to buy here: they go on to their subscription, as after a purchase.
    val subscribed = isLoggedIn == true && info?.currentSubscription is com.app.tortanex.core.model.Subscription.PayedSubscription
    // Keyed on subscribed, the effect restarts each time the value flips and calls onPurchased
    // only on the flip to true, so a recomposition with the same value does not call it again.
    LaunchedEffect(subscribed) { if (subscribed) onPurchased() }
    // Each start of the screen (back from signing in, say) asks the server again.
    val owner = LocalLifecycleOwner.current
    // repeatOnLifecycle runs the block each time the owner reaches STARTED and cancels it when the
    // owner stops; the effect restarts only if the owner itself changes.
    LaunchedEffect(owner) { owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { owner.refreshDataWhenStarted(model) } }
    // The screen binds the billing service for the plans on sale and the launcher that buys one.
    val binder = rememberBillingBinder()
    // loaded is null until the plan request returns; it then holds the Result, whether success or
    // failure.
    var loaded by remember { mutableStateOf<Result<SubscriptionPlans>?>(null) }
    // The load waits for a non-null binder and runs again when the binder instance changes; while
    // the binder is null, loaded stays null and the spinner keeps showing.
    LaunchedEffect(binder) { binder?.let { loaded = it.loadAvailableSubscriptions() } }
    val plans = loaded?.getOrNull()
    // The page needs plans in both tiers. For example, three classic plans with no premier ones,
    // or a failed load, both show the coming-soon text.
    if (plans == null || plans.classic.isEmpty() || plans.premier.isEmpty()) {
        Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
            if (loaded == null) CircularProgressIndicator() else Text(stringResource(R.string.subscriptions_coming_soon_description))
        }
        // Returning here keeps the page and its error container out of the composition until plans
        // exist.
        return
    }
    // A purchase that did not go through shows why, as the store's other screens show its messages.
    ErrorScreenContainer(model.errorsFlow.messages) {
        // The injected repository is narrowed to SupportUrlRepositoryImpl; any other
        // implementation becomes null, and the page then falls back to the default links. The
        // subscriptions list is empty because the page reads only the plans.
        PurchaseSubscriptionScreen(Subscriptions(emptyList(), plans), isLoggedIn, modifier, koinInject<SupportUrlRepository>() as? SupportUrlRepositoryImpl,
            { plan: SubscriptionPlan ->
                val activity = context as? Activity
                // Without an Activity context or a bound launcher, the click does nothing.
                val launcher = binder?.billingLauncher
                if (activity != null && launcher != null) scope.launch {
                    // A success calls onPurchased. A failure's message goes to the error flow that
                    // ErrorScreenContainer shows; a failure with no message shows nothing.
                    launcher.startPurchaseFlow(plan.id, activity).onSuccess { onPurchased() }.onFailure { e -> e.message?.let { model.errorsFlow.submit(it) } }
                }
            }, onWebLinkClick, onSignInClick)
    }
}

/** The tiers, the chosen tier's benefits and plans, then buy (or sign in), the terms and help. */
@Composable
fun PurchaseSubscriptionScreen(subscriptions: Subscriptions, isLoggedIn: Boolean?, modifier: Modifier?, supportUrlRepository: SupportUrlRepositoryImpl?,
    onPurchaseClick: (SubscriptionPlan) -> Unit, onWebLinkClick: (String, String) -> Unit, onSignInOrUpClick: () -> Unit, composer: Composer? = null, changed: Int = 0) {
    // Keying remember on the repository keeps one flow across recompositions. Without a
    // repository, a one-item flow of DEFAULT_DATA takes its place, and DEFAULT_DATA is also the
    // first value shown.
    val terms by remember(supportUrlRepository) { supportUrlRepository?.termsOfServiceData ?: kotlinx.coroutines.flow.flowOf(SupportUrlRepository.DEFAULT_DATA) }
        .collectAsState(SupportUrlRepository.DEFAULT_DATA)
    // Premier comes first, so it is both the left-hand option and the tier chosen on first show.
    val tiers = listOf<SubscriptionProduct>(PremierSubscription.INSTANCE, ClassicSubscription.INSTANCE)
    var tier by remember { mutableStateOf(tiers.first()) }
    val isPremier = tier is PremierSubscription
    // Plans are ordered by their length in months; for example, a 12-month plan and a 1-month plan
    // come out with the 1-month plan first.
    val offers = (if (isPremier) subscriptions.plans.premier else subscriptions.plans.classic).sortedBy { it.period.toTotalMonths() }
    // Keyed on tier and plans, so switching tier or receiving new plans resets the choice to the
    // shortest plan; the choice is null when the tier has no plans.
    var selected by remember(tier, subscriptions.plans) { mutableStateOf(offers.firstOrNull()) }
    // Every block shares this one width cap, which keeps the content at most 450 dp wide on large
    // screens.
    val maxWidth = Modifier.widthIn(max = 450.dp)
    Column((modifier ?: Modifier).verticalScroll(rememberScrollState()).padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TiersRadioGroup(tiers, tier, { tier = it }, Modifier.padding(horizontal = 16.dp).then(maxWidth))
        // Premier uses the red shades and classic the blue; toULong supplies Color's packed value.
        // Only benefits of type StringResource are listed, and others are dropped.
        SubscriptionBenefits(Color((if (isPremier) ColorsKt.shadesRed else ColorsKt.shadesBlue).toULong()), tier.description.title,
            tier.description.benefits.filterIsInstance<StringResource>(), Modifier.padding(16.dp).then(maxWidth))
        // With no chosen plan, neither the plan list nor the buy button appears.
        selected?.let { plan ->
            SubscriptionOfferPicker(offers, plan, { selected = it }, Modifier.padding(horizontal = 16.dp).then(maxWidth),
                Color((if (isPremier) ColorsKt.subRed else ColorsKt.subBlue).toULong()))
            // Only a user known to be signed in buys. A signed-out user, or one whose state is
            // still unknown (null), is sent to sign-in or sign-up instead.
            BuyButton(plan, Modifier.padding(16.dp).then(maxWidth).fillMaxWidth().heightIn(min = 48.dp), { if (isLoggedIn == true) onPurchaseClick(plan) else onSignInOrUpClick() })
        }
        // The extra sign-in prompt shows only when the user is known to be signed out, not while
        // the state is still loading.
        if (isLoggedIn == false) {
            Text(stringResource(R.string.already_have_a_subscription), style = MaterialTheme.typography.bodyMedium)
            OutlinedButton(onClick = onSignInOrUpClick, modifier = Modifier.padding(16.dp).then(maxWidth).fillMaxWidth(),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)) { Text(stringResource(R.string.sign_in)) }
        }
        Column(maxWidth.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.store_recurring_billing), style = MaterialTheme.typography.bodySmall)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Each link passes its visible label as the title and its URI, as text, to
                // onWebLinkClick.
                for ((label, uri) in listOf(stringResource(R.string.terms_of_service) to terms.terms, stringResource(R.string.privacy_policy) to terms.privacy)) {
                    Text(label, Modifier.clickable { onWebLinkClick(label, uri.toString()) }, textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // The label is read here because stringResource can be called only during composition, not
        // inside the click lambda.
        val helpLink = stringResource(R.string.sub_store_help_link)
        // The help card opens the purchasing-help link, titled with the same label.
        com.app.tortanex.ui.store.subscription.NeedSubscriptionHelp(0, null, maxWidth.padding(16.dp)) { onWebLinkClick(helpLink, terms.purchasingHelp.toString()) }
    }
}

/** The tiers side by side, [selected] marked. */
@Composable
fun TiersRadioGroup(tiers: List<SubscriptionProduct>, selected: SubscriptionProduct, onSelect: (SubscriptionProduct) -> Unit, modifier: Modifier = Modifier) {
    // RadioGroup takes untyped options, so the selected value and each drawn option are cast back
    // to SubscriptionProduct.
    RadioGroup(modifier, tiers, selected, { onSelect(it as SubscriptionProduct) }, option = { tier ->
        val product = tier as SubscriptionProduct
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(product.title_moYGEo4), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            Text(stringResource(product.subtitle_moYGEo4), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
    })
}

/** One radio row per option, [option] drawing each; a row's click selects it. */
@Composable
fun RadioGroup(modifier: Modifier?, options: List<Any?>, selected: Any?, onSelect: (Any?) -> Unit, option: @Composable (Any?) -> Unit,
    composer: Composer? = null, changed: Int = 0) {
    // Each option row takes an equal share of the width through weight(1f).
    Row(modifier ?: Modifier, Arrangement.spacedBy(8.dp)) {
        options.forEach { item ->
            Row(Modifier.weight(1f).clickable { onSelect(item) }, verticalAlignment = Alignment.CenterVertically) {
                // An option counts as selected when it equals selected; both the row and the radio
                // mark report the click.
                androidx.compose.material3.RadioButton(selected = item == selected, onClick = { onSelect(item) })
                option(item)
            }
        }
    }
}

/** A radio mark with an optional [label]. */
@Composable
fun RadioButton(selected: Boolean, onClick: () -> Unit, modifier: Modifier, label: String?, composer: Composer? = null, changed: Int = 0) {
    // The whole row, label included, is clickable, and the radio mark forwards the same onClick.
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.RadioButton(selected = selected, onClick = onClick)
        label?.let { Text(it) }
    }
}

/** The plans of a tier, one row each; [accentColor] marks the tier. */
@Composable
fun SubscriptionOfferPicker(offers: List<SubscriptionPlan>, selected: SubscriptionPlan, onSelect: (SubscriptionPlan) -> Unit, modifier: Modifier = Modifier,
    accentColor: Color = Color.Unspecified, composer: Composer? = null, changed: Int = 0) {
    Column(modifier, Arrangement.spacedBy(8.dp)) {
        // Each plan becomes a settings-style row, marked when it equals selected, and a click on
        // the row passes that plan to onSelect.
        offers.forEach { plan -> SettingsListItemContent(3, plan, onSelect, plan == selected)(currentComposer, 0) }
    }
}

/**
 * Draws the buy button; the caller's onClick decides whether a click buys or leads to sign-in.
 */
@Composable
fun BuyButton(plan: SubscriptionPlan, modifier: Modifier, onClick: () -> Unit, composer: Composer? = null, changed: Int = 0) {
    Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors()) {
        // The label joins the buy text and the formatted price. getFormatedPrice uses the device
        // locale's currency format with the plan's currency, so a price of 4.99 in USD on an en-US
        // device ends in "· $4.99".
        Text("${stringResource(R.string.buy_subscription)} · ${getFormatedPrice(plan.price, plan.currency)}")
    }
}

/** A plan's title and price. */
@Composable
fun PlanPrice(plan: SubscriptionPlan?, composer: Composer? = null, changed: Int = 0) {
    // A null plan draws nothing.
    plan?.let { Text("${it.title} · ${getFormatedPrice(it.price, it.currency)}", style = MaterialTheme.typography.bodyLarge) }
}

/** One benefit of a tier. */
@Composable
fun SubscriptionBenefitItem(benefit: StringResource, modifier: Modifier = Modifier) {
    // The benefit's id is looked up as a string resource in the current locale and prefixed with a
    // check mark.
    Text("✓ " + stringResource(benefit.id), modifier.padding(end = 8.dp), style = MaterialTheme.typography.bodyMedium)
}

/** A subscription's name in the tier's colour. */
@Composable
fun Subscription(name: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // The text uses the theme's primary colour and the titleMedium style; a null textAlign keeps
    // the default alignment.
    Text(name, modifier, color = MaterialTheme.colorScheme.primary, textAlign = textAlign, style = MaterialTheme.typography.titleMedium)
}
