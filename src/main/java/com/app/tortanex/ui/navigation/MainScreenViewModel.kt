/*
 * Holds the main screen's state by combining four inputs into one mainScreenUiState: the window
 * size class, the player visibility, a top bar title and a pending one-shot navigation action.
 * E-mail sign-in links that arrive through onNewIntent are completed with LoginRepository. The
 * result becomes a UiAction, or an error dialog or toast. The UI must call onActionProcessed after
 * acting on a UiAction so that it is cleared. Creation starts a Remote Config fetch, and onCleared
 * unregisters whatever install-state listener was stored in listener.
 */
package com.app.tortanex.ui.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.lifecycle.viewModelScope
import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.showToast
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.auth.AuthAction
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.ui.livestream.mapMainScreenUiState
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.utils.MessageDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainScreenViewModel(
    private val application: Application,
    val loginRepository: LoginRepository,
    val appUpdateManager: AppUpdateManager
): AndroidViewModel(application) {
    /**
     * closePlayer and onProductPlayClick change this state through copy, and it reaches the
     * combined screen state through playerVisibilityFlow.
     */
    val _playerVisibilityUiState = MutableStateFlow(
        PlayerVisibilityUiState(null, false, false, PlayPause.None, false, false)
    )
    /**
     * Holds at most one pending navigation action, and null means none. Being a StateFlow,
     * assigning the same action twice in a row emits nothing new.
     */
    private val _uiActions = MutableStateFlow<UiAction?>(null)
    val _updateState = MutableStateFlow<UpdateState>(UpdateState.UpToDate)
    /**
     * MessageDialog.Empty means no dialog is shown.
     */
    val _errorMessageDialog = MutableStateFlow<MessageDialog>(MessageDialog.Empty)
    val errorMessageDialog = _errorMessageDialog.asStateFlow()
    /**
     * Stays null until the UI reports a size class, and while null, mainScreenUiState stays
     * DEFAULT.
     */
    val _windowsSizeClass = MutableStateFlow<WindowSizeClass?>(null)

    /**
     * Passes every window size class change on to combine, so the layout keeps adapting.
     */
    private val windowSizeFlow = _windowsSizeClass
    private val playerVisibilityFlow = stateInViewModel(_playerVisibilityUiState)
    private val topBarTitleFlow = MutableStateFlow<String?>(null)

    /**
     * Recomputed whenever any of the four sources emits, using the latest value of each.
     * Collectors see DEFAULT before the first combined value.
     */
    val mainScreenUiState = stateInViewModel(
        combine(
            windowSizeFlow,
            playerVisibilityFlow,
            topBarTitleFlow,
            _uiActions
        ) { windowSizeClass, playerVisibilityUiState, title, action ->
            // Until the window size is known the screen keeps its default bars.
            windowSizeClass?.let { mapMainScreenUiState(it, playerVisibilityUiState, title, action) }
                ?: MainScreenUiState.DEFAULT
        },
        MainScreenUiState.DEFAULT
    )

    val updateState = _updateState.asStateFlow()

    fun onNewIntent(intent: Intent) {
        logd("onNewIntent: data=${intent.data}")
        // Intents without data are ignored. The link check suspends, so it runs in viewModelScope,
        // and links that are not e-mail sign-in links go no further.
        intent.data?.let { uri ->
            viewModelScope.launch {
                if (loginRepository.isSignInWithEmailLink(uri.toString())) {
                    proceedWithLogin(uri)
                }
            }
        }
    }

    private suspend fun proceedWithLogin(uri: Uri) {
        try {
            // Any exception from the sign-in is handled by the catch below, which decides what the
            // user sees.
            val (user, authAction) = loginRepository.signInWithLink(uri)
            when (authAction) {
                // Sign-in and sign-up links both lead to the account screen; action kinds not
                // listed here set no UiAction.
                AuthAction.SignIn -> _uiActions.value = UiAction.OpenAccount
                AuthAction.SignUp -> _uiActions.value = UiAction.OpenAccount
                AuthAction.ReAuth -> _uiActions.value = UiAction.FinishReauth
                AuthAction.Add -> _uiActions.value = UiAction.OpenMyAccount
                else -> {}
            }
            logd("Email", "proceedWithLogin = $user")
        } catch (e: Exception) {
            // The e-mail address is already linked to another account
            if (e.cause is FirebaseAuthUserCollisionException) {
                // Even when the e-mail cannot be added, the user is still taken to their account,
                // and the dialog below explains the failure.
                _uiActions.value = UiAction.OpenMyAccount
                viewModelScope.launch {
                    _errorMessageDialog.update {
                        MessageDialog.Alert(
                            title = application.getString(R.string.unable_add_email_address),
                            message = application.getString(R.string.unable_add_email_address_reason),
                            positiveButtonText = application.getString(R.string.ok),
                            onPositiveButtonClick = { _errorMessageDialog.value = MessageDialog.Empty }
                        )
                    }
                }
            } else {
                // All other failures are logged, and a toast appears only when the exception
                // carries a message.
                loge("Failed to handle deep link", e)
                e.message?.let {
                    getApplication<Application>().showToast(it)
                }
            }
        }
    }

    /**
     * When set, onCleared unregisters it from appUpdateManager so the manager stops calling back
     * into this view model.
     */
    var listener: InstallStateUpdatedListener? = null

    init {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchRemoteConfig(firebaseRemoteConfig)
    }

    override fun onCleared() {
        listener?.let {
            appUpdateManager.unregisterListener(it)
        }
    }

    private fun fetchRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig) {
        // Only success is logged. On failure, Remote Config keeps its previously activated or
        // default values.
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener {
            logd("Remote config fetched: ${firebaseRemoteConfig.all.size} values")
        }
    }

    fun closePlayer() {
        _playerVisibilityUiState.update {
            // Clears the action, hides the queue and resets playback to None, while the other
            // fields keep their values.
            it.copy(productAction = null, isQueueVisible = false, current = PlayPause.None)
        }
    }

    /** Opens the player on the given action. */
    fun onProductPlayClick(action: ProductAction) {
        // The current PlayPause value is left unchanged when a new product starts.
        _playerVisibilityUiState.update { it.copy(productAction = action, isQueueVisible = true) }
    }

    /** The main screen has opened the screen of [action]; a newer action is kept. */
    fun onActionProcessed(action: UiAction) {
        // compareAndSet clears the flow only if it still holds this exact action. For example, if
        // FinishReauth was handled but OpenAccount has since been set, OpenAccount stays pending.
        _uiActions.compareAndSet(action, null)
    }
}
