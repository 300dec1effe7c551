/*
 * Turns a team's users into owner entries. A null team, or a team whose users list is null, gives
 * null, and users missing an id or a full name are dropped.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.repositoriesimpl.models.Team

internal object MonitorOwnersMapper : (Team?) -> List<OwnerDisplay>? {

    override fun invoke(it: Team?): List<OwnerDisplay>? {

        return it?.users?.mapNotNull {
            if (
                it.id != null &&
                it.fullName != null
            ) {
                OwnerDisplay(
                    id = it.id!!,
                    name = it.fullName!!
                )
            } else {
                null
            }
        }
    }
}
