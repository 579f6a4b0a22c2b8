package com.tortanex.core.domain.usecase.watchhistory

import kotlinx.coroutines.CoroutineDispatcher

class GetProductsInHistoryCountUseCase(
    private val getContinueWatchingIdsCase: GetUserContinueWatchingIdsUseCase,
    private val dispatcher: CoroutineDispatcher
)
