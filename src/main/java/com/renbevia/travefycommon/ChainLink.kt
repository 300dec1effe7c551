package com.renbevia.travefycommon

class ChainLink<T>(val unwrapped: T) {
    /**
     * A null value runs block and then throws, so block must return from the enclosing function.
     */
    inline fun <R> or(block: () -> R): T {
        if (unwrapped == null) {
            block()
            throw RuntimeException("Please return in otherwise block")
        }
        return unwrapped
    }

    /**
     * A null value throws IllegalStateException with the given message.
     */
    inline fun require(message: () -> String): T & Any = unwrapped ?: throw IllegalStateException(message())
}
