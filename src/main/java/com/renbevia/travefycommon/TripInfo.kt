/*
 * Pairs a trip id with the id of its trip user.
 */
package com.renbevia.travefycommon

data class TripInfo(val tripId: Long, val tripUserId: Long)
