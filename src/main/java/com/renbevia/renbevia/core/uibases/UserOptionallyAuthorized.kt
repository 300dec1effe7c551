package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

/**
 * Gives access to the authorization of the user viewing the implementer, if there is one.
 */

interface UserOptionallyAuthorized {
    /**
     * Null while no user is logged in.
     */
    var userAuthorization: UserAuthorizable?
}
