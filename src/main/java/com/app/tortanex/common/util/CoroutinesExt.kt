/*
 * Runs transform on each element concurrently in a child scope; results keep input order.
 */
package com.app.tortanex.common.util

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> Iterable<T>.mapParallel(transform: suspend (T) -> R): List<R> {
    return coroutineScope {
        map {
            async { transform(it) }
        }.awaitAll()
    }
}
