/*
 * Button targets for an idea. Each defaults to the TripIdea's matching field, or to null when idea
 * is null.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import com.renbevia.repositoriesimpl.models.TripIdea

class ButtonInfo(idea: TripIdea?,
                  val mapsLink: String? = idea?.googleMapsLink,
                  val phone: String? = idea?.phone,
                  val websiteUrl: String? = idea?.url
)
