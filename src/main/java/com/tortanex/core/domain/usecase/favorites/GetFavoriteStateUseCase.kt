package com.tortanex.core.domain.usecase.favorites

import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.data.repository.UserDataRepository
import com.tortanex.core.domain.usecase.UseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * メディアUIDのお気に入り状態を購読するUseCase
 *
 * @param mediaUid 監視対象のメディアUID
 * @return お気に入り状態のFlow (true: お気に入り済み, false: 未お気に入り)
 */
class GetFavoriteStateUseCase(
    val loginRepository: LoginRepository,
    val userDataRepository: UserDataRepository,
    val dispatcher: CoroutineDispatcher
) : UseCase.UseCase1<String, Flow<Boolean>> {

    /**
     * Emits true or false per favourites list; a new value follows every getFavourites emission,
     * even when membership is unchanged. A signed-out user gets false.
     */
    override operator fun invoke(mediaUid: String): Flow<Boolean> {
        // The cast throws ClassCastException unless loginRepository is a LoginRepositoryImpl. Only
        // a change of user id, null included, restarts the inner subscription; transformLatest
        // cancels the previous getFavourites collection first.
        return (loginRepository as LoginRepositoryImpl).user
            .distinctUntilChangedBy { it?.userId }
            // ユーザーが切り替わるたびにお気に入り一覧を購読し直す
            .transformLatest { user ->
                emitAll(if (user == null) flowOf(false) else userDataRepository.getFavourites(user.userId).map { uids -> uids.contains(mediaUid) })
            }
            .flowOn(dispatcher)
    }
}
