/*
 * Converts LocaleCode and LanguageCode navigation arguments to and from Bundle entries and route
 * text, choosing the conversion by classId. put and get store the wrapped string under the
 * argument key, parseValue rebuilds the object from route text, and serializeAsValue writes it
 * back. For the nullable LocaleCode, the literal text "null" stands for a missing value.
 */
package com.app.tortanex.ui.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.LocaleCode

// classId: 0 = LocaleCode, 1 = nullable LanguageCode, otherwise nullable LocaleCode
internal class LocaleCodeNavType<T>(
    isNullableAllowed: Boolean,
    private val classId: Int
) : NavType<T>(isNullableAllowed = isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: T) =
        when (classId) {
            0 -> bundle.putString(key, (value as LocaleCode).locale)
            1 -> bundle.putString(key, (value as LanguageCode?)?.languageCode)
            else -> bundle.putString(key, (value as LocaleCode?)?.locale ?: "null")
        }

    @Suppress("UNCHECKED_CAST")
    override fun get(
        bundle: Bundle,
        key: String
    ): T? =
        when (classId) {
            // A missing key yields null here even for the non-null classId 0.
            0 -> bundle.getString(key)?.let { LocaleCode(it) }
            1 -> bundle.getString(key)?.let { LanguageCode(it) }
            else -> bundle.getString(key)?.takeIf { it != "null" }?.let { LocaleCode(it) }
        } as T?

    @Suppress("UNCHECKED_CAST")
    override fun parseValue(value: String): T =
        when (classId) {
            0 -> LocaleCode(value)
            1 -> if (value == "null") null else LanguageCode(value)
            else -> if (value == "null") null else LocaleCode(value)
        } as T

    override fun serializeAsValue(
        value: T
    ): String =
        when (classId) {
            // Only classId 0 writes the locale string itself; other cases use NavType's default
            // text.
            0 -> (value as LocaleCode).locale
            else -> super.serializeAsValue(value)
        }
}
