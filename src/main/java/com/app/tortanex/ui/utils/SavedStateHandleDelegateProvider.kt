/*
 * Supplies property delegates backed by SavedStateHandle. provideDelegate builds a key, restores
 * or creates the state through saveable with the given saver and initializer, and wraps it in a
 * WeakReferenceHolder. classId picks the key format.
 */
package com.app.tortanex.ui.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.app.tortanex.ui.WeakReferenceHolder
import kotlin.reflect.KProperty

class SavedStateHandleDelegateProvider<T>(
    val savedStateHandle: SavedStateHandle,
    val saver: Saver<T, out Any>,
    val initializer: () -> MutableState<T>,
    private val classId: Int,
) {

    // The state is stored under the owner's qualified class name joined with the property name.
    @OptIn(SavedStateHandleSaveableApi::class)
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): WeakReferenceHolder<T> {
        return when (classId) {
            0 -> {
                // thisRef!! throws for top-level or local properties, which have no owner. For
                // anonymous classes qualifiedName is null, so the key starts with "null".
                val className = thisRef!!::class.qualifiedName
                val key = property.name
                // Case 0 puts two dots before the property name, as in com.x.Vm..count, while the
                // other case gives com.x.Vm.count. State saved under one form is not found under
                // the other.
                val finalKey = "${className}.".plus(".").plus(key)

                WeakReferenceHolder<T>(
                    savedStateHandle.saveable(finalKey, saver, initializer)
                )
            }

            else -> {
                val className = thisRef!!::class.qualifiedName
                val key = property.name
                val finalKey = className.plus(".").plus(key)

                WeakReferenceHolder<T>(
                    savedStateHandle.saveable(finalKey, saver, initializer)
                )
            }
        }
    }


}
