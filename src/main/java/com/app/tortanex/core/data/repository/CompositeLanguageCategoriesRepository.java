/*
 * Holds the online categories source, a dispatcher for computation work and the selected-locale
 * stream from the language repository.
 */
package com.app.tortanex.core.data.repository;

import com.app.tortanex.core.model.LocaleCode;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CompositeLanguageCategoriesRepository {
    public final OnlineCategoriesRepository categoriesRepository;
    public final CoroutineDispatcher computationDispatcher;
    public final Flow<LocaleCode> selectedLocaleFlow;

    public CompositeLanguageCategoriesRepository(CompositeLanguageRepository compositeLanguageRepository, OnlineCategoriesRepository onlineCategoriesRepository, CoroutineDispatcher coroutineDispatcher) {
        this.categoriesRepository = onlineCategoriesRepository;
        this.computationDispatcher = coroutineDispatcher;
        // distinctUntilChanged drops a locale only when it repeats the one just before it, so A,
        // A, B, A yields A, B, A.
        this.selectedLocaleFlow = FlowKt.distinctUntilChanged(compositeLanguageRepository.getSelectedLocaleOrDefault());
    }
}
