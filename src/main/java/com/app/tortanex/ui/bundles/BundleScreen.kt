/*
 * The bundle page and its route. The route reads offers, login state and in-app products from
 * BundleProductViewModel and picks the offer whose uuid matches. While composed, it keeps the
 * billing service bound through rememberBillingBinder to get the launcher a purchase needs.
 * BundleScreen keeps no state: before purchase it offers the buy button and the preview, after
 * purchase the bundle's media. Clicks go back to the route, which sends a preview to onPreview and
 * any other media to onPlay.
 */
package com.app.tortanex.ui.bundles

import android.app.Activity
import android.content.Intent
import android.content.ServiceConnection
import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.common.result.Result
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.data.billing.BillingService
import com.app.tortanex.ui.auth.ui.ErrorScreenContainer
import com.app.tortanex.ui.common.NetworkImage
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

// A bundle (special offer) bought in-app: its page, and the route that loads it by uuid and buys it.

/** Clicks on a product of a list: the merged lambda calls [onClick] with [product] for each [kind] (2 to 4). */
class BundleScreenClickLambda(private val onClick: Any?, private val product: Any?, private val kind: Int) : () -> Unit {
    /**
     * kind is not read: every kind makes the same call of onClick with product.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() { (onClick as (Any?) -> Any?)(product) }
}

/** The billing service's binder while this composition holds it; null until the service is bound. */
@Composable
internal fun rememberBillingBinder(): BillingService.BillingServiceBinder? {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null until the bind coroutine finishes; setting it recomposes the caller.
    var binder by remember { mutableStateOf<BillingService.BillingServiceBinder?>(null) }
    // Keyed on context, so a new context unbinds the old service and binds again.
    DisposableEffect(context) {
        var connection: ServiceConnection? = null
        // The connection is stored only once bindService resumes; until then the suspend call owns
        // it.
        val job = scope.launch { context.bindService(Intent(context, BillingService::class.java)).let { binder = it.first; connection = it.second } }
        // The two unbind paths never overlap. Cancelling a job that is still waiting makes
        // bindService unbind on its own; a finished bind left a connection, which is unbound here.
        onDispose { job.cancel(); connection?.let { context.unbindService(it) } }
    }
    // Callers get null until the service connects.
    return binder
}

/**
 * Compact mode separates blocks by single line breaks, and the text is then trimmed, e.g.
 * "<p>Hi</p>" gives "Hi".
 */
private fun htmlToText(html: String) = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim()

/**
 * The page of [specialOffer]: image, texts, its media and the purchase button; once bought, each
 * media plays through [onProductClick].
 */
@Composable
fun BundleScreen(specialOffer: SpecialOffer, onBuyClick: (SpecialOffer) -> Unit, onLoginClick: () -> Unit, isLoggedIn: Boolean,
    onProductClick: (SpecialOffer, MediaStream) -> Unit, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    // True only when purchaseDetails exists and says purchased; missing details count as not
    // purchased.
    val purchased = specialOffer.purchaseDetails?.hasBeenPurchased == true
    // The whole page scrolls, media rows included.
    Column(modifier.verticalScroll(rememberScrollState()), Arrangement.spacedBy(12.dp)) {
        // Full width at 16:9, so the height follows the width.
        NetworkImage(specialOffer.image, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentDescription = specialOffer.name)
        Column(Modifier.padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp)) {
            Text(specialOffer.name, style = MaterialTheme.typography.headlineSmall)
            specialOffer.subtitle?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            specialOffer.oneLineQuote?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            when {
                // No buy button once purchased, nor when the offer has no purchase details.
                purchased -> {}
                specialOffer.purchaseDetails == null -> {}
                else -> Button(onClick = { onBuyClick(specialOffer) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.se_buy_now)) }
            }
            // Shown to logged-out users who haven't bought, whether or not a buy button exists.
            if (!purchased && !isLoggedIn) OutlinedButton(onClick = onLoginClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.log_in_if_already_purchased))
            }
            (specialOffer.detailedDescription ?: specialOffer.description)?.let { Text(htmlToText(it.text)) }
        }
        (listOfNotNull(specialOffer.previewUrl.takeIf { !purchased }) + specialOffer.media.takeIf { purchased }.orEmpty()).forEach { media ->
            ListItem(
                headlineContent = { Text(if (media === specialOffer.previewUrl) stringResource(R.string.preview) else stringResource(R.string.watch)) },
                supportingContent = media.language?.let { { Text(it.toString()) } },
                leadingContent = { Icon(Icons.Filled.PlayArrow, null) },
                modifier = Modifier.clickable { onProductClick(specialOffer, media) },
            )
        }
    }
}

/**
 * Loads the bundle [uuid] and shows it under [topBar], which gets its name; buying runs through the
 * billing service, a media opens with [onPlay], its preview with [onPreview] (the last argument says
 * it is one).
 */
@Composable
fun BundleRoute(uuid: String, langCode: String, topBar: @Composable (String) -> Unit, onLoginClick: () -> Unit, onPlay: (SpecialOffer, MediaStream) -> Unit,
    onPreview: (SpecialOffer, MediaStream, Boolean) -> Unit, modifier: Modifier? = null, viewModel: BundleProductViewModel? = null,
    composer: Composer? = null, changed: Int = 0) {
    // An injected viewModel takes precedence over the Koin one.
    val model = viewModel ?: koinViewModel<BundleProductViewModel>()
    val offers by model.allOffers.collectAsState()
    val isLoggedIn by model.isLoggedIn.collectAsState()
    val products by model.inAppProducts.collectAsState()
    // Null when the composition's context is not an Activity; buying then does nothing.
    val activity = LocalContext.current as? Activity
    // The screen binds the billing service itself, for the launcher a purchase starts from.
    val launcher = rememberBillingBinder()?.billingLauncher
    // A given modifier replaces fillMaxSize rather than adding to it.
    Column(modifier ?: Modifier.fillMaxSize()) {
        // Found only when offers is a Success holding a list; non-SpecialOffer items are dropped
        // and the uuid must match exactly.
        val offer = ((offers as? Result.Success<*>)?.data as? List<*>)?.filterIsInstance<SpecialOffer>()?.find { it.uuid == uuid }
        // The top bar appears only once the offer is found.
        offer?.let { topBar(it.name) }
        // weight(1f) gives this part the rest of the column below the top bar.
        ErrorScreenContainer(model.errorMessages, Modifier.weight(1f)) {
            // Without the offer, it shows a spinner while loading and otherwise an error text,
            // including when loading succeeded but no uuid matched. With the offer, a buy tap
            // looks for the product whose sku equals the offer's iapSku. It starts a purchase only
            // when the launcher, the product and the activity are all present. A tapped media that
            // is the preview object itself (===) goes to onPreview with true.
            if (offer == null) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (offers is Result.Loading) CircularProgressIndicator() else Text(stringResource(R.string.unknown_error_try_again))
            } else BundleScreen(
                offer,
                onBuyClick = { bought ->
                    val product = products?.find { it.id.sku.value == bought.purchaseDetails?.iapSku }
                    launcher?.let { if (product != null && activity != null) model.buy(it, product, activity) }
                },
                onLoginClick = onLoginClick,
                isLoggedIn = isLoggedIn == true,
                onProductClick = { bundle, media -> if (media === bundle.previewUrl) onPreview(bundle, media, true) else onPlay(bundle, media) },
            )
        }
    }
}
