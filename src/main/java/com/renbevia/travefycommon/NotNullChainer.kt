/*
 * Runs whenTrue on the value if it is non-null, otherwise runs whenFalse.
 */
package com.renbevia.travefycommon

class NotNullChainer<T, R>(val optional: T?, val whenTrue: (T) -> R) {
    fun or (whenFalse: () -> R) = if (optional != null) whenTrue(optional) else whenFalse()
}
