/*
 * Same shape as GetEventsUseCase, but invoke passes the LocaleCode's locale to getInspireTopics
 * and returns its Flow of SubcategoryInfo lists without transforming it.
 */
package com.tortanex.core.domain.usecase

import com.app.tortanex.core.data.repository.OnlineCategoriesRepository
import com.app.tortanex.core.data.repository.getInspireTopics
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.SubcategoryInfo
import kotlinx.coroutines.flow.Flow

class GetInspireUseCase(
    private val repository: OnlineCategoriesRepository,
) : UseCase.UseCase1<LocaleCode, Flow<List<SubcategoryInfo>>> {
    override fun invoke(param: LocaleCode) = repository.getInspireTopics(param.locale)
}
