/*
 * A name, avatar and icon data for one user, taken from a User.
 */
package com.renbevia.renbevia.trip.itinerary.events

import com.renbevia.repositoriesimpl.models.User

/**
 * The name falls back to username when fullName is null. Construction throws if both are null or
 * if id is null.
 */
class TripEventUserDisplay(
  user: User,
  val name: String = user.fullName ?: user.username!!,
  val imageUrl: String? = user.imageUrl,
  val userId: Long = user.id!!,
  val iconColor: String? = user.iconColor,
  val iconInitials: String? = user.iconInitials
)
