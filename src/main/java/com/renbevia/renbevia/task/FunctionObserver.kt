/*
 * Adapts a plain function to a lifecycle Observer that passes each value to the function
 * unchanged. Equality and hash come from the wrapped function, so two adapters of the same
 * function compare equal.
 */
package com.renbevia.renbevia.task

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Any observer adapting the same function counts as equal.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashing the same delegate that equals compares keeps the two consistent.
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
