/*
 * One row of the view-as list, built by ViewTripAsPresenter and rendered by ViewTripAsViewHolder.
 */
package com.renbevia.renbevia.trip.common

data class ViewTripAsUserDisplay(
    val name: String,
    val imageUrl: String?,
    val iconColor: String?,
    val iconInitials: String?,
    val userId: Long?,
    val tripUserId: Long?,
)
