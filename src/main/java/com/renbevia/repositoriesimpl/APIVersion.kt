/*
 * Lists the REST API versions that requests can declare.
 */
package com.renbevia.repositoriesimpl

/**
 * Versions of the REST API, sent in the API version header of every request.
 */
enum class APIVersion(val value: String) {
    /**
     * The header carries the string value, not the enum name.
     */
    USERLESSTRIPS("2")
}
