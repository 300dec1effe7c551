/*
 * Analytics view categories that Gson reads and writes as numeric strings, so "3" means
 * SHARED_LIBRARY_ITEMS; unknown values read as null.
 */
package com.renbevia.repositoriesimpl.routes

import com.google.gson.annotations.SerializedName

enum class AnalyticsType(val printableName: String) {
    @SerializedName("1")
    CLIENT_ITINERARY("Client Itinerary"),

    @SerializedName("2")
    FORMS("Forms"),

    @SerializedName("3")
    SHARED_LIBRARY_ITEMS("Shared Library Items"),

    @SerializedName("4")
    LANDING_PAGES_AND_WEBSITES("Landing Pages/Websites")
}
