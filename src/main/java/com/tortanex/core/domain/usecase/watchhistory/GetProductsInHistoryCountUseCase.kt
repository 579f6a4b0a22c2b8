/*
 * Streams the size of the user's watch history on the given dispatcher.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.model.FloatProgress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The size counts list entries as returned, so duplicate records count separately and a logged-out
 * user yields 0.
 */
class GetProductsInHistoryCountUseCase(
    private val getContinueWatchingIdsCase: GetUserContinueWatchingIdsUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    // Counts every product in the watch history, whatever its progress.
    operator fun invoke(): Flow<Int> =
        getContinueWatchingIdsCase(FloatProgress(1f)).map { it.size }.flowOn(dispatcher)
}
