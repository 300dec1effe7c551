/*
 * Interactor contract that always has a non-null user authorization.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

interface BaseUserInteractor : BaseInteractor, UserAccessible {
	override var userAuthorization: UserAuthorizable
}
