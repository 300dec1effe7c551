/*
 * Mutable holder Gson fills; canJoin stays null when the reply lacks it.
 */
package com.renbevia.repositoriesimpl.routes

class CanJoinResponse {
    var canJoin: CanJoinResult? = null
}
