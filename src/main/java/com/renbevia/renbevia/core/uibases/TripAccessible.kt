/*
 * Contract for anything that carries a trip id.
 */
package com.renbevia.renbevia.core.uibases

interface TripAccessible {
	var tripId: Long
}
