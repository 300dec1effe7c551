package com.renbevia.repositoriesimpl.repositories

import h9.e_2

interface RenbeviaHubRepository {
    /**
     * The trip user id may be null, and the emitted string may also be null.
     */
    fun establishConnection(tripId: Long, tripUserId: Long?): e_2<String?>
    fun stopConnection(tripUserId: Long)
}
