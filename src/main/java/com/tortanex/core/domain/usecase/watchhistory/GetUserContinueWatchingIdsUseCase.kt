/*
 * Streams the logged-in user's watch records up to a progress ceiling, restarting the query only
 * when the user id changes.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.model.FloatProgress
import com.tortanex.core.domain.usecase.UseCase.UseCase1

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.*

class GetUserContinueWatchingIdsUseCase(
    private val loginRepository: LoginRepository,
    private val userDataRepository: UserDataRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase1<FloatProgress, Flow<List<ContinueWatching>>> {

    override operator fun invoke(maxProgress: FloatProgress): Flow<List<ContinueWatching>> {
         // distinctUntilChangedBy ignores user emissions with an unchanged id, and flatMapLatest
         // cancels the old user's query when the user switches.
         return loginRepository.user
            .distinctUntilChangedBy { it?.userId }
             .flatMapLatest { user ->
                 if (user != null) {
                     userDataRepository.getContinueWatchingIds(user.userId, maxProgress)
                 } else {
                     // With no user, one empty list is emitted and downstream sees no history.
                     flowOf(emptyList())
                 }
             }
            .flowOn(dispatcher)
    }
}
