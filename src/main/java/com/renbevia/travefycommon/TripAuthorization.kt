/*
 * Defines an open Parcelable with no state: writeToParcel writes nothing and the Parcel
 * constructor reads nothing. CREATOR always rebuilds a plain TripAuthorization, so a parceled
 * subclass comes back as the base type.
 */
package com.renbevia.travefycommon

import android.os.Parcel
import android.os.Parcelable

open class TripAuthorization() : Parcelable {
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripAuthorization> {
        override fun createFromParcel(parcel: Parcel): TripAuthorization {
            return TripAuthorization(parcel)
        }

        override fun newArray(size: Int): Array<TripAuthorization?> {
            return arrayOfNulls(size)
        }
    }
}
