/*
 * Holds subscription details decoded from JSON, where gateway may be null.
 */
package com.app.tortanex.core.network.model

import kotlinx.serialization.Serializable

@Serializable
class NetworkSubscriptionInfo(
    val subscription: String,
    val end_date: String,
    val gateway: String?,
)
