/*
 * Header values for an idea; name and image URL default to the given TripIdea's, through
 * imageUrlOrDefault.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault

class HeaderInfo(tripIdea: TripIdea, val name: String? = tripIdea.name, val imageUrl: String = tripIdea.imageUrlOrDefault)
