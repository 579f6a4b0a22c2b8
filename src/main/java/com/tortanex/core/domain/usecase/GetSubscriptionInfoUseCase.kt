/*
 * Turns each emission of loginRepository.user into the user's Subscription, or null when there is
 * no user, the user is anonymous or the user has no id. For a signed-in user, it either takes the
 * repository's subscriptionCache value or fetches by userId, depending on forceUpdate. The mapping
 * runs on the injected dispatcher.
 */
package com.tortanex.core.domain.usecase

import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.model.Subscription
import javax.inject.Inject
import kotlin.text.HexFormat
import kotlin.text.toHexString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetSubscriptionInfoUseCase @Inject internal constructor(
    private val loginRepository: LoginRepository,
    private val userDataRepository: UserDataRepository,
    private val dispatcher: CoroutineDispatcher,
) : UseCase.UseCase1<Boolean, Flow<Subscription?>> {

    /**
     * @param forceUpdate Return object from the server or cached value.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override operator fun invoke(forceUpdate: Boolean): Flow<Subscription?> = loginRepository.user
        .map { user ->
            val userId = user?.userId
            val data = if (user == null || user.isAnonymous || userId == null) {
                null
            } else {
                // This cast requires the injected UserDataRepository to be a
                // FirebaseUserDataRepository; any other implementation throws ClassCastException
                // inside the flow.
                val repository = userDataRepository as FirebaseUserDataRepository
                // This is only the cached value rendered as text, used for logging, so an empty
                // cache shows as "null".
                val isCached = repository.subscriptionCache.get().toString()
                logd("AccountVM", "UserDataRepository[${repository.hashCode().toHexString(HexFormat.Default)}] getSubscriptionInfo isCached = $isCached, userId = $userId, forceUpdate = $forceUpdate")

                // Use cached or Firebase
                if (forceUpdate) {
                    // The forced path drops the cached value first and then always fetches,
                    // whatever was cached before.
                    repository.subscriptionCache.set(null)
                    repository.fetchSubscription(userId)
                } else {
                    // A non-null cached value wins; a null cache falls through to a fetch, so an
                    // empty cache and a cached null look the same here.
                    repository.subscriptionCache.get() ?: repository.fetchSubscription(userId)
                }
            }
            logd("AccountVM", "getSubscriptionInfo: \nuser = $userId \nsubscription = $data")
            data
        }.flowOn(dispatcher)


}
