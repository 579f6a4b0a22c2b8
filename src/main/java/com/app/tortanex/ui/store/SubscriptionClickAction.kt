/*
 * Handles a subscription click by reading the current UiState. On success it sends Basic or
 * missing subscriptions to one callback and paid ones to another. On error it shows a toast and
 * reloads. In any other state it only reloads.
 */
package com.app.tortanex.ui.store

import android.content.Context
import androidx.compose.runtime.State
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.common.util.showToast
import com.app.tortanex.R
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.core.model.Subscription.Basic
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.UiState.Error
import com.app.tortanex.ui.home.UiState.Success

internal class SubscriptionClickAction(
    private val context: Context,
    private val onBasicSubscriptionClick: () -> Unit,
    private val onPaidSubscriptionClick: (userSubscription: Subscription) -> Unit,
    private val model: SubscriptionStoreViewModel,
    private val userSubscription: State<UiState>,
) : () -> Unit {
    override fun invoke() {
        when (val value = userSubscription.value) {
            is Success<*> -> {
                // Throws ClassCastException if the success data is not a UserSubscriptionInfo.
                val currentUserSubscription = (value.data as UserSubscriptionInfo).currentSubscription
                // A null subscription is treated like Basic, so users with none take the basic
                // path.
                if (currentUserSubscription is Basic || currentUserSubscription == null) {
                    onBasicSubscriptionClick()
                } else {
                    onPaidSubscriptionClick(currentUserSubscription)
                }
            }

            is Error -> {
                val exception = value.exception
                // No-network errors get a fixed string. Other errors use the exception message, or
                // a generic string when the exception or its message is null.
                val message = if (exception.hasUnknownHostException()) {
                    context.getString(R.string.fui_no_internet)
                } else {
                    exception?.message ?: context.getString(R.string.unknown_error_occurred)
                }
                context.showToast(message)
                model.refreshData()
            }

            else -> {
                model.refreshData()
            }
        }
    }
}
