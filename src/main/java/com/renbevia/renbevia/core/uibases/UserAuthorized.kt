package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

/**
 * Gives access to the authorization of the user viewing the implementer.
 */

interface UserAuthorized {
    /**
     * Non-null: implementers must always have an authorization to expose.
     */
    var userAuthorization: UserAuthorizable
}
