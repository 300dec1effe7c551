/*
 * Join check outcome with a numeric reason code; both fields null when absent.
 */
package com.renbevia.repositoriesimpl.routes

class CanJoinResult {
    var reason: Long? = null
    var success: Boolean? = null
}
