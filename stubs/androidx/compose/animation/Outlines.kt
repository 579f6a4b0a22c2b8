// Stand-in for the R8 outline helpers named after animation's Scale class: node key-hash updates and the remembered coroutine scope holder.
@file:Suppress("ClassName")
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

object `Scale$$ExternalSyntheticOutline0` {
    /** Remembers [hash] and hands it to the node through [setter] (the compiled form of Updater.set for the key hash). */
    @JvmStatic fun m(hash: Int, composer: Composer, value: Int, setter: Any?) { composer.updateRememberedValue(hash); composer.apply(value, setter) }
    /** Remembers a holder of [scope] that cancels it when forgotten. */
    @JvmStatic fun m(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller =
        CompositionScopedCoroutineScopeCanceller(scope).also { composer.updateRememberedValue(it) }
}
