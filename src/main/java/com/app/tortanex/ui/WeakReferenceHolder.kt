/*
 * Delegates a property to a Compose MutableState.
 */
package com.app.tortanex.ui

import androidx.compose.runtime.MutableState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property backed by a (saved) state: reads and writes go to the state's value. */
class WeakReferenceHolder<T>(private val state: MutableState<T>) : ReadWriteProperty<Any?, T> {
    /**
     * Reading during composition subscribes the caller, so writes through setValue trigger
     * recomposition.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = state.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        state.value = value
    }
}
