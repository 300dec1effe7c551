/*
 * These are values the host activity supplies, and ViewTripAsFragment casts its activity to read
 * them.
 */
package com.renbevia.renbevia.trip.common

interface ViewTripAsActivityCallbacks {

    val searchEnabled: Boolean

    val filteredUsers: List<Long>?

    val viewType: ViewAsViewType

}
