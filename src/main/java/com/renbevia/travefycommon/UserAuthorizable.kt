/*
 * Declares the user-id contract that both user and trip-member authorizations implement.
 */
package com.renbevia.travefycommon

import android.os.Parcelable

/**
 * Whatever authorizes requests as a signed-in user. Parcelable, as it is a navigation argument.
 */
interface UserAuthorizable : Parcelable {
    val userId: Long
}
