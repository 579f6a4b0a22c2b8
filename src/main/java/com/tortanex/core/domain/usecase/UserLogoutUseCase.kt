/*
 * Signs the user out, then clears locally held user data. The remote logout runs first; if it
 * throws, nothing local is cleared. After it succeeds, the preferences, the user data repository
 * and the products cache are cleared as three concurrent children. withContext does not return
 * until all three have finished.
 */
package com.tortanex.core.domain.usecase

import com.app.tortanex.common.util.loge
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserLogoutUseCase @Inject internal constructor(
    private val userPreferences: UserPreferencesRepository,
    private val userDataRepository: UserDataRepository,
    private val loginRepository: LoginRepository,
    private val productsCache: MemoryProductsCache,
) {

    /**
     * Doing Firebase logout and also clears locally cached data.
     */
    suspend operator fun invoke() {

        // Must wait for this
        val loginJob = SupervisorJob()
        // Passing loginJob as the context makes it the block's parent job instead of the caller's
        // job. The supervisor keeps one child's failure from cancelling its siblings.
        withContext(loginJob) {
            @Suppress("LiftReturnOrAssignment")
            try {
                try {
                    loginRepository.logout()
                } catch (e: Exception) {
                    loge("UserLogout", "error during logout", e)
                    // An early return here skips every local clear, so cached data stays when the
                    // remote logout fails.
                    return@withContext
                }

                // The three clears run concurrently, each handling its own failure, so one failing
                // does not cancel the others.
                launch { try { userPreferences.cleanData() } catch (e: Exception) { loge("UserLogout", "error during logout", e) } }
                launch { try { userDataRepository.logout() } catch (e: Exception) { loge("UserLogout", "error during logout", e) } }
                launch { try { productsCache.products.clear() } catch (e: Exception) { loge("UserLogout", "error during logout", e) } }
            } catch (e: Exception) {
                // Catches only what the block itself throws; failures inside the launched children
                // are caught by their own try blocks.
                loge("UserLogout", "error during logout", e)
            }
        }
    }

}
