package com.app.tortanex.core.network.model

import kotlinx.serialization.Serializable

/** One page of bundles; data may be null as well as empty. */
@Serializable
data class BundleHolder(
    val filter: FilterInfo,
    val data: List<NetworkBundle>?,
)

/** The store item that sells a bundle through one payment gateway. */
@Serializable
data class BundlePurchaseInfo(
    val sku: String,
)
