/*
 * Defines a plain user authorization whose parcel holds only the user id.
 */
package com.renbevia.travefycommon

import android.os.Parcel
import android.os.Parcelable

open class UserAuthorization(override val userId: Long) : UserAuthorizable {
    /**
     * Reads back the single long that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAuthorization> {
        override fun createFromParcel(parcel: Parcel): UserAuthorization {
            return UserAuthorization(parcel)
        }

        override fun newArray(size: Int): Array<UserAuthorization?> {
            return arrayOfNulls(size)
        }
    }
}
