/*
 * Wrapper for the status list returned by the flight update endpoint.
 */
package com.renbevia.repositoriesimpl.routes

data class FlightUpdates(val flightUpdates: List<FlightStatusInfo>)
