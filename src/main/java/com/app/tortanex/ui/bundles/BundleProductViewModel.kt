/*
 * Holds the bundle screen's state: bundle offers are loaded from the repository as a
 * Result-wrapped state flow, and they are reloaded whenever refreshTrigger fires. On creation it
 * starts and binds BillingService. It then watches each successful offer list, pulls out the
 * in-app SKUs, asks the binder for their product info and publishes that into inAppProducts. buy
 * runs a purchase through a BillingLauncher. Failures are turned into localized messages on
 * errorsFlow, and a success fires refreshTrigger so the offers load again.
 */
package com.app.tortanex.ui.bundles

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.collection.MutableScatterMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.app.tortanex.ApplicationExceptionHandler
import com.app.tortanex.R
import com.app.tortanex.common.result.Result
import com.app.tortanex.common.result.asResult
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.showToast
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.data.billing.AlreadyOwnedException
import com.app.tortanex.data.billing.BillingException
import com.app.tortanex.data.billing.BillingLauncher
import com.app.tortanex.data.billing.BillingService
import com.app.tortanex.data.billing.BillingService.BillingServiceBinder
import com.app.tortanex.data.billing.CancelledPurchaseException
import com.app.tortanex.data.billing.NetworkError
import com.app.tortanex.data.billing.OutdatedBillingClientException
import com.app.tortanex.data.billing.PurchaseVerificationException
import com.app.tortanex.ui.auth.ui.MessageEmitter
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.store.InAppProduct
import com.app.tortanex.ui.store.SubscriptionPlan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@Suppress("unused")
class BundleProductViewModel(
    val bundleRepository: BundlesRepository,
    repository: LoginRepository,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Each emission restarts the bundles query through flatMapLatest below, and buy emits here
     * after a successful purchase.
     */
    val refreshTrigger = RefreshTrigger()

    // Create an error messages flow using a message emitter
    private val errorsFlow = MessageEmitter(viewModelScope)
    val errorMessages = errorsFlow.current

    /**
     * flatMapLatest cancels the previous repository collection when the trigger fires again, so
     * only the newest query feeds this state.
     */
    val allOffers = stateInViewModel(
        this,
        refreshTrigger.flatMapLatest {
            logd("Repo", "getBundles bundle--chat")

            bundleRepository.bundles().map {

                if (it.isSuccess) {
                    // getOrDefault only feeds the log line; it is reached only on success, so the
                    // empty-list fallback is never printed.
                    logd("Repo", "getBundles " + it.getOrDefault(listOf()).toString())
                }

                // A failed kotlin Result is rethrown here, so the failure reaches asResult as an
                // exception in the flow rather than as a list.
                it.getOrThrow()
            }
        }.asResult(),
        initialValue = Result.Loading,
    )

    /**
     * Values pass through from allOffers unchanged. SharingStarted.Lazily starts collecting on the
     * first subscriber and keeps running afterwards.
     */
    val offers = stateInViewModel(
        this,
        allOffers.map {
            it
        },
        SharingStarted.Lazily,
        UiState.Loading,
    )

    val billingScope =
        CoroutineScope(viewModelScope.coroutineContext + SupervisorJob() + ApplicationExceptionHandler())

    /**
     * Entries are keyed by String and hold SubscriptionPlan values.
     */
    val offerStateCache = MutableScatterMap<String, SubscriptionPlan>()

    /**
     * Null until the first product lookup finishes, and set back to null whenever a lookup fails.
     */
    val inAppProducts = MutableStateFlow<List<InAppProduct>?>(null)

    /**
     * A null initial value means the login state is not known yet, and an error in the user flow
     * is reported as logged out.
     */
    val isLoggedIn = stateInViewModel(
        this,
        repository.user.map { it != null }.catch { emit(false) },
        initialValue = null,
    )

    /**
     * Assigned once the service connection delivers a binder, and null before that.
     */
    private var billingLauncher: BillingLauncher? = null

    init {
        val intent = Intent(application, BillingService::class.java)
        BillingService.start(application)

        // Bind the purchaser flow to the binder
        viewModelScope.launch(ApplicationExceptionHandler()) {
            // Wait for the service to be connected, and report its binder
            val (binder, connection) = application.bindService(intent)
            // Kept so callers can reach the launcher from the connected service.
            billingLauncher = binder.billingLauncher

            try {
                loadInAppProducts(binder)
                // The finally block unbinds the connection whenever this coroutine ends, including
                // when viewModelScope is cancelled as the ViewModel is cleared.
                awaitCancellation()
            } finally {
                application.unbindService(connection)
            }
        }
    }

    // Loads the in-app products for the SKUs of the currently available offers
    private suspend fun loadInAppProducts(binder: BillingServiceBinder) {
        // Loading and error results are skipped, and offers with no purchaseDetails or iapSku are
        // dropped. For example, offers with SKUs "x", none and "y" give ["x", "y"].
        // distinctUntilChanged stops a refresh that yields the same SKU list from querying billing
        // again.
        allOffers
            .mapNotNull { if (it is Result.Success<*>) it.data as List<SpecialOffer> else null }
            .map { offers -> offers.mapNotNull { it.purchaseDetails?.iapSku } }
            .distinctUntilChanged()
            .onEach { logSkus(it) }
            .map { skus ->
                val inAppProductInfo = withContext(Dispatchers.IO) {
                    // The binder lookup runs on the IO dispatcher, off the main thread.
                    binder.inAppProductInfo(skus)
                }
                inAppProductInfo.getOrNull()
            }
            .onEach { inAppProducts.value = it }
            .collect()
    }

    private suspend fun logSkus(skus: List<String>) {
        logd("Bundle", "loadProductsFor skus $skus")
    }

    private suspend fun BillingServiceBinder.inAppProductInfo(
        skus: List<String>
    ): kotlin.Result<List<InAppProduct>> {
        // The SKU list is spread into the vararg call. onSuccess logs each product on its own line
        // and returns the result unchanged.
        return loadInAppProductInfo(*skus.toTypedArray()).onSuccess {
            logd(
                "Billing",
                "InApp: " + it.joinToString(separator = "\n", prefix = "\n") {
                    it.toString()
                }
            )
        }
    }

    /**
     * Uses the launcher passed in, not the billingLauncher field. The coroutine is tied to
     * viewModelScope, so it is cancelled if the ViewModel is cleared mid-purchase.
     */
    fun buy(purchaseLauncher: BillingLauncher, skuDetails: InAppProduct, activity: Activity) {
        viewModelScope.launch {
            purchaseLauncher.startPurchaseFlow(skuDetails.id, activity).onFailure {
                // A user cancellation maps to null so no message is shown. An unrecognized
                // exception falls back to its own message, which is also skipped when null.
                val message = when (it) {
                    is BillingException -> getApplication<Application>().getString(R.string.purchases_billing_error)
                    is OutdatedBillingClientException -> getApplication<Application>().getString(R.string.purchases_outdated_google_play)
                    is NetworkError -> getApplication<Application>().getString(R.string.purchases_check_internet)
                    is CancelledPurchaseException -> null
                    is PurchaseVerificationException -> getApplication<Application>().getString(R.string.se_purchase_verification_error_text)
                    is AlreadyOwnedException -> getApplication<Application>().getString(R.string.se_product_already_purchased)
                    else -> it.message
                }

                message?.let { errorsFlow.submit(it) }
            }.onSuccess {
                // Re-runs the bundles query so the offers reflect the new purchase.
                refreshTrigger.tryEmit()
                getApplication<Application>().showToast(R.string.purchase_success)
            }
        }
    }
}
