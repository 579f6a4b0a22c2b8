/*
 * Builds two livestream screen states from one refresh-driven livestream stream. The list state
 * pairs the livestreams with the two notification preferences. The detailed state covers the first
 * livestream and also adds the user, subscription info and product actions. Each combined value
 * becomes a Result and is mapped to UiState. The preference toggles inside both states call back
 * into the two change methods below.
 */
package com.app.tortanex.ui.livestream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tortanex.PushNotificationManager
import com.app.tortanex.common.result.Result
import com.app.tortanex.common.result.asResult
import com.app.tortanex.common.util.ViewModelStateIn
import com.app.tortanex.common.util.getHexString
import com.app.tortanex.common.util.logv
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.app.tortanex.core.data.repository.livestream.FirebaseLivestreamRepo
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.ui.account.NotificationsPreferences
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.main.TTAppFunctionReference
import com.app.tortanex.ui.product.asProductAction
import com.tortanex.core.domain.usecase.GetSubscriptionInfoUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class LivestreamViewModel(
    repo: FirebaseLivestreamRepo,
    repository: LoginRepository,
    gsiuc: GetSubscriptionInfoUseCase,
    val preferences: UserPreferencesRepository, val pushNotificationManager: PushNotificationManager,
) : ViewModel(), ViewModelStateIn {
    /**
     * The same hex tags the init and onCleared log lines, so both lines can be matched to one
     * instance.
     */
    val hex = getHexString()
    init {
        logv("Livestream", "LivestreamViewModel init<>@${hex}")
    }
    val refreshTrigger = RefreshTrigger()
    /**
     * Each refreshTrigger emission cancels collection of the previous repo.getLivestreams() flow
     * and starts a new one, so only the newest load feeds the states below.
     */
    private val latest = refreshTrigger.transformLatest { emitAll(repo.getLivestreams()) }

    /**
     * The pair's first value is the global notifications flag and its second is the livestream
     * reminder flag; a new pair comes whenever either flag changes.
     */
    private val preferencesFlow = preferences.notificationsEnabled.combine(preferences.livestreamReminderEnabled) { notificationsEnabled, livestreamReminderEnabled ->
        notificationsEnabled to livestreamReminderEnabled
    }
    /**
     * Emits only after both the list and the preference pair have a value, then again on any
     * change. Each preference gets a callback to this view model's matching method and a flag that
     * is on only when the stored value equals true.
     */
    private val resultFlow = combine(
        latest,
        preferencesFlow,
    ) { livestreams, prefs ->
        LivestreamItemUiState(
            livestream = livestreams,
            notificationsPreferences = NotificationsPreferences(TTAppFunctionReference(1, this, LivestreamViewModel::class.java, "onNotificationPreferenceChange", "onNotificationPreferenceChange(Z)V", 0, 14) as (Boolean) -> Unit, prefs.first == true),
            livestreamReminderPreferences = NotificationsPreferences(TTAppFunctionReference(1, this, LivestreamViewModel::class.java, "onLivestreamReminderPreferenceChange", "onLivestreamReminderPreferenceChange(Z)V", 0, 15) as (Boolean) -> Unit, prefs.second == true),
        )
    }.asResult()
    /**
     * Maps Result to UiState one to one: Loading stays Loading, Error keeps its exception and
     * Success keeps its data.
     */
    private val uiStateFlow = resultFlow.map { result ->
        when (result) {
            is Result.Loading -> UiState.Loading
            is Result.Error -> UiState.Error(result.exception)
            is Result.Success<*> -> UiState.Success(
                result.data,
            )
        }
    }

    private val loading = UiState.Loading
    val uiState = uiStateFlow.stateInViewModel(loading)

    /**
     * Empty lists are filtered out so livestreams[0] cannot fail; while the list is empty this
     * state stays at Loading or at its last value. A user, a preference pair and a subscription
     * value must also arrive before the first emission.
     */
    private val detailedResultFlow = combine(
        // the detailed state shows the first livestream only
        latest.filter { it.isNotEmpty() },
        repository.user,
        preferencesFlow,
        gsiuc(true)
    ) { livestreams, user, prefs, subscription ->
        val livestream = livestreams[0]
        val products = livestream.actions.map { cta -> cta.asProductAction() }.toImmutableList()
        // isLoggedIn is true only for a non-null, non-anonymous user, so an anonymous session
        // shows as logged out.
        LivestreamDetailedUiState(
            livestream = livestream,
            notificationsPreferences = NotificationsPreferences(TTAppFunctionReference(1, this, LivestreamViewModel::class.java, "onNotificationPreferenceChange", "onNotificationPreferenceChange(Z)V", 0, 16) as (Boolean) -> Unit, prefs.first == true),
            livestreamReminderPreferences = NotificationsPreferences(TTAppFunctionReference(1, this, LivestreamViewModel::class.java, "onLivestreamReminderPreferenceChange", "onLivestreamReminderPreferenceChange(Z)V", 0, 17) as (Boolean) -> Unit, prefs.second == true),
            productActions = products,
            isLoggedIn = user != null && !user.isAnonymous,
            subscription = subscription,
        )
    }.asResult()
    val detailedUiState = detailedResultFlow.map { result ->
        when (result) {
            is Result.Loading -> UiState.Loading
            is Result.Error -> UiState.Error(result.exception)
            is Result.Success<*> -> UiState.Success(
                result.data,
            )
        }
    }.stateInViewModel(loading)

    /**
     * The write runs in viewModelScope, so a pending write is cancelled when the view model is
     * cleared.
     */
    fun onNotificationPreferenceChange(enabled: Boolean) {
        viewModelScope.launch { updateNotificationsEnabled(enabled) }
    }

    /**
     * Besides storing the flag, this also subscribes to or unsubscribes from livestream pushes.
     */
    fun onLivestreamReminderPreferenceChange(enabled: Boolean) {
        viewModelScope.launch { updateLivestreamReminderEnabled(this@LivestreamViewModel, enabled) }
    }

    override fun onCleared() {
        logv("Livestream", "LivestreamViewModel onCleared<>@${hex}")
    }
}
