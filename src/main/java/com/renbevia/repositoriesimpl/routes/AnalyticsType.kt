package com.renbevia.repositoriesimpl.routes

import o6.c_2

/**
 * Each constant maps to a numeric string code; printableName is for display.
 */
enum class AnalyticsType(val printableName: String) {
    @c_2("1")
    CLIENT_ITINERARY("Client Itinerary"),

    @c_2("2")
    FORMS("Forms"),

    @c_2("3")
    SHARED_LIBRARY_ITEMS("Shared Library Items"),

    @c_2("4")
    LANDING_PAGES_AND_WEBSITES("Landing Pages/Websites")
}
