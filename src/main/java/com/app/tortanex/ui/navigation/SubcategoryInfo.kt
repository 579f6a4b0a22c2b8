/*
 * Serializable pair of a subcategory id and an optional title, which is null by default.
 */
package com.app.tortanex.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
class SubcategoryInfo(
    val subcategoryId: Int, val title: String? = null
)
