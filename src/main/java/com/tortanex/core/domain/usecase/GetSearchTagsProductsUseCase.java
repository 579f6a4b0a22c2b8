/*
 * Returns the repository's tag paging flow for the tag fixed at construction, and each invoke
 * makes a new repository call.
 */
package com.tortanex.core.domain.usecase;

import com.app.tortanex.core.data.repository.SearchHistoryRepository;
import com.app.tortanex.core.model.Tag;

import kotlinx.coroutines.flow.Flow;

/**
 * Use case to get the "Tag content" paging Flow from repository
 */
public final class GetSearchTagsProductsUseCase implements UseCase.UseCase0<Flow> {
    public final SearchHistoryRepository repository;
    public final Tag tag;

    public GetSearchTagsProductsUseCase(SearchHistoryRepository repository, Tag tag) {
        this.repository = repository;
        this.tag = tag;
    }

    @Override
    public final Flow invoke() {
        // Only the tag's id reaches the repository, so the tag's other fields do not change the
        // query.
        return repository.searchTagPaging(tag.getId());
    }
}
