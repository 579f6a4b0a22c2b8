/*
 * Declares flows for help and legal page addresses, each wrapped in a Result whose value may be
 * null, plus companion fallbacks. Each fallback is rebuilt on every read by putting the language
 * part of LocaleCode.DEFAULT into a fixed template.
 */
package com.app.tortanex.core.data.repository

import android.net.Uri
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.LocaleCode
import kotlinx.coroutines.flow.Flow

interface SupportUrlRepository {
	fun getSupportUrl(): Flow<Result<String?>>
	fun getTermsAndConditionsUrl(): Flow<Result<String?>>
	fun getPrivacyPolicyUrl(): Flow<Result<String?>>
	fun getFaqUrl(): Flow<Result<String?>>
	fun getContactUsUrl(): Flow<Result<String?>>
	fun getPurchasingHelpUrl(): Flow<Result<String?>>
	fun getAboutUrl(): Flow<Result<String?>>
	fun getFeedbackUrl(): Flow<Result<String?>>

	companion object {

		// Takes the text before the first hyphen of the default locale code, or the whole code if
		// it has none, and wraps it as a LanguageCode.
		private val defaultLanguage: LanguageCode
			get() = LanguageCode(LocaleCode.DEFAULT.substringBefore("-"))

		// A getter rather than a stored value, so each access formats the template with the
		// LanguageCode's string form and parses a new Uri.
		val defaultAboutUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/help/about".format(defaultLanguage))

		val defaultFaqUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/help/faq".format(defaultLanguage))

		val defaultContactUsUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/help/faq/contact-us".format(defaultLanguage))

		val defaultSupportUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/help?choice=mobile".format(defaultLanguage))

		val defaultTermsAndConditionUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/help/legal/terms-and-conditions".format(defaultLanguage))

		val defaultPrivacyPolicyUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/help/legal/privacy".format(defaultLanguage))

		val defaultPurchasingHelpUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/help/purchasing".format(defaultLanguage))

		val defaultFeedbackUrl: Uri get() =
			Uri.parse("https://media-portal.example/%s/customer/feedback".format(defaultLanguage))
	}
}
