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
 * Counts favorite uids, resubscribing whenever the signed-in user id changes.
 */
class GetFavoritesCountUseCase(
    val loginRepository: LoginRepository,
    val userDataRepository: UserDataRepository,
    val dispatcher: CoroutineDispatcher
) : UseCase.UseCase0<Flow<Int>> {

    override operator fun invoke(): Flow<Int> {
        // Throws ClassCastException for any LoginRepository other than LoginRepositoryImpl. The
        // count is the list size, so an empty list or no user yields 0; nothing is emitted until user emits.
        return (loginRepository as LoginRepositoryImpl).user
            .distinctUntilChangedBy { it?.userId }
            // ユーザーが切り替わるたびにお気に入り件数を購読し直す
            .transformLatest { user ->
                emitAll(if (user == null) flowOf(0) else userDataRepository.getFavourites(user.userId).map { uids -> uids.size })
            }
            .flowOn(dispatcher)
    }
}
