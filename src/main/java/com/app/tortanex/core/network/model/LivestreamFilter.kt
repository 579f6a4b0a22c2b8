/*
 * Carries a language, a livestream id and a count as one serializable filter value.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LocaleCode
import kotlinx.serialization.Serializable

@Serializable
data class LivestreamFilter(
    val language: LocaleCode,
    val livestream_id: Long,
    val count: Int
)
