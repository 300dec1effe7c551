/*
 * Presenter contract that exposes a user authorization which cannot be null.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

interface IBaseUserPresenter : IBasePresenter, UserAccessible {
	override var userAuthorization: UserAuthorizable
}
