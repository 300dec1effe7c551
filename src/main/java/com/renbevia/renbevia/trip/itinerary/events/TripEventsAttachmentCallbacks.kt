/*
 * Host callbacks for opening an attachment while viewing as a trip user.
 */
package com.renbevia.renbevia.trip.itinerary.events

import com.renbevia.renbevia.core.uibases.ViewableAsTripUser

interface TripEventsAttachmentCallbacks : ViewableAsTripUser {
    fun viewAttachment(attachment: TripIdeaDisplay)
}
