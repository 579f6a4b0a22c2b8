/*
 * Holds one LogoutManagerImpl for the process. init is synchronized, so concurrent or repeated
 * calls create it only once, and arguments from later calls are ignored.
 */
package com.tortanex.core.domain

import com.app.tortanex.core.data.auth.LoginRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the one LogoutManagerImpl of the process: local data is cleared whenever the user signs out.
 */
object LogoutManager {
    private var impl: LogoutManagerImpl? = null

    @Synchronized
    fun init(loginRepository: LoginRepository, scope: CoroutineScope) {
        if (impl == null) impl = LogoutManagerImpl(loginRepository, scope)
    }
}
