/*
 * Groups eight Uri links for about, terms, privacy, support, purchasing help, feedback, contact
 * and FAQ pages, plus an instance with every link empty.
 */
package com.app.tortanex.data

import android.net.Uri

data class TermsOfServiceData(
    val about: Uri,
    val terms: Uri,
    val privacy: Uri,
    val support: Uri,
    val purchasingHelp: Uri,
    val feedback: Uri,
    val contactUs: Uri,
    val faq: Uri
) {
    companion object {
        /**
         * All eight fields are Uri.EMPTY, so this is a non-null instance that holds no real links.
         */
        val EMPTY = TermsOfServiceData(
            Uri.EMPTY,
            Uri.EMPTY,
            Uri.EMPTY,
            Uri.EMPTY,
            Uri.EMPTY,
            Uri.EMPTY,
            Uri.EMPTY,
            Uri.EMPTY
        )
    }
}
