/*
 * Holds everything the livestream detail screen renders: the livestream, two optional preference
 * sets, product actions, login status and an optional subscription. Two instances are equal when
 * all six constructor properties are equal, and hashCode combines the same six fields. The derived
 * preview flag and the companion flag are left out of equality.
 */
package com.app.tortanex.ui.livestream

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.account.NotificationsPreferences
import com.app.tortanex.ui.product.ProductAction
import kotlinx.collections.immutable.ImmutableList

class LivestreamDetailedUiState(
    val livestream: Livestream,
    val notificationsPreferences: NotificationsPreferences?,
    val livestreamReminderPreferences: NotificationsPreferences?,
    val productActions: ImmutableList<ProductAction>,
    val isLoggedIn: Boolean,
    val subscription: Subscription?
) {
    /**
     * This is recomputed from livestream.actions on every read, so it always matches the current
     * livestream.
     */
    val hasVideoPreview: Boolean
        get() = livestream.actions.contains(ActionType.WATCH_PREVIEW)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LivestreamDetailedUiState) return false

        // The fields are compared in constructor order. The first mismatch returns false, and
        // nulls compare equal only to nulls.
        if (livestream != other.livestream) return false
        if (notificationsPreferences != other.notificationsPreferences) return false
        if (livestreamReminderPreferences != other.livestreamReminderPreferences) return false
        if (productActions != other.productActions) return false
        if (isLoggedIn != other.isLoggedIn) return false
        if (subscription != other.subscription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = livestream.hashCode()
        // Each null field contributes 0 before the factor of 31 is applied. Two states that differ
        // only by having null versus non-null preferences therefore usually hash differently.
        result = 31 * result + (notificationsPreferences?.hashCode() ?: 0)
        result = 31 * result + (livestreamReminderPreferences?.hashCode() ?: 0)
        result = 31 * result + (productActions.hashCode())
        result = 31 * result + (isLoggedIn.hashCode())
        result = 31 * result + (subscription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LivestreamDetailedUiState(" +
                "livestream=$livestream, " +
                "notificationsPreferences=$notificationsPreferences, " +
                "livestreamReminderPreferences=$livestreamReminderPreferences, " +
                "productActions=$productActions, " +
                "isLoggedIn=$isLoggedIn, " +
                "subscription=$subscription" +
                ")"
    }

    companion object {
        /**
         * This is a single mutable flag shared by every instance. It is not part of equals,
         * hashCode or toString.
         */
        var hasRequestedNotificationPermission = false
    }
}
