/*
 * Reports whether every bit of flag.value is set in this Int.
 */
package com.renbevia.repositoriesimpl.models

fun Int.hasPlatform(flag: Platform): Boolean {
    return (this and flag.value) == flag.value
}
