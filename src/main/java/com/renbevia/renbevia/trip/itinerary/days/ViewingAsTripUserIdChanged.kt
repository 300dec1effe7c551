package com.renbevia.renbevia.trip.itinerary.days

/**
 * Published on the RxBus when a trip user is picked to view the trip as; null means everyone.
 */
class ViewingAsTripUserIdChanged(val viewingAsTripUserId: Long?)
