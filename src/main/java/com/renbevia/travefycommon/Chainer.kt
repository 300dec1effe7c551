/*
 * Wraps a nullable list so that or runs a fallback block when the list is null. The block is
 * expected to leave with a non-local return, or a RuntimeException follows.
 */
package com.renbevia.travefycommon

class Chainer<T>(val unwrapped: List<T>?) {
    inline fun <R> or(block: () -> R): List<T> {
        if (unwrapped == null) {
            block()
            throw RuntimeException("Please return in otherwise block")
        }
        return unwrapped
    }
}
