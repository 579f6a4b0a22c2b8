// Stand-in for koin-compose: the Koin instance and scope of the composition (the global one unless provided) and injection.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.koin.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

val LocalKoinApplication = compositionLocalOf<Koin> { GlobalContext.get() }
val LocalKoinScope = compositionLocalOf<Scope> { GlobalContext.get().scopeRegistry.rootScope }
@Composable fun getKoin(): Koin = LocalKoinApplication.current
@Composable fun currentKoinScope(): Scope = LocalKoinScope.current
@Composable inline fun <reified T> koinInject(qualifier: Qualifier? = null, scope: Scope = currentKoinScope(), noinline parameters: ParametersDefinition? = null): T =
    remember(qualifier, scope) { scope.get(qualifier, parameters) }
@Composable fun KoinContext(context: Koin = GlobalContext.get(), content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalKoinApplication provides context, LocalKoinScope provides context.scopeRegistry.rootScope, content = content)
/** The compiled form of currentKoinScope. */
object KoinApplicationKt { @JvmStatic fun currentKoinScope(composer: Composer): Scope = org.koin.compose.currentKoinScope() }
