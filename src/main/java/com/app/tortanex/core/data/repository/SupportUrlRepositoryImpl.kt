/*
 * Builds localized links to support pages such as terms, privacy, FAQ and contact, with one getter
 * per page. Each getter passes its page constant to one shared mapper, which takes the language
 * code from the selected-locale flow, builds the URL, and turns a slow first value or an upstream
 * error into a failure result.
 */
package com.app.tortanex.core.data.repository

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.withTimeout

class SupportUrlRepositoryImpl(
    compositeLanguageRepository: CompositeLanguageRepository
) : SupportUrlRepository {
    /**
     * Read once when the repository is built, and every URL getter maps this same locale source.
     */
    val selectedLocale = compositeLanguageRepository.getSelectedLocaleOrDefault()

    override fun getSupportUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.APP_SUPPORT)

    override fun getTermsAndConditionsUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.TERMS_AND_CONDITIONS)

    override fun getPrivacyPolicyUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.PRIVACY_POLICY)

    override fun getFaqUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.FAQ)

    override fun getContactUsUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.CONTACT_US)

    override fun getPurchasingHelpUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.PURCHASING_HELP)

    override fun getAboutUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.ABOUT)

    override fun getFeedbackUrl(): Flow<Result<String?>> =
        getSupportUrlInternal(SupportApiServices.SupportLocales.FEEDBACK)

    // Maps the selected locale to the page URL; gives up after two seconds and reports the error
    private inline fun getSupportUrlInternal(supportLocale: SupportApiServices.SupportLocales): Flow<Result<String?>> =
        selectedLocale
            .mapNotNull { locale ->
                locale?.languageCode?.let { Result.success(supportLocale.getUrl(it)) }
            }
            .timeoutBeforeFirst(2.seconds)
            .catch { emit(Result.failure(it)) }

    // Applies the time limit only while waiting for the first value
    private fun <T> Flow<T>.timeoutBeforeFirst(duration: Duration): Flow<T> = flow {
        // The scope owns the producer coroutine, so a timeout thrown below also cancels collection
        // of the source.
        coroutineScope {
            // Collection starts now in a child coroutine and buffers into a channel, so the wait
            // for the first value can be timed on its own.
            val values = this@timeoutBeforeFirst.produceIn(this)
            // If the source ends without a value, receiveCatching returns a closed result,
            // onSuccess skips emit and the loop below ends at once; a timeout throws instead.
            withTimeout(duration) { values.receiveCatching() }.onSuccess { emit(it) }
            // Later values pass through with no time limit until the source completes.
            for (value in values) emit(value)
        }
    }
}
