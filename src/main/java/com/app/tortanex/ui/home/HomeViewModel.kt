/*
 * Drives the home screen by turning each refresh-trigger value into a HomeUiState that merges six
 * result streams: news, latest, featured, languages, weekly topics and continue-watching. That
 * state is published as a StateFlow. At startup it also loads unfinished purchases into the shared
 * pending-purchases holder. A click handler later verifies those purchases on the IO dispatcher,
 * writes Loading and then the outcome into the holder, flags that a result exists and submits a
 * user message. A click before the startup load has stored a list treats the purchases as empty.
 */
package com.app.tortanex.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.tortanex.R
import com.app.tortanex.common.result.Result
import com.app.tortanex.common.result.asResult
import com.app.tortanex.common.util.combine
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.NewsRepositoryImpl
import com.app.tortanex.core.data.repository.products.CompositeLanguageProductsRepository
import com.app.tortanex.core.data.repository.products.LocalizedProductsRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.data.billing.GenUnfinishedPurchasesInformation
import com.app.tortanex.data.billing.VerifyPurchasesUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingProductsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The opt-in covers transformLatest, which is still marked experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    val productsRepository: LocalizedProductsRepository,
    val newsRepository: NewsRepositoryImpl,
    getContinueWatchingProducts: GetContinueWatchingProductsUseCase,
    languageRepository: CompositeLanguageRepository,
    val getUnfinishedPurchasesInformation: GenUnfinishedPurchasesInformation,
    val verifyPurchases: VerifyPurchasesUseCase,
    val app: Application
) : AndroidViewModel(app) {

    /**
     * Each language-list value is wrapped in a Result so it can be merged with the other Result
     * streams below.
     */
    val languages =
        languageRepository.getAvailableLanguages().asResult()

    /**
     * Int 95 divided by Float 100f gives 0.95f, the progress limit handed to the continue-watching
     * use case.
     */
    val maxContinueWatchProgress = 95 / 100f

    val refreshTrigger = RefreshTrigger()

    /**
     * transformLatest cancels the previous inner collection on each new trigger value, so only the
     * newest refresh feeds the UI. The locale is read once per trigger value, so a locale change
     * only reaches the news query after the trigger emits again.
     */
    private val latest = refreshTrigger.transformLatest { isReloading ->
        val currentLocale = newsRepository.languageRepository.getSelectedLocaleOrDefault()
        // isReloading becomes true only when the trigger value is true and latest, featured or
        // weekly topics is still Loading. For example, a true trigger with news Loading but those
        // three in Success yields false.
        emitAll(
            combine(
                newsRepository.getSelectedLocaleNews(currentLocale)
                    .asResult(),
                productsRepository.latestProducts.asResult(),
                (productsRepository as CompositeLanguageProductsRepository).getSelectedLocaleData(CompositeLanguageProductsRepository.Type.Featured)
                    .asResult(),
                languages,
                (productsRepository as CompositeLanguageProductsRepository).getSelectedLocaleData(CompositeLanguageProductsRepository.Type.Weekly)
                    .asResult(),
                getContinueWatchingProducts(maxContinueWatchProgress)
                    .asResult()
            ) { news, latest, featured, languages, weeklyTopics, continueWatching ->

                val isRefreshing = isReloading && (
                        latest is Result.Loading
                                || featured is Result.Loading
                                || weeklyTopics is Result.Loading)

                HomeUiState(
                    latest = latest.toUiState(),
                    featured = featured.toUiState(),
                    languages = languages.toUiState(),
                    weeklyTopics = weeklyTopics.toUiState(),
                    continueWatching = continueWatching.toUiState(),
                    news = news.toUiState(),
                    isReloading = isRefreshing
                )
            }
        )
    }

    /**
     * This step only logs which state class each section holds and passes every value through
     * unchanged.
     */
    private val stateChanges = latest.onEach { state ->
        logd("HomeScreen", """
                        latest = ${state.latest::class.simpleName}
                        featured = ${state.featured::class.simpleName}
                        weeklyTopics = ${state.weeklyTopics::class.simpleName}
                        news = ${state.news::class.simpleName}
                        continueWatching = ${state.continueWatching::class.simpleName}, 
                    """.trimIndent())
    }

    /**
     * Eagerly starts collecting at construction, so data loads before any UI subscribes. Observers
     * see HomeUiState.Loading until the first merged value, and the StateFlow skips values equal
     * to the current one.
     */
    val uiState = stateChanges.stateIn(
        scope = (viewModelScope + CoroutineName("HomeViewModel")),
        started = SharingStarted.Eagerly,
        initialValue = HomeUiState.Loading
    )

    // configuration: unfinished purchases, workDatabase: verification state,
    // tags: set once a verification result is available, workTaskExecutor: message emitter
    val purchasesVerificationState = PendingPurchasesStatus(viewModelScope)

    init {
        // check unfinished purchases
        viewModelScope.launch {
            // runCatching absorbs any failure, so a failed lookup stores null rather than crashing
            // the ViewModel.
            runCatching {
                getUnfinishedPurchasesInformation().also {
                    logd("Billing", "Unfinished purchases: $it")
                }
            }.getOrNull().also {
                // Runs for both outcomes, so a failure overwrites the list with null.
                purchasesVerificationState.configuration.value = it
            }
        }
    }

    /**
     * The outcome is written as a UiState, the flag is set, and a localized message is submitted.
     * An empty list and partial failures both end as errors.
     */
    fun onVerifyPurchasesClick() {

        // This handler catches whatever escapes the launched coroutine, including the async result
        // rethrown by await. It stores that exception as an Error and sets the flag, just as a
        // normal finish does.
        val handler = CoroutineExceptionHandler { _, throwable ->
            loge("Billing", "Failed processing purchases", throwable)
            purchasesVerificationState.workDatabase.value = UiState.Error(throwable)
            purchasesVerificationState.tags.value = true
        }

        (viewModelScope + Dispatchers.IO + handler).launch {
            // Loading is written before any work so the UI can show progress.
            purchasesVerificationState.workDatabase.value = UiState.Loading

            val uiState = async {
                // A null list becomes empty, so it takes the "none found" error branch.
                val purchases = purchasesVerificationState.configuration.value.orEmpty()
                when {
                    purchases.isEmpty() -> {
                        logd("Billing", "Processing purchases: none found")

                        val err = RuntimeException("No purchases to process")
                        UiState.Error(err)
                    }
                    else -> {
                        logd("Billing", "Processing purchases: ${purchases.joinToString(separator = "\n")}")

                        val results = verifyPurchases(purchases)
                        // verifyPurchases returns pairs whose second element is a Result. A single
                        // failed Result makes the whole run an Error. With 3 purchases and 1
                        // failure, the log reads "failed 1 of 3".
                        val isAnyFailure = results.any { it.second.isFailure }
                        if (isAnyFailure) {
                            val errorCount = results.count { it.second.isFailure }
                            logd("Billing", "Processing purchases: failed $errorCount of ${purchases.size}")

                            val err = RuntimeException("Failed to process purchases")
                            UiState.Error(err)
                        }
                        else {
                            logd("Billing", "Processing purchases: succeeded")
                            // The stored list is cleared only on full success, so a later click
                            // finds nothing. After a failure the list is kept, so the user can
                            // retry.
                            purchasesVerificationState.configuration.value = null
                            UiState.Success(Unit)
                        }
                    }
                }
            }.await()

            // The outcome is written before the flag, so anything reacting to the flag already
            // sees the final state.
            purchasesVerificationState.workDatabase.value = uiState
            purchasesVerificationState.tags.value = true
            when (uiState) {
                is UiState.Error ->
                    when {
                        // if error is network - ask to check network
                        uiState.exception.hasUnknownHostException() ->
                            purchasesVerificationState.workTaskExecutor.submit(app.getString(R.string.purchases_check_internet))

                        else -> {
                            // Errors other than unknown-host get a generic failure message and are
                            // reported to Crashlytics, with a fallback exception when none is
                            // attached. Network errors skip the report.
                            purchasesVerificationState.workTaskExecutor.submit(app.getString(R.string.purchase_verify_confirmation_failed))
                            FirebaseCrashlytics.getInstance().recordException(uiState.exception ?: RuntimeException("Purchase verification failed"))
                        }
                    }

                is UiState.Success<*> ->
                    purchasesVerificationState.workTaskExecutor.submit(app.getString(R.string.purchase_verify_confirmed_successfully))

                else -> {}
            }
        }
    }
}
