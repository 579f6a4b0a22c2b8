// The discover tab's screens: the group list, the category topic lists and the browse-by lists and product grids.
package com.app.tortanex.ui.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.core.data.repository.OnlineCategoriesRepository
import com.app.tortanex.core.data.repository.getSeries
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.common.NoDataScreen
import com.app.tortanex.ui.discover.browse.BrowseByCountryViewModel
import com.app.tortanex.ui.discover.browse.BrowseByLanguageViewModel
import com.app.tortanex.ui.discover.browse.BrowseCountryViewModel
import com.app.tortanex.ui.discover.browse.BrowseYearViewModel
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.product.ProductsGridWithPullToRefresh
import com.tortanex.core.domain.usecase.GetEventsUseCase
import com.tortanex.core.domain.usecase.GetInspireUseCase
import com.tortanex.core.domain.usecase.GetInterviewsUseCase
import com.tortanex.core.domain.usecase.UseCase
import java.time.Year
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

/**
 * A one-line row with [value] as its headline; the caller's modifier carries the row's click.
 */
@Composable
fun DiscoverItemList(value: String, modifier: Modifier = Modifier) = ListItem(headlineContent = { Text(value) }, modifier = modifier)

/**
 * A null count leaves trailingContent null, so no trailing slot is drawn; e.g. count 12 shows "12"
 * at the row's end.
 */
@Composable
fun SimpleCountItem(value: String, modifier: Modifier = Modifier, count: Int? = null) = ListItem(headlineContent = { Text(value) }, modifier = modifier, trailingContent = count?.let { { Text("$it") } })

/**
 * The localized name is the headline, and the plain name sits below it as supporting text.
 */
@Composable
fun LanguageItem(language: Language, modifier: Modifier = Modifier) =
    ListItem(headlineContent = { Text(language.localizedName) }, modifier = modifier, supportingContent = { Text(language.name) })

/** A divided list of [items]; a click on one goes to [onClick]. */
@Composable
private fun <T> ClickableList(items: List<T>, modifier: Modifier, onClick: (T) -> Unit, item: @Composable (T, Modifier) -> Unit) =
    Surface(modifier.fillMaxSize()) {
        LazyColumn {
            // Each row's click hands back its own element, not its index, so callers get the typed
            // item.
            itemsIndexed(items) { index, it ->
                item(it, Modifier.clickable { onClick(it) })
                // A divider follows every row but the last, so four rows get three dividers.
                if (index < items.lastIndex) HorizontalDivider()
            }
        }
    }

/** A list loaded as a [UiState]: a spinner while loading, the error screen with [onRetry], or the list. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun <T> UiStateList(uiState: UiState, onRetry: () -> Unit, modifier: Modifier, onClick: (T) -> Unit, item: @Composable (T, Modifier) -> Unit) =
    when (uiState) {
        // Loading shows only a spinner; an error passes the unknown-host check of its exception
        // and [onRetry] to the error screen.
        UiState.Loading -> CircularProgressIndicator(modifier)
        is UiState.Error -> ErrorScreen(hasUnknownHostException(uiState.exception), onRetry, modifier)
        is UiState.Success<*> -> (uiState.data as List<T>).let {
            // The unchecked cast relies on the caller's T matching the data; an empty list gets
            // NoDataScreen instead of a blank list.
            if (it.isEmpty()) NoDataScreen(modifier) else ClickableList(it, modifier, onClick, item)
        }
    }

/**
 * Each row's text is the group's label resolved to a string; a click hands the DiscoverGroup to
 * [onGroupClick].
 */
@Composable
fun DiscoverRoute(modifier: Modifier = Modifier, viewModel: DiscoverViewModel = koinViewModel(), onGroupClick: (DiscoverGroup) -> Unit) =
    ClickableList(viewModel.uiState.groups, modifier, onGroupClick) { group, itemModifier -> DiscoverItemList(stringResource(group.label), itemModifier) }

@Composable
private fun CategoryRoute(useCase: UseCase.UseCase1<LocaleCode, Flow<List<SubcategoryInfo>>>, modifier: Modifier, onTopicClick: (SubcategoryInfo) -> Unit) {
    // Keying by the use case's class name gives events, inspiration, interviews and series each
    // their own CategoryViewModel; the use case reaches it as a Koin parameter, used only when
    // that view model is first created.
    val viewModel = koinViewModel<CategoryViewModel>(key = useCase.javaClass.name) { parametersOf(useCase) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // reload is the retry action, and each topic row shows the topic's name.
    UiStateList(uiState, viewModel::reload, modifier, onTopicClick) { topic: SubcategoryInfo, itemModifier -> DiscoverItemList(topic.name, itemModifier) }
}

/**
 * The use case is looked up in Koin on each composition, but only its class decides which view
 * model is used.
 */
@Composable
fun EventsRoute(modifier: Modifier = Modifier, onTopicClick: (SubcategoryInfo) -> Unit) =
    CategoryRoute(getKoin().get<GetEventsUseCase>(), modifier, onTopicClick)

/**
 * Same path as the events route, with the inspiration use case.
 */
@Composable
fun InspireRoute(modifier: Modifier = Modifier, onTopicClick: (SubcategoryInfo) -> Unit) =
    CategoryRoute(getKoin().get<GetInspireUseCase>(), modifier, onTopicClick)

/**
 * Same path again, with the interviews use case.
 */
@Composable
fun InterviewsRoute(modifier: Modifier = Modifier, onTopicClick: (SubcategoryInfo) -> Unit) =
    CategoryRoute(getKoin().get<GetInterviewsUseCase>(), modifier, onTopicClick)

/** The series of a language; no use case stands for them, so the repository is asked directly. */
class GetSeries(private val repository: OnlineCategoriesRepository) : UseCase.UseCase1<LocaleCode, Flow<List<SubcategoryInfo>>> {
    // Asks the repository for the series of the locale held in [param].
    override fun invoke(param: LocaleCode) = repository.getSeries(param.locale)
}

@Composable
fun SeriesRoute(modifier: Modifier = Modifier, onTopicClick: (SubcategoryInfo) -> Unit) {
    val koin = getKoin()
    // remember, keyed on the Koin instance, keeps one GetSeries across recompositions, built with
    // the repository Koin supplies.
    CategoryRoute(remember(koin) { GetSeries(koin.get()) }, modifier, onTopicClick)
}

@Composable
fun BrowseByLanguagesRoute(modifier: Modifier = Modifier, viewModel: BrowseByLanguageViewModel = koinViewModel(), onLanguageClick: (Language) -> Unit) {
    // The languages arrive as a UiState, so UiStateList handles loading, failure and an empty
    // result.
    val uiState by viewModel.languages.collectAsStateWithLifecycle()
    // Retry fires the view model's retryTrigger.
    UiStateList(uiState, viewModel.retryTrigger::tryEmit, modifier, onLanguageClick) { language: Language, itemModifier -> LanguageItem(language, itemModifier) }
}

@Composable
fun BrowseByCountryRoute(modifier: Modifier = Modifier, viewModel: BrowseByCountryViewModel = koinViewModel(), onLocationClick: (Location) -> Unit) {
    val uiState by viewModel.countries.collectAsStateWithLifecycle()
    // Retry fires refreshTrigger here; rows show each location's name with no count.
    UiStateList(uiState, viewModel.refreshTrigger::tryEmit, modifier, onLocationClick) { location: Location, itemModifier -> SimpleCountItem(location.name, itemModifier) }
}

@Composable
fun BrowseYearRoute(year: Year, onProductClick: (Product) -> Unit, modifier: Modifier = Modifier) {
    // Keyed by year, e.g. "year2020", so each year keeps its own view model and paging data; the
    // year goes in as a Koin parameter.
    val viewModel = koinViewModel<BrowseYearViewModel>(key = "year$year") { parametersOf(year) }
    // The view model's paging data is collected into lazy items for the shared pull-to-refresh
    // grid.
    ProductsGridWithPullToRefresh(viewModel.data.collectAsLazyPagingItems(), onProductClick, modifier, currentComposer, 0, 0)
}

@Composable
fun BrowseCountryRoute(countryId: Int, modifier: Modifier = Modifier, onProductClick: (Product) -> Unit) {
    // Keyed as "country" plus the id, e.g. "country12" for id 12, so each country keeps its own
    // view model.
    val viewModel = koinViewModel<BrowseCountryViewModel>(key = "country$countryId") { parametersOf(countryId) }
    // Same grid as the year route, fed by the country's products.
    ProductsGridWithPullToRefresh(viewModel.products.collectAsLazyPagingItems(), onProductClick, modifier, currentComposer, 0, 0)
}
