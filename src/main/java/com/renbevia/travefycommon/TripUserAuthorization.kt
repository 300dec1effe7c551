/*
 * Defines the trip-member authorization, which counts both as a TripAuthorization and as a
 * UserAuthorizable, together with its Parcelable round trip.
 */
package com.renbevia.travefycommon

import android.os.Parcel
import android.os.Parcelable

/**
 * A signed-in user's access to a trip, as that trip's member.
 */
class TripUserAuthorization(override val userId: Long, val tripUserId: Long, val tripId: Long) : TripAuthorization(), UserAuthorizable {
    /**
     * Reads the three longs in the order writeToParcel writes them: user, trip user, trip.
     * Changing either order alone would swap the ids.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong(), parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(tripUserId)
        parcel.writeLong(tripId)
    }

    companion object CREATOR : Parcelable.Creator<TripUserAuthorization> {
        override fun createFromParcel(parcel: Parcel): TripUserAuthorization {
            return TripUserAuthorization(parcel)
        }

        override fun newArray(size: Int): Array<TripUserAuthorization?> {
            return arrayOfNulls(size)
        }
    }
}
