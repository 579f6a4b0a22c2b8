/*
 * A property delegate that holds its value only through a WeakReference, so reads return null
 * after collection.
 */
package com.app.tortanex.ui

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> weakReferenceHolder(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    private var objRef: WeakReference<T?>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return objRef?.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Before any assignment, getValue returns null.
        objRef = WeakReference(value)
    }
}
