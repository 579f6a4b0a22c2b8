/*
 * Wraps a locale tag string in a value class, with a derived language code, a conversion to
 * java.util.Locale, and a few preset locales.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A locale tag such as "en-US", written in JSON as the bare string. */
@Serializable
@Parcelize
@JvmInline
value class LocaleCode(val locale: String) : Parcelable {
    /** The part before the first hyphen, e.g. "en" from "en-US". */
    val languageCode: LanguageCode get() = LanguageCode(locale.substringBefore("-"))

    /**
     * forLanguageTag expects hyphenated tags such as "fr-FR".
     */
    fun asLocale(): Locale = Locale.forLanguageTag(locale)

    companion object {
        // The same text as US_ENGLISH, kept as a compile-time constant for places that need one,
        // such as annotations.
        const val DEFAULT = "en-US"
        val US_ENGLISH = LocaleCode("en-US")
        val FRANCE_FRENCH = LocaleCode("fr-FR")
        val ITALY_ITALIAN = LocaleCode("it-IT")
        val INDIA_HINDI = LocaleCode("hi-IN")
        val SPAIN_SPANISH = LocaleCode("es-ES")
    }
}
