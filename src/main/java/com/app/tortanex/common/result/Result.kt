/*
 * Wraps a flow's values in a three-state result for callers that show loading, data or failure.
 */
package com.app.tortanex.common.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

sealed interface Result {

    data class Success<out T>(val data: T) : Result {
        override fun toString(): String = "Result.Success(data = $data)"
    }

    data class Error(val exception: Throwable?) : Result {
        override fun toString(): String = "Result.Error(exception = $exception)"
    }

    object Loading : Result {
        override fun toString(): String = "Result.Loading"
    }
}

/** Loading first, then each value as Success; a failure ends the flow with Error. */
fun <T> Flow<T>.asResult(): Flow<Result> = map<T, Result> { Result.Success(it) }
    .onStart { emit(Result.Loading) }
    .catch { emit(Result.Error(it)) }
