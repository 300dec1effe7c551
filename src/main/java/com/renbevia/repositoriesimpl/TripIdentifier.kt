/*
 * Reduces a trip authorization to the single string naming its trip.
 */
package com.renbevia.repositoriesimpl

import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

/**
 * Either the trip ID or key depending on auth type
 */

fun TripAuthorization.getTripIdentifier(): String {
    // User authorizations give the trip ID as text, key authorizations give the key, and any other
    // subtype throws.
    return when (this) {
        is TripUserAuthorization -> tripId.toString()
        is TripKeyAuthorization -> tripKey
        else -> throw IllegalStateException("Must use subclass of TripAuthorization")
    }
}

val TripAuthorization.tripIdentifier: String @JvmName("tripIdentifierOf") get() = getTripIdentifier()
