/*
 * Pulls the user's team id and permissions into a pair; either one may be null.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.UserPermissions

internal object UserMonitorMapper : (User) -> Pair<Long?, UserPermissions?> {

    override fun invoke(it: User): Pair<Long?, UserPermissions?> =
        Pair(it.teamId, it.permissions)

}
