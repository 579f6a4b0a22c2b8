// Stand-in for androidx.compose.runtime.saveable: nothing outlives the composition here, so saveable values are remembered ones.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

interface SaverScope { fun canBeSaved(value: Any): Boolean = true }
interface Saver<Original, Saveable : Any> { fun SaverScope.save(value: Original): Saveable?; fun restore(value: Saveable): Original? }
fun <Original, Saveable : Any> Saver(save: SaverScope.(value: Original) -> Saveable?, restore: (value: Saveable) -> Original?): Saver<Original, Saveable> =
    object : Saver<Original, Saveable> { override fun SaverScope.save(value: Original) = save(this, value); override fun restore(value: Saveable) = restore(value) }
fun <T> autoSaver(): Saver<T, Any> = @Suppress("UNCHECKED_CAST") Saver({ it as Any }, { it as T })

/**
 * Saver and key are ignored; unlike Compose, the value is remembered but never restored after
 * recreation.
 */
@Composable fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any> = autoSaver(), key: String? = null, init: () -> T): T =
    currentComposer.cache(init, inputs, init)
