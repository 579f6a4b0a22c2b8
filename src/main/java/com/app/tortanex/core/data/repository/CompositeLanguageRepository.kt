/*
 * Serves the list of available languages and the user's preferred locale. The language list is
 * fetched from the network once, sorted by localized name, and kept in a shared memory cache that
 * later calls reuse. Before a chosen locale is stored in preferences, it is checked against that
 * list.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.common.util.logd
import com.app.tortanex.core.datastore.PreferenceDataStore
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.network.model.Language as JwLanguage
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class CompositeLanguageRepository(
    private val network: RetrofitNetworkClient,
    private val dataStore: PreferenceDataStore,
    private val memoryCache: MemoryCachedLanguagesRepository,
    scope: CoroutineScope,
) {
    init {
        logd(TAG, "newInstance[${System.identityHashCode(this)}]")
    }

    /**
     * Blocking work runs on the scope's own dispatcher when it has one, and otherwise on the IO
     * dispatcher.
     */
    private val workerDispatcher = scope.coroutineContext[CoroutineDispatcher] ?: Dispatchers.IO
    /**
     * This flow starts eagerly and replays one value, so each new subscriber gets the latest
     * stored locale at once, which may be null.
     */
    val languageFlow = dataStore.getPreferredLocale().shareIn(scope, started = SharingStarted.Eagerly, replay = 1)

    fun getAvailableLanguages(): Flow<List<Language>> = flow {
        val cached = memoryCache.availableLanguages
        if (cached != null) {
            logd(TAG, "cached availableLanguages = " + cached.map(Language::name))
            emit(cached)
            return@flow
        }
        val results = withContext(workerDispatcher) {
            network.getLanguages()
                .sortedBy(JwLanguage::tt_localized_name)
                .map { Language(it.name, it.code, it.tt_localized_name) }
        }
        // An existing cached list is refilled in place, so anyone holding that same list sees the
        // new contents; otherwise a new list is stored.
        val updated = memoryCache.availableLanguages?.apply { clear(); addAll(results) } ?: ArrayList(results)
        memoryCache.availableLanguages = updated
        logd(TAG, "availableLanguages = " + results.map(Language::name))
        emit(results)
    }

    /**
     * When no locale is stored, this falls back to the default code.
     */
    fun getSelectedLocaleOrDefault() = languageFlow.map { LocaleCode(it ?: LocaleCode.DEFAULT) }

    // Falls back to an available locale with the same language prefix when the exact one isn't offered.
    suspend fun setSelectedLocale(locale: LocaleCode?) {
        logd(TAG, "setSelectedLocale = ${locale?.toString()}")
        withContext(workerDispatcher) {
            if (locale == null) {
                dataStore.updatePreferredLocale(null)
            } else {
                val availLanguages = getAvailableLanguages().first().map { it.locale }
                val useLocale = if (availLanguages.contains(locale)) locale else {
                    findDefaultLanguage(availLanguages, locale)
                }
                dataStore.updatePreferredLocale(useLocale?.locale)
            }
        }
    }

    /**
     * Matches on the text before the first hyphen: a request for pt-BR, with only pt-PT offered,
     * stores pt-PT. If no locale shares the prefix, null is returned and the preference is
     * cleared.
     */
    private fun findDefaultLanguage(languages: List<LocaleCode>, locale: LocaleCode): LocaleCode? =
        languages.firstOrNull { it.locale.substringBefore("-") == locale.locale.substringBefore("-") }

    private companion object {
        private const val TAG = "LanguageRepository"
    }
}
