package com.renbevia.servicesimpl.services

import h9.e_2

interface RenbeviaHubService {
    /**
     * Emits a String once the connection is set up; tripUserId may be null.
     */
    fun establishConnection(
        tripId: Long,
        tripUserId: Long?,
    ): e_2<String>

    fun stopConnection(tripId: Long)
}
