/*
 * Backs the account screen by turning the signed-in user, watch-history count, subscription info
 * and favorites count into observable UI state, and by running profile actions for name, password
 * and logout. Repository and use-case flows are shared eagerly in viewModelScope with the latest
 * value replayed, so uiState, accountInfoUiState and favoritesUiState all read a single upstream
 * user collection. Failures in the data flows become fallback values such as a null user or a zero
 * count, or are only logged. Failures in the actions are logged and reported as text through
 * userMessage. Each action launches its own coroutine and returns its Job.
 */
package com.app.tortanex.ui.account

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.app.tortanex.R
import com.app.tortanex.common.result.Result
import com.app.tortanex.common.result.asResult
import com.app.tortanex.common.util.hexString
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.showToast
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.RecentLoginRequiredException
import com.app.tortanex.core.data.logException
import com.app.tortanex.core.data.model.User
import com.app.tortanex.ui.auth.ui.MessageEmitter
import com.app.tortanex.ui.home.UiState
import com.tortanex.core.domain.usecase.GetSubscriptionInfoUseCase
import com.tortanex.core.domain.usecase.UserLogoutUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoriteProductsPagingUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoritesCountUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetProductsInHistoryCountUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * The injected use cases are invoked by the property initializers below while the ViewModel is
 * constructed, so their flows are collected within viewModelScope from then on.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class AccountViewModel @Inject constructor(
    val app: Application,
    val loginRepository: LoginRepository,
    getProductsInHistoryCount: GetProductsInHistoryCountUseCase,
    getContinueWatchingProducts: GetContinueWatchingPagingProductsUseCase,
    getSubscriptionInfo: GetSubscriptionInfoUseCase,
    getFavoriteProductsPager: GetFavoriteProductsPagingUseCase,
    getFavoritesCount: GetFavoritesCountUseCase,
    val userLogout: UserLogoutUseCase,
) : AndroidViewModel(app) {

    /**
     * Anonymous users are mapped to null, as signed out (as isLoggedIn reads them elsewhere). An
     * upstream error emits null, which the UI treats as signed out too.
     */
    private val signedUser = loginRepository.user
        .onStart { logd("AccountVM", "[user] start loginRepository.user") }
        .onEach { user ->
            logd("AccountVM", "[user] update = ${user?.let { "${it.displayName}[${it.userId}]" }}")
        }
        .map { user -> user?.takeUnless { it.isAnonymous } }
        .onCompletion { logd("AccountVM", "[user] completed") }
        .catch { emit(null) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
        .onCompletion { logd("AccountVM", "[user] shared completed") }
        .onEach { user ->
            logd("AccountVM", "[user] shared update = ${user?.let { "${it.displayName}[${it.userId}]" }}")
        }

    /**
     * Shared eagerly with replay 1, so the count is collected once from construction and late
     * collectors get the last value at once.
     */
    private val historyCountFlow = getProductsInHistoryCount()
        .onStart { logd("AccountVM", "[historyCountFlow] start") }
        .retry {
            // keep retrying after a short pause
            delay(3000)
            // Returning true for every exception means a failure resubscribes about 3 seconds
            // later, with no limit on the number of attempts.
            true
        }
        .logException("Failed to load history items count")
        .catch { emit(0) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
        .onEach { logd("AccountVM", "[historyCountFlow] historyCount = $it items") }

    /**
     * Put into the subscription log tags, so the log lines of each instance carry that instance's
     * value.
     */
    val id: String = hexString

    private val subscriptionInfoFlow = getSubscriptionInfo(false)
        .catch { loge("Failed to load subscription info", it) }
        .onStart {
            logd("AccountVM [$id]", "[subscriptionFlow2] start")
            // This null is the first value, so collectors have something before the use case
            // emits; because onStart sits after catch, it is still emitted when the upstream
            // fails.
            emit(null)
        }
        .onEach { logd("AccountVM [$id]", "[subscriptionFlow2] update = $it") }
        .onCompletion { logd("AccountVM [$id]", "[subscriptionFlow2] completed") }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * A state flow seeded with 0, and errors from the count use case also become 0, so combine
     * always has a favorites count to read.
     */
    private val favoritesCountFlow = stateInViewModel(
        getFavoritesCount().catch { emit(0) },
        SharingStarted.Eagerly,
        0
    )

    /**
     * Error and confirmation texts from the actions below are submitted here.
     */
    val userMessage = MessageEmitter(viewModelScope)

    /**
     * combine waits until every source has emitted once; the extra onStart values (0 history
     * items, null subscription) let a first state appear as soon as a user and a favorites count
     * are known, before the shared flows replay. Because it is started lazily, the state stays
     * null until it is first collected.
     */
    val uiState = stateInViewModel(
        combine(
            signedUser,
            historyCountFlow.onStart { emit(0) },
            subscriptionInfoFlow.onStart { emit(null) },
            favoritesCountFlow
        ) { user, historyCount, subscription, favoritesCount ->
            if (user == null) {
                // A signed-out state drops the subscription as well as the account info.
                AccountUiState(null, null)
            } else {
                AccountUiState(createAccountInfo(user, historyCount, favoritesCount), subscription)
            }
        }
            .onStart { logd("AccountVM", "[uiState] start") }
            .onCompletion { logd("AccountVM", "[uiState] completed") }
            .onEach { state ->
                val info = state.accountInfo?.let { "\"${it.name}\" (${it.itemsInHistory} items)" } ?: ""
                logd("AccountVM", "[uiState] emit $info")
            },
        SharingStarted.Lazily,
        null
    )

    /**
     * Builds account info without the live counts, passing -1 for history and 0 for favorites.
     * mapLatest drops a mapping still in progress when a newer user arrives, and
     * WhileSubscribed(5000) stops collecting 5 seconds after the last collector leaves.
     */
    val accountInfoUiState = stateInViewModel(
        signedUser
            .onStart { logd("AccountVM", "[accountInfoUiState] started") }
            .onEach { user -> logd("AccountVM", "[accountInfoUiState] user = ${user?.displayName ?: user}") }
            .mapLatest { user -> user?.let { createAccountInfo(it, -1, 0) } }
            .asResult()
            .map { result ->
                when (result) {
                    is Result.Success<*> -> UiState.Success(result.data)
                    is Result.Error -> UiState.Error(result.exception)
                    is Result.Loading -> UiState.Loading
                }
            }
            .onCompletion { logd("AccountVM", "[accountInfoUiState] completed") },
        SharingStarted.WhileSubscribed(5000),
        UiState.Loading
    )

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector gets the cached pages
     * instead of starting a fresh load.
     */
    val continueWatchingUiState = stateInViewModel(
        getContinueWatchingProducts().cachedIn(viewModelScope),
        initialValue = PagingData.empty()
    )

    /**
     * flatMapLatest cancels the previous user's pager when the user changes. filterNotNull means
     * signing out emits nothing here, so the last list stays until another user arrives.
     */
    val favoritesUiState = stateInViewModel(
        signedUser
            .filterNotNull()
            .flatMapLatest { user -> getFavoriteProductsPager(user.userId) }
            .cachedIn(viewModelScope),
        initialValue = PagingData.empty()
    )

    /**
     * A null display name becomes an empty string, and a blank email or phone becomes null; for
     * example, an email of "  " gives null.
     */
    private fun createAccountInfo(user: User, itemsInHistory: Int, favoritesCount: Int) = AccountInfo(
        itemsInHistory,
        favoritesCount,
        user.displayName ?: "",
        user.email?.takeIf { it.isNotBlank() },
        user.phoneNumber?.takeIf { it.isNotBlank() },
        user.hasPassword
    )

    /**
     * Sends a sign-in link to the user's email, then shows the header string filled with that
     * email. A null email throws at !! inside the try, so it is handled like any other failed
     * reauthentication: logged, with its message shown only if it has one.
     */
    private suspend fun reauthenticate(user: User) {
        try {
            val email = user.email!!
            loginRepository.reauthWithLink(email)
            userMessage.submit(
                app.getString(R.string.auth_email_link_header, email)
            )
        } catch (error: Exception) {
            loge("Failed to reauthenticate", error)
            error.message?.let { errorText ->
                userMessage.submit(errorText)
            }
        }
    }

    /**
     * Fetches the current user first: a fetch error is reported and ends the job, and a null user
     * ends it silently. A RecentLoginRequiredException from setPassword starts reauthenticate
     * instead of showing error text, and any other failure shows its message.
     */
    fun setPassword(password: String) = viewModelScope.launch {
        val user = try {
            loginRepository.getUser()
        } catch (e: Exception) {
            loge("Failed to set password", e)
            e.message?.let { errorText ->
                userMessage.submit(errorText)
            }
            return@launch
        }

        if (user == null) {
            return@launch
        }

        try {
            loginRepository.setPassword(user.userId, password)
        } catch (e: Exception) {
            loge("Failed to set password", e)
            when (e) {
                is RecentLoginRequiredException -> reauthenticate(user)
                else -> e.message?.let { errorText ->
                    userMessage.submit(errorText)
                }
            }
        }
    }

    fun updateName(newName: String) = viewModelScope.launch {
        val user = try {
            loginRepository.getUser()
        } catch (err: Exception) {
            loge("Failed to update user's name", err)
            err.message?.let { errorText ->
                userMessage.submit(errorText)
            }
            return@launch
        }

        if (user == null) {
            // Unlike setPassword, a missing user here is reported with a generic toast rather than
            // ignored.
            app.showToast(R.string.unknown_error_occurred)
            return@launch
        }

        try {
            // Surrounding whitespace is removed before saving, so "  Ann " is stored as "Ann", and
            // an all-space name is sent as an empty string.
            val processed = newName.trim()
            loginRepository.updateDisplayName(user.userId, processed)
        } catch (err: Exception) {
            loge("Failed to update user's name", err)
            err.message?.let { errorText ->
                userMessage.submit(errorText)
            }
        }
    }

    fun logout() = viewModelScope.launch {
        try {
            userLogout()
        } catch (ex: Exception) {
            // The exception is neither logged nor shown; the user sees a fixed logout error string
            // instead of the exception's message.
            loge("Failed to logout")
            userMessage.submit(app.getString(R.string.account_error_logout))
        }
    }
}
