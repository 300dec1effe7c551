/*
 * Source codes with fixed Int values, which IdeaDetailRating stores instead of the enum.
 */
package com.renbevia.repositoriesimpl.models

enum class IdeaDetailSource(val value: Int) {
    UNKNOWN(0),
    FOURSQUARE(1),
    FACTUAL(2),
    HOTEL(3),
    RENTAL(4),
    GOOGLE(5),
    TRIP_ADVISOR(6)
}
