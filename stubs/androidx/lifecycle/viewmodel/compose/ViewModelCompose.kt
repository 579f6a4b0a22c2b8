// Stand-in for androidx.lifecycle:lifecycle-viewmodel-compose: the view model store owner local, viewModel(), and saveable state in a SavedStateHandle.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object LocalViewModelStoreOwner {
    private val local = staticCompositionLocalOf<ViewModelStoreOwner?> { null }
    val current: ViewModelStoreOwner? @Composable get() = local.current
    /** The compiled form of current. */
    fun getCurrent(composer: androidx.compose.runtime.Composer): ViewModelStoreOwner? = local.current
    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = local provides viewModelStoreOwner
}
@Composable inline fun <reified VM : ViewModel> viewModel(viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner" },
    key: String? = null, factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty): VM {
    val provider = if (factory != null) ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras) else ViewModelProvider(viewModelStoreOwner)
    return if (key != null) provider[key, VM::class.java] else provider[VM::class.java]
}

@RequiresOptIn annotation class SavedStateHandleSaveableApi
/** Keeps the value in the handle under the property's name (or [key]); the saver is not needed in memory. */
@SavedStateHandleSaveableApi fun <T : Any> SavedStateHandle.saveable(key: String, saver: Saver<T, out Any> = autoSaver(), init: () -> T): T =
    @Suppress("UNCHECKED_CAST") (get<Any?>(key) as T? ?: init().also { set(key, it) })
@JvmName("saveableMutableState") @SavedStateHandleSaveableApi fun <T> SavedStateHandle.saveable(key: String, stateSaver: Saver<T, out Any>, init: () -> MutableState<T>): MutableState<T> =
    @Suppress("UNCHECKED_CAST") (get<Any?>(key) as MutableState<T>? ?: init().also { set(key, it) })
