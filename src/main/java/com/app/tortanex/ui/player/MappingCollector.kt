/*
 * Routes values from upstream flows of mixed types into one downstream collector of T. Each emit
 * casts the incoming value to the type its classId branch expects, then forwards it to unsafeFlow
 * unchanged, converted or filtered. Several branches drop some values, so downstream may receive
 * fewer emissions than upstream sends. A value of the wrong type fails at its branch's first cast
 * with ClassCastException, while the casts to T are unchecked. Any classId outside 0 to 28 takes
 * the else branch, which expects PagingData.
 */
package com.app.tortanex.ui.player

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.paging.PagingData
import androidx.paging.map

import com.app.tortanex.common.result.Result
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.datastore.Purchases
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.YearsRange
import com.app.tortanex.core.data.model.User
import com.app.tortanex.ui.home.toUiState
import com.app.tortanex.ui.search.SearchResultUiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

// Shared collector for several flow transforms; classId selects which transform runs.
class MappingCollector<T>(val unsafeFlow: FlowCollector<T>, val classId: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                value as TimelineDuration.Duration
                unsafeFlow.emit(value.value as T)
            }
            1 -> {
                value as Purchases
                unsafeFlow.emit(value.purchasesList as T)
            }
            2 -> {
                // A null user passes this test because null isAnonymous is not true, so only users
                // flagged anonymous are dropped.
                value as User?
                if (value?.isAnonymous != true) unsafeFlow.emit(value as T)
            }
            3 -> {
                // Ids 3, 5, 8, 10, 11, 12, 14, 16, 22 and 23 all run this same toUiState
                // conversion.
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }
            4 -> {
                value as List<SpecialOffer>
                // Order is kept, and an all-filtered result is still emitted as an empty list.
                unsafeFlow.emit(value.filter { it.purchaseDetails != null } as T)
            }
            5 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }
            6 -> {
                value as Result.Success<List<SpecialOffer>>
                // Offers without purchase details or without an iapSku are skipped, so the SKU
                // list can be shorter than the offer list.
                unsafeFlow.emit((value.data as Iterable<SpecialOffer>).mapNotNull {
                    it.purchaseDetails?.iapSku
                } as T)
            }
            7 -> {
                value as Result
                // Only Success results reach downstream, and every other Result variant is
                // silently dropped.
                if (value is Result.Success<*>) unsafeFlow.emit(value as T)
            }
            8 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            9 -> {
                // Null and anonymous users both map to false, and only a known non-anonymous user
                // maps to true.
                value as User?
                unsafeFlow.emit((value?.isAnonymous == false) as T)
            }

            10 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            11 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            12 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            13 -> {
                value as YearsRange
                // For example, elements 2020 and 2018 are emitted as the sorted list 2018, 2020.
                unsafeFlow.emit(value.sortedWith(naturalOrder()) as T)
            }

            14 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            15 -> {
                value as PagingData<*>
                // PagingData.map applies this per item as pages load, so an item that is not
                // ProductTimed fails then, not here.
                unsafeFlow.emit(value.map(transform = {
                    with(it as TimelineTimed.ProductTimed) {
                        TimelineEvent.ProductEvent(this.value)
                    }
                }) as T)
            }

            16 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            17 -> {
                // Both a null code and a code with a null locale give false.
                value as LocaleCode?
                unsafeFlow.emit((value?.locale != null) as T)
            }

            18 -> {
                value as LazyListLayoutInfo
                unsafeFlow.emit(value.viewportSize as T)
            }

            19 -> {
                value as LazyListLayoutInfo
                unsafeFlow.emit(value.totalItemsCount as T)
            }

            20 -> {
                value as LazyListLayoutInfo
                // first() throws NoSuchElementException when no item is visible, as with an empty
                // list.
                unsafeFlow.emit(value.visibleItemsInfo.first().size as T)
            }

            21 -> {
                value as List<QuoteTimed>
                // Empty lists are skipped, so downstream only ever sees lists with at least one
                // quote.
                if (value.isNotEmpty()) unsafeFlow.emit(value as T)
            }

            22 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            23 -> {
                value as Result
                unsafeFlow.emit(value.toUiState() as T)
            }

            24 -> {
                value as TimelineDuration
                if (value is TimelineDuration.Duration) unsafeFlow.emit(value as T)
            }

            25 -> {
                value as Result
                // Loading states are held back and every other result is forwarded.
                if (value !is Result.Loading) unsafeFlow.emit(value as T)
            }

            26 -> {
                value as LocaleCode
                // For example, "en-US" becomes "en", and a locale without a hyphen is used whole.
                unsafeFlow.emit(LanguageCode(value.locale.substringBefore("-")) as T)
            }

            27 -> {
                value as Result
                // Any non-Success result emits null, and Success data must be a Product.
                unsafeFlow.emit((if (value is Result.Success<*>) value.data as Product else null) as T)
            }

            28 -> {
                value as User?
                unsafeFlow.emit((value?.isAnonymous == false) as T)
            }

            else ->  {
                value as PagingData<*>
                // Each PagingData is wrapped in its own single-value flow, so every emission
                // builds a new Available state.
                unsafeFlow.emit(SearchResultUiState.Available(flowOf(value)) as T)
            }
        }
    }

}
