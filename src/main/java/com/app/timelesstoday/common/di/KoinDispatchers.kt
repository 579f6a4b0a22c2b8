/*
 * Fetches the coroutine dispatcher registered in Koin under the qualifier "IO".
 */
package com.app.timelesstoday.common.di

import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal fun Scope.getIODispatcher() : CoroutineDispatcher {
    return get(qualifier = named("IO"))
}
