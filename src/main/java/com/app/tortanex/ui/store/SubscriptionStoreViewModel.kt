/*
 * Holds the store's shared state: whether someone is signed in and what they subscribe to,
 * reloaded on demand, plus a message emitter whose errors the screens show. Each emission of the
 * refresh trigger restarts the combined sign-in and subscription pipeline with a force-update
 * flag.
 */
package com.app.tortanex.ui.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.tortanex.common.result.asResult
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.ui.auth.ui.MessageEmitter
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.toUiState
import com.tortanex.core.domain.usecase.GetSubscriptionInfoUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * flatMapLatest needs this opt-in. Each refresh cancels the running combine and starts a new one,
 * so a late answer from an older request cannot overwrite a newer one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SubscriptionStoreViewModel(
    application: Application,
    val loginRepository: LoginRepository,
    getSubscriptionInfoUseCase: GetSubscriptionInfoUseCase,
    val bundlesRepository: BundlesRepository,
) : AndroidViewModel(application) {

    val errorsFlow = MessageEmitter(viewModelScope)

    /**
     * Each trigger emission passes forceUpdate to getSubscriptionInfoUseCase. A user counts as
     * signed in only when non-null and not anonymous. combine emits again whenever either the user
     * or the subscription changes, and the state starts as Loading.
     */
    private val refreshTrigger = RefreshTrigger()

    /** Whether someone is signed in and what they subscribe to; a refresh asks the server again, after an error too. */
    val userSubscription = stateInViewModel(
        refreshTrigger.flatMapLatest { forceUpdate ->
            combine(loginRepository.user, getSubscriptionInfoUseCase(forceUpdate)) { user, subscription ->
                UserSubscriptionInfo(user != null && !user.isAnonymous, subscription)
            }.asResult()
        }.map { it.toUiState() },
        UiState.Loading,
    )

    fun refreshData() = refreshTrigger.tryEmit()
}
