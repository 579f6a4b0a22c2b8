/*
 * Picks one of nine parameterless store composables by the id given at construction. The choices
 * are a BoxWithConstraints host for StoreRouteLambda1's StoreScreen, a centred spinner, a benefits
 * panel, payment methods, two scrolling offering lists and two verification texts. Any other id
 * gets an unfinished-purchase card with its own retry state. Companion instances are created once
 * and wrapped by the singleton objects. Only the last branch keeps state, held in remember and
 * changed by a coroutine that calls unfinishedPurchaseVerification.
 */
package com.app.tortanex.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.StringResource
import com.app.tortanex.ui.home.UiState
import kotlinx.coroutines.launch

internal class StoreRouteLambda4(private val classId:Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when(classId) {
            0->{
                // The ComposableLambda is cast to a receiver function type, so BoxWithConstraints
                // passes its scope as the single argument. StoreRouteLambda1's id 3 branch then
                // casts that argument back to BoxWithConstraintsScope.
                BoxWithConstraints(
                content = StoreRouteSingletons.lambda3 as @Composable BoxWithConstraintsScope.() -> Unit
                )
            }
            1->{
                Box(Modifier.Companion.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            2->{
                // Uses a fixed background and title, with five benefit strings shown in list
                // order.
                SubscriptionBenefits(
                    backgroundColor = Color(0xFFFFEBEC),
                    title = R.string.sub_premier_promo_title,
                    benefits = listOf(
                        StringResource(R.string.sub_feature_lifestream),
                        StringResource(R.string.subscriptions_offer_livestreams_replays),
                        StringResource(R.string.subscriptions_offer_series),
                        StringResource(R.string.subscriptions_offer_full_events),
                        StringResource(R.string.subscriptions_offer_special_interviews)
                    )
                )
            }
            3->{
                // Width is applied before padding, so the padding sits inside the 420 dp and the
                // content gets 420 − 2×32 = 356 dp across.
                PaymentMethods(
                    modifier = Modifier.Companion
                        .width(420.dp)
                        .padding(
                            horizontal = 32.dp,
                            vertical = 16.dp
                        )
                )

            }
            4->{
                // Scroll is the outermost modifier, so the system-bar insets and the 16 dp padding
                // scroll with the content; spacedBy puts 16 dp above and below the divider.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .systemBarsPadding()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This overload takes its image as a string. The description is one line
                    // repeated twice, and each copy ends in a newline, so the text ends with a
                    // line break.
                    OfferingHorizontalCard(
                        "https://i0.wp.com/9to5google.com/wp-content/uploads/sites/4/2025/01/Samsung-44mm-Galaxy-Watch-7.jpg",
                        title = "Understanding & More, Toronto [tt_name] \uD83C\uDDE8\uD83C\uDDE6 \uD83E\uDECE",
                        description = """${"Intelligent Existence Focus Session by Jordan Ellis in Toronto, Canada [tt_secondary_title]\uD83E\uDEE9\n".repeat(2)}""",
                        onClick = {

                        }
                    )

                    HorizontalDivider()

                    // This overload takes a drawable resource, and repeat(1) returns the string
                    // unchanged.
                    OfferingHorizontalCard(
                        R.drawable.store_subscriptions,
                        title = stringResource(R.string.subscriptions),
                        description = stringResource(R.string.store_subscribe_instant_access).repeat(1),
                        onClick = { }
                    )
                }

            }
            5->{
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .systemBarsPadding()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Uses the same data as case 4 in the vertical layout, except that trim()
                    // removes the trailing newline left by the repeat.
                    OfferingVerticalCard(
                        "https://i0.wp.com/9to5google.com/wp-content/uploads/sites/4/2025/01/Samsung-44mm-Galaxy-Watch-7.jpg",
                        title = "Understanding & More, Toronto [tt_name] \uD83C\uDDE8\uD83C\uDDE6 \uD83E\uDECE",
                        description = """${"Intelligent Existence Focus Session by Jordan Ellis in Toronto, Canada [tt_secondary_title]\uD83C\uDF5B\n".repeat(2)}""".trim(),
                        onClick = {

                        }
                    )

                    HorizontalDivider()

                    OfferingVerticalCard(
                        R.drawable.store_subscriptions,
                        title = stringResource(R.string.subscriptions),
                        description = stringResource(R.string.store_subscribe_instant_access).repeat(1),
                        onClick = { }
                    )
                }

            }
            6->{
                Text(text = stringResource(R.string.purchase_verify_confirm_purchase))

            }
            7->{
                Text(text = stringResource(R.string.purchase_verify_your_purchase_pending))

            }
            else->{
                // The scope is cancelled when this branch leaves composition, which also cancels
                // any verification still waiting.
                val coroutineScope = rememberCoroutineScope()
                // neverEqualPolicy makes every assignment trigger recomposition, even writing
                // Loading while the state is already Loading. Null means no verification is
                // running.
                val verificationState = remember {
                    mutableStateOf<UiState?>(null, neverEqualPolicy())
                }

                UnfinishedPurchaseCard(
                    verificationState = verificationState.value,
                    onRetryClick = {
                        coroutineScope.launch {
                            unfinishedPurchaseVerification(verificationState)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )

            }
        }

    }

    /**
     * Instance 0 is used by StoreRouteSingletons.lambda4, and 4 and 5 by lambda5 and lambda6.
     * Instances 1 to 3 are used by PurchaseSubscriptionScreenSingletons.lambda1, lambda4 and
     * lambda5, and 6 to 8 by UnfinishedPurchaseSingletons.lambda4 to lambda6.
     */
    companion object {
        val instance0 = StoreRouteLambda4(0)
        val instance1 = StoreRouteLambda4(1)
        val instance2 = StoreRouteLambda4(2)
        val instance3 = StoreRouteLambda4(3)
        val instance4 = StoreRouteLambda4(4)
        val instance5 = StoreRouteLambda4(5)

        val instance6 = StoreRouteLambda4(6)

        val instance7 = StoreRouteLambda4(7)

        val instance8 = StoreRouteLambda4(8)


    }
}
