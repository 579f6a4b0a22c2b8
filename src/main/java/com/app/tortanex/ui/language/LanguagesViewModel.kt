/*
 * Builds the language screen's state from the repository by combining the list of available
 * languages with the stored locale into a UiState, wrapped in the home screen's Success type. A
 * second flow reports only whether any locale is stored. Both flows are held in the view model's
 * scope, and selectLanguage writes the choice back through the repository.
 */
package com.app.tortanex.ui.language

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.tortanex.R
import com.app.tortanex.common.util.hexString
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.showToast
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.data.utils.refreshOnTrigger
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.home.UiState as HomeUiState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LanguagesViewModel(
    private val repository: CompositeLanguageRepository,
    application: Application
) : AndroidViewModel(application) {

    val refreshTrigger = RefreshTrigger()
    val uiState: StateFlow<HomeUiState>
    val hasSelectedLanguage: StateFlow<Boolean?>

    init {
        val languageFlow = repository.languageFlow
        val availableLanguages = repository.getAvailableLanguages()

        // Until the combined flow emits, the screen sees HomeUiState.Loading; catch logs an error
        // without emitting, so the flow completes and the state keeps its last value.
        uiState = stateInViewModel(
            this,
            combine(
                combine(availableLanguages, languageFlow) { languages, selectedLocale ->
                    // Resolve the stored locale to its entry in the available list
                    languages.find { it.locale.locale == selectedLocale }
                },
                availableLanguages,
                ::UiState
            )
                .catch { error -> loge("LanguagesViewModel", "uiState failed", error) }
                .refreshOnTrigger(refreshTrigger)
                .map { HomeUiState.Success(it) },
            initialValue = HomeUiState.Loading
        )

        // Null means no value has arrived yet, while false means no locale is stored. Eagerly
        // starts collecting at once, so the answer is ready before any screen subscribes.
        hasSelectedLanguage = stateInViewModel(
            this,
            languageFlow
                .map { selectedLocale ->
                    selectedLocale != null
                }
                .catch { error -> loge("LanguagesViewModel", "hasSelectedLanguage failed", error) },
            SharingStarted.Eagerly,
            null
        )

        logd("LanguagesViewModel", "init<>[${hexString}]")
    }

    fun selectLanguage(language: Language?) {
        viewModelScope.launch {
            try {
                // A null language hands a null locale to the repository.
                repository.setSelectedLocale(language?.locale)
            } catch (error: Exception) {
                loge("LanguagesViewModel", "selectLanguage failed", error)
                getApplication<Application>().showToast(R.string.unknown_error_occurred)
            }
        }
    }

    data class UiState(
        val selectedLanguage: Language?,
        val languages: List<Language>
    ) {
        private companion object {
            val Loading = UiState(null, emptyList())
        }
    }
}
