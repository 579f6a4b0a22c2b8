/*
 * Has the same four fields as Filter, but as a separate type it cannot be passed where a Filter is
 * expected.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LocaleCode
import kotlinx.serialization.Serializable

@Serializable
data class FilterInfo(
    val language: LocaleCode,
    val name: String,
    val value: String,
    val count: Int
)
