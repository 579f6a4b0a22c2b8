/*
 * Holds the help and legal page addresses, one per enum entry. Each is a format string completed
 * with a language code.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.core.model.LanguageCode

object SupportApiServices {
    /** The help pages; each URL takes the language code as its first path segment. */
    enum class SupportLocales(private val url: String) {
        APP_SUPPORT("https://media-portal.example/%s/help?choice=mobile"),
        TERMS_AND_CONDITIONS("https://media-portal.example/%s/help/legal/terms-and-conditions"),
        PRIVACY_POLICY("https://media-portal.example/%s/help/legal/privacy"),
        FAQ("https://media-portal.example/%s/help/faq"),
        CONTACT_US("https://media-portal.example/%s/help/faq/contact-us"),
        PURCHASING_HELP("https://media-portal.example/%s/help/purchasing"),
        ABOUT("https://media-portal.example/%s/help/about"),
        FEEDBACK("https://media-portal.example/%s/customer/feedback");

        /**
         * format calls toString on the LanguageCode, which gives the bare code, so "en" fills the
         * %s. String.format never returns null.
         */
        fun getUrl(languageCode: LanguageCode): String? = url.format(languageCode)
    }
}
