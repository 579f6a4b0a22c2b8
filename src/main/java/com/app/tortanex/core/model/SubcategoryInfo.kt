/*
 * Describes one subcategory in a locale, with its item count.
 */
package com.app.tortanex.core.model

data class SubcategoryInfo(
    @JvmField val id: Long,
    @JvmField val name: String,
    val localeCode: LocaleCode,
    val count: Int,
)
