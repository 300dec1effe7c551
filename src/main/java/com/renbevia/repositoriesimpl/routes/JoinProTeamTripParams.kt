/*
 * Request body that identifies the team trip to join by its id.
 */
package com.renbevia.repositoriesimpl.routes

data class JoinProTeamTripParams(val teamTripId: Long)
