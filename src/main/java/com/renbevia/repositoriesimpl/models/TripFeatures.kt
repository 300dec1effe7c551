/*
 * Gives each trip feature its own single-bit power of two, starting at 2.
 */
package com.renbevia.repositoriesimpl.models

enum class TripFeatures(val value: Int) {
    IS_ITINERARY_LOCKED(2),
    IS_CHAT_DISABLED(4),
    IS_MEETING(8),
    CROSS_SELL_DISMISSED(16),
    ENABLE_SHARED_ITINERARY_OVERVIEW_MAP(32),
    IS_PDF_ENABLED(64),
    IS_APP_ENABLED(128),
    IS_PRIVATE_EVENTS(256)
}
