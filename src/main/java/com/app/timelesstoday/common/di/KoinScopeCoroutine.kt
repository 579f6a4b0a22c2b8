/*
 * Gives each Koin scope its own coroutine scope, made on first read and cancelled when the Koin
 * scope closes. A weak map caches it by Koin scope, so every read returns the same one and a
 * closed Koin scope can still be collected.
 */
package com.app.timelesstoday.common.di

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

// One coroutine scope per Koin scope, cancelled when the Koin scope is closed
internal val Scope.currentCoroutineScope: CoroutineScope by WeakScopedValue { scope ->
    val scopeName = scope.id
    // SupervisorJob keeps one failed child from cancelling the others, and the name carries the
    // Koin scope id.
    val coroutineScope = CoroutineScope(SupervisorJob() + CoroutineName(scopeName))
    scope.registerCallback(KoinScopeCoroutineKtCurrentCoroutineScope21(coroutineScope, scopeName))
    coroutineScope
}

internal class KoinScopeCoroutineKtCurrentCoroutineScope21(private val coroutineScope: CoroutineScope, private val scopeName: String) : ScopeCallback {
    override fun onScopeClose(scope: Scope) {
        coroutineScope.cancel("Scope $scopeName closed")
    }
}

// Caches one value per receiver without keeping the receiver alive
private class WeakScopedValue<K : Any, V : Any>(private val initializer: (K) -> V) : ReadOnlyProperty<K, V> {
    private val values = WeakHashMap<K, V>()

    /**
     * The lock makes the check and create one step, so concurrent first reads run the initializer
     * once per receiver.
     */
    override fun getValue(thisRef: K, property: KProperty<*>): V = synchronized(values) {
        values.getOrPut(thisRef) { initializer(thisRef) }
    }
}
