/*
 * Combined startup payload for AggregateRoutes; every field is nullable, so any part missing from
 * the reply, such as one not requested, stays null.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.User

data class AppStartupResponse(
    val comments: List<Comment>?,
    val tripDays: List<TripDay>?,
    val tripData: TripResponse?,
    val tripReport: TripReport?,
    val user: User?,
    val isAssignableToTripMember: Boolean?
)
