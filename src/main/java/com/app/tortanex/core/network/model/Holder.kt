/*
 * Serializable pairing of a LivestreamFilter with a nullable list of items of type T.
 */
package com.app.tortanex.core.network.model

import kotlinx.serialization.Serializable

@Serializable
class Holder<T>(
    val filter: LivestreamFilter,
    val data: List<T>?,
)
