/*
 * Interactor contract whose user authorization may be null.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

interface BaseUserOptionalInteractor : BaseInteractor, UserOptionallyAccessible {
	override var userAuthorization: UserAuthorizable?
}
