package com.renbevia.renbevia.trip.itinerary.events

import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault

class TripIdeaDisplay(
    tripIdea: TripIdea,
    val id: Long = tripIdea.id!!,
    val name: String? = tripIdea.name,
    val imageUrl: String? = tripIdea.imageUrlOrDefault,
    val url: String? = tripIdea.url,
    val googleMapsLink: String? = tripIdea.googleMapsLink,
    val phone: String? = tripIdea.phone,
    val attachmentUrl: String? = tripIdea.attachmentUrl
)
