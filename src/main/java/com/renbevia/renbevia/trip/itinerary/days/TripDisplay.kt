/*
 * Turns a possibly null Trip into the fields the trip views show, each taken from the trip unless
 * passed in explicitly. With a null trip the nullable fields are null, keepDownloaded is false and
 * tripClientCount is 0.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.AgentDisplayProfile
import com.renbevia.repositoriesimpl.models.InviteRole
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault

class TripDisplay(
    trip: Trip?,
    val name: String? = trip?.name,
    val imageUrl: String? = trip?.imageUrlOrDefault,
    val hostId: Long? = trip?.hostId,
    val inviteMessage: String? = trip?.inviteMessage,
    val publishingStatus: Int? = trip?.publishingStatus,
    var agentDisplayProfile: AgentDisplayProfile? = trip?.agentDisplayProfile,
    var secondaryLogoUrl: String? = trip?.secondaryLogoUrl,
    val keepDownloaded: Boolean = trip?.keepDownloaded ?: false,
    val tripClientCount: Int = trip?.tripUsers?.count {
        /**
         * Counts the trip users whose invite role matches the CLIENT value.
         */
        it.inviteRole?.toInt() == InviteRole.CLIENT.value
    } ?: 0,
)
