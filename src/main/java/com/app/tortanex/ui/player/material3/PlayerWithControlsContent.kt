/*
 * The class holds seven untyped slots whose meaning depends on kind, and invoke casts each slot to
 * the type that branch needs. In the overlay branch the slots carry the player state, media
 * controller, two click callbacks, a coroutine scope and the sheet's draggable state. In the
 * subscription branch they carry a SubscriptionStoreViewModel, a MutableState holding the UiState,
 * an upgrade callback, a Modifier, the plan list and the upgrade-sheet flag. A slot holding
 * another type makes its cast throw ClassCastException.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.unit.dp
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.account.formatExpireDate
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.subscription.`ComposableSingletons$MySubscriptionScreenKt`
import com.app.tortanex.ui.store.subscription.PurchaseGateway
import com.app.tortanex.ui.store.subscription.SubscriptionManagementButton
import com.app.tortanex.ui.store.subscription.UpgradeSubscription
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.app.tortanex.R
import com.app.tortanex.ui.auth.ui.ErrorScreenContainer
import com.app.tortanex.ui.common.NoDataScreen
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.cast.CastState
import com.app.tortanex.ui.store.SubscriptionStoreViewModel
import com.app.tortanex.ui.store.UserSubscriptionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two composable bodies sharing one class: [kind] 0 draws the player overlay controls,
 * any other value draws the subscription screen for the current [UiState].
 */
@OptIn(ExperimentalFoundationApi::class)
internal class PlayerWithControlsContent(
    private val playerUiState: Any,
    private val mediaController: Any,
    private val onOptionsClick: Any,
    private val onFullscreenClick: Any,
    private val coroutineScope: Any,
    private val draggableState: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val state = playerUiState as PlayerUiState
                val scope = coroutineScope as CoroutineScope
                val ds = draggableState as AnchoredDraggableState<PlayerSheetState>
                // Captions are offered only when playback is not audio-only and the cast state
                // differs from CastState(4). A settings click collapses the sheet by launching
                // animateTo(Collapsed) in scope.
                OverlayControls(
                    playerUiState = state,
                    mediaController = mediaController as MediaController,
                    onOptionsClick = onOptionsClick as () -> Unit,
                    canShowCc = !state.isAudioOnly && state.castState != CastState(4),
                    onFullscreenClick = onFullscreenClick as () -> Unit,
                    onSettingsClick = { scope.launch { ds.animateTo(PlayerSheetState.Collapsed) } },
                )
            }
            else -> {
                // Reading value inside the composable ties this branch to that state, so each new
                // UiState recomposes and reselects the case.
                when (val uiState = (mediaController as MutableState<*>).value as UiState) {
                    is UiState.Loading -> Loading()
                    is UiState.Error -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            // Falls back to the unknown_error_occurred string when the exception
                            // or its message is null.
                            Text(uiState.exception?.message ?: stringResource(R.string.unknown_error_occurred))
                        }
                    }
                    is UiState.Success<*> -> {
                        // A successful load with no current subscription shows the empty-data
                        // screen instead of the details.
                        if ((uiState.data as UserSubscriptionInfo).currentSubscription == null) {
                            NoDataScreen()
                        } else {
                            // Arguments are given in CurrentSubscriptionContent's parameter order:
                            // onOptionsClick becomes onUpgrade, onFullscreenClick the modifier,
                            // coroutineScope the plans, and draggableState the showUpgrade flag.
                            ErrorScreenContainer((playerUiState as SubscriptionStoreViewModel).errorsFlow.messages) {
                                CurrentSubscriptionContent(
                                    uiState,
                                    onOptionsClick,
                                    onFullscreenClick as Modifier,
                                    coroutineScope as List<*>,
                                    draggableState as MutableState<*>,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A spinner in the middle while the subscription loads. */
@Composable
private fun Loading() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

/**
 * The user's subscription, when it renews, its management button and where it was bought; while [showUpgrade] is set, the sheet
 * that upgrades to one of the [plans] through [onUpgrade].
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CurrentSubscriptionContent(state: UiState.Success<*>, onUpgrade: Any, modifier: Modifier, plans: List<*>, showUpgrade: MutableState<*>) {
    // as? turns a current subscription that isn't a PayedSubscription into null, which leaves only
    // the management button.
    val subscription = (state.data as UserSubscriptionInfo).currentSubscription as? Subscription.PayedSubscription
    Column(modifier.padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
        if (subscription != null) {
            // Any paid subscription other than Premier gets the Classic title.
            Text(stringResource(if (subscription is Subscription.Premier) R.string.subscription_premier else R.string.subscription_classic))
            Text(stringResource(R.string.subscription_renew_date_template, formatExpireDate(subscription.expireDate)))
            PurchaseGateway(subscription.gateway)
        }
        // Drawn unconditionally, so every subscription shown here keeps this button.
        SubscriptionManagementButton()
        // A Classic subscriber may move up to Premier: the sheet with its plans.
        if (subscription is Subscription.Classic) Button(onClick = { (showUpgrade as MutableState<Boolean>).value = true },
            content = `ComposableSingletons$MySubscriptionScreenKt`.lambda_2)
    }
    // A null or non-true flag keeps the upgrade sheet hidden. Dismissing sets the flag to false,
    // which removes the sheet on the next recomposition.
    if (showUpgrade.value == true) UpgradeSubscription(plans as List<SubscriptionPlan>, onUpgrade as (SubscriptionPlan) -> Unit,
        { (showUpgrade as MutableState<Boolean>).value = false })
}
