/*
 * Defines the shared-key trip authorization along with its Parcelable write and read-back.
 */
package com.renbevia.travefycommon

import android.os.Parcel
import android.os.Parcelable

/**
 * Access to a trip through its shared key, by a signed-in user or (userId null) by nobody.
 */
class TripKeyAuthorization(val tripKey: String, val userId: Long?) : TripAuthorization() {
    /**
     * Reads the fields in the order writeToParcel writes them. The key must not read back as null,
     * and the user id returns as a boxed value that may be null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readValue(Long::class.java.classLoader) as Long?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripKey)
        parcel.writeValue(userId)
    }

    companion object CREATOR : Parcelable.Creator<TripKeyAuthorization> {
        override fun createFromParcel(parcel: Parcel): TripKeyAuthorization {
            return TripKeyAuthorization(parcel)
        }

        override fun newArray(size: Int): Array<TripKeyAuthorization?> {
            return arrayOfNulls(size)
        }
    }
}
