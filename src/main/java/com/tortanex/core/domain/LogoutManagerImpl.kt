package com.tortanex.core.domain

import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logi
import com.tortanex.core.domain.usecase.UserLogoutUseCase
import com.app.tortanex.core.data.auth.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Observes the current-user flow for the lifetime of [scope]; a second instance would run logout
 * twice per sign-out, so LogoutManager keeps one.
 */
class LogoutManagerImpl(loginRepository: LoginRepository, scope: CoroutineScope) : KoinComponent {

    init {
        // Counts every emission, including non-null users, before filtering.
        var counter = 0
        loginRepository.user
            .onEach {
                logd("LogoutManager", "event #${counter++} $it")
            }
            // A missing user means the session ended, so run the logout.
            .filter {
                it == null
            }
            .onEach {
                // Resolved lazily on each sign-out rather than at construction.
                val logoutUseCase: UserLogoutUseCase = get()
                logi("LogoutManager", "Logging out")
                logoutUseCase()
            }
            .launchIn(scope)
    }
}
