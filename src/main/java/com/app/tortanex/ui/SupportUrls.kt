/*
 * Builds the app's help links: either the built-in set, or a live set in which each loaded link
 * replaces its default.
 */
package com.app.tortanex.ui

import android.net.Uri
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.data.TermsOfServiceData
import com.app.tortanex.util.CombineFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The built-in help links, used until the localized ones arrive. */
val SupportUrlRepository.Companion.DEFAULT_DATA: TermsOfServiceData
    get() = TermsOfServiceData(
        defaultAboutUrl, defaultTermsAndConditionUrl, defaultPrivacyPolicyUrl, defaultSupportUrl,
        defaultPurchasingHelpUrl, defaultFeedbackUrl, defaultContactUsUrl, defaultFaqUrl,
    )

/** All help links of the selected language; a link that fails to load keeps its built-in value. */
@Suppress("UNCHECKED_CAST")
val SupportUrlRepository.termsOfServiceData: Flow<TermsOfServiceData>
    get() = with(SupportUrlRepository) {
        // The eight flows follow the field order that DEFAULT_DATA uses.
        CombineFlow(
            arrayOf(
                getAboutUrl().asUri(defaultAboutUrl), getTermsAndConditionsUrl().asUri(defaultTermsAndConditionUrl),
                getPrivacyPolicyUrl().asUri(defaultPrivacyPolicyUrl), getSupportUrl().asUri(defaultSupportUrl),
                getPurchasingHelpUrl().asUri(defaultPurchasingHelpUrl), getFeedbackUrl().asUri(defaultFeedbackUrl),
                getContactUsUrl().asUri(defaultContactUsUrl), getFaqUrl().asUri(defaultFaqUrl),
            ),
            0,
        ) as Flow<TermsOfServiceData>
    }

/**
 * A failed load or a null link falls back to the default; any other text is parsed, since
 * Uri.parse does not reject malformed text.
 */
private fun Flow<Result<String?>>.asUri(default: Uri): Flow<Any?> =
    map { result -> result.getOrNull()?.let(Uri::parse) ?: default }
