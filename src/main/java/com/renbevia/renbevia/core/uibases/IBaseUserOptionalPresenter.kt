/*
 * Presenter contract that exposes a user authorization which may be null.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

interface IBaseUserOptionalPresenter : IBasePresenter, UserOptionallyAccessible {
	override var userAuthorization: UserAuthorizable?
}
