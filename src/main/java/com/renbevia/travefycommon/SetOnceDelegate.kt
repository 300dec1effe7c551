/*
 * Acts as a property delegate that takes exactly one non-null assignment. Reading before
 * assignment, assigning null, or assigning a second time each throws IllegalStateException.
 * Because the stored value is checked, even repeating the same value throws.
 */
package com.renbevia.travefycommon

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SetOnceDelegate<R, T> : ReadWriteProperty<R, T> {
    private var value: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>) =
        value
            ?: throw IllegalStateException(
                "Must be set explicitly at runtime"
            )

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        if (value == null) {
            throw IllegalStateException("Must be set to non-null value")
        }

        if (this.value != null) {
            throw IllegalStateException("Must only be set once")
        }

        this.value = value
    }
}
