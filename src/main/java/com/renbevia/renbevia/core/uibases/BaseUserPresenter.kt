/*
 * Presenter base that reads the required user authorization from its interactor and throws
 * IllegalStateException while the interactor is null.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

abstract class BaseUserPresenter<T : BaseUserInteractor>(
	interactor: T
) : BasePresenter<T>(interactor), IBaseUserPresenter {

	override var userAuthorization: UserAuthorizable
		get() {
			return interactor?.userAuthorization
				?: throw IllegalStateException("Do not access userAuthorization before interactor is is exposed")
		}
		set(_) {}
}
