/*
 * Holds the login state and the optional current subscription used by the store UI.
 */
package com.app.tortanex.ui.store

import com.app.tortanex.core.model.Subscription

data class UserSubscriptionInfo(
    val isLoggedIn: Boolean,
    val currentSubscription: Subscription?
)
