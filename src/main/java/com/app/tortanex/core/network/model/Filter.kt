/*
 * Holds one serializable filter entry that pairs a locale code with a name, a value and an integer
 * count.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LocaleCode
import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    val language: LocaleCode,
    val name: String,
    val value: String,
    val count: Int
)
