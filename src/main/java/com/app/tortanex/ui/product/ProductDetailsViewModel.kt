package com.app.tortanex.ui.product

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.tortanex.R
import com.app.tortanex.common.result.Result
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.data.utils.refreshOnTrigger
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.tortanex.core.domain.usecase.GetProductUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoriteStateUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ProductDetailsViewModel(
    application: Application,
    getProductUseCase: GetProductUseCase,
    getFavoriteStateUseCase: GetFavoriteStateUseCase,
    languageRepository: CompositeLanguageRepository,
    val loginRepository: LoginRepository,
    val userDataRepository: UserDataRepository,
    val productId: String,
    languageCode: String?,
) : AndroidViewModel(application) {

    private val refreshTrigger = RefreshTrigger()

    val productInfoUiState: StateFlow<ProductInfoUiState>
    val product: StateFlow<Product?>

    val isUserLoggedIn: StateFlow<Boolean?>

    init {
        // An explicit language code pins the screen to that language; only when it is null does
        // the screen follow the repository's selected or default locale.
        val currentLanguageFlow = languageCode?.let {
            flowOf(LanguageCode(it))
        } ?: languageRepository.getSelectedLocaleOrDefault()
            .onEach { logd("ProductDetails", "currentLanguage $it") }
            .map { it.languageCode }
        // Shared eagerly with replay 1 so the language code is resolved once and both the product
        // lookup and the UI state combine read the same latest value instead of collecting the
        // upstream twice.
        val languageCodeFlow = currentLanguageFlow.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        // flatMapLatest cancels the lookup for the previous language when a new code arrives, so a
        // slow earlier result never overwrites the current one.
        val currentLocaleCodeFlow = languageCodeFlow.flatMapLatest { getProductUseCase(productId, it) }
        val productFlow = currentLocaleCodeFlow
            .onEach { logd("ProductDetails", "product ${it?.identityTitle}") }
            .refreshOnTrigger(refreshTrigger)
            .stateInViewModel(Result.Loading)
        val productFavoriteFlow = getFavoriteStateUseCase(productId)
            .catch { emit(false) }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
        // Only loaded (or failed) product results reach the UI state
        productInfoUiState = combine(productFlow.filterNot { it is Result.Loading }, languageCodeFlow, productFavoriteFlow) { productResult, currentLanguage, isFavorite ->
            val product = productResult.getOrNull() ?: return@combine ProductInfoUiState.Loading
            ProductInfoUiState.Success(
                product = product,
                currentLanguage = currentLanguage,
                isFavorite = isFavorite,
            )
        }.printProductInfoUpdates().stateInViewModel(ProductInfoUiState.Loading)

        // Exposes null both while loading and after a failure.
        product = productFlow
            .map { result -> result.getOrNull() }
            .stateInViewModel(null)

        // Collect the user state as a StateFlow
        val userFlow = (loginRepository as LoginRepositoryImpl)
            .user
            .map { user -> user != null }
        // Starts as null so the UI can tell "not yet known" from "logged out".
        isUserLoggedIn = userFlow.stateInViewModel(null)
    }

    fun addToFavouritesClick(add: Boolean) {
        viewModelScope.launch {
            // The user id is read once per click; without one, no repository call is made.
            val userId = (loginRepository as LoginRepositoryImpl).getUser()?.userId
            if (userId == null) {
                Toast.makeText(getApplication(), R.string.error_no_user_favorites, Toast.LENGTH_SHORT).show()
                return@launch
            }
            try {
                if (add) {
                    userDataRepository.addToFavourites(userId, productId)
                    Toast.makeText(getApplication(), R.string.added_to_favourites, Toast.LENGTH_SHORT).show()
                } else {
                    userDataRepository.removeFromFavourites(userId, productId)
                    Toast.makeText(getApplication(), R.string.removed_from_favourites, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(getApplication(), R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
