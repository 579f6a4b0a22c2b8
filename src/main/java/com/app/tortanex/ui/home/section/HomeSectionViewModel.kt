/*
 * Builds the paging stream of products for one home screen section, chosen once when the view
 * model is created. Featured, Latest and WeeklyTopics go through the composite repository, each
 * with its matching collection type and stream function. ContinuePlaying reuses the
 * continue-watching stream and keeps only each entry's product.
 */
package com.app.tortanex.ui.home.section

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.ViewModelStateIn
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.data.repository.products.CompositeLanguageProductsRepository
import com.app.tortanex.core.data.repository.products.LocalizedProductsRepository
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * For the Featured, Latest and WeeklyTopics sections the repository must really be a
 * CompositeLanguageProductsRepository, or the cast throws a ClassCastException.
 */
class HomeSectionViewModel(
    repository: LocalizedProductsRepository,
    section: HomeScreenSection,
    getContinueWatchingPagingProductsUseCase:
    GetContinueWatchingPagingProductsUseCase
) : ViewModel(), ViewModelStateIn {
    /**
     * Only ContinuePlaying reads watch history, and every other section gets one empty page.
     */
    val continueWatchingList: Flow<PagingData<ContinueWatchingProduct>> = if (section == HomeScreenSection.ContinuePlaying) {
        getContinueWatchingPagingProductsUseCase(percent = 0.95f)
    } else flowOf(PagingData.empty())

    /**
     * Any section not handled here throws IllegalArgumentException during construction. The chosen
     * stream is cached in viewModelScope and held as state that starts empty.
     */
    val products = when (section) {
        HomeScreenSection.Featured -> {
            (repository as CompositeLanguageProductsRepository)
                .getProductsStream(
                    collectionType = CompositeLanguageProductsRepository.Type.Featured,
                    repository::getFeaturedProductsStream
                )
        }

        HomeScreenSection.Latest -> {
            (repository as CompositeLanguageProductsRepository)
                .getProductsStream(
                    collectionType = CompositeLanguageProductsRepository.Type.Latest,
                    repository::getLatestProductsStream
                )
        }

        HomeScreenSection.WeeklyTopics -> {
            (repository as CompositeLanguageProductsRepository)
                .getProductsStream(
                    collectionType = CompositeLanguageProductsRepository.Type.Weekly,
                    repository::getWeeklyProductsStream
                )
        }

        HomeScreenSection.ContinuePlaying -> {
            // The outer map runs over each emission of the flow, and the inner map runs over the
            // items inside each PagingData.
            continueWatchingList.map { pagingData -> pagingData.map { it.product } }
        }
        else -> throw IllegalArgumentException()
    }.cachedIn(viewModelScope).stateInViewModel(initial = PagingData.empty())
}
