/*
 * Presenter base that passes through the interactor's optional user authorization, giving null
 * when no interactor is present.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

abstract class BaseUserOptionalPresenter<T : BaseUserOptionalInteractor>(
	interactor: T
) : BasePresenter<T>(interactor), IBaseUserOptionalPresenter {

	override var userAuthorization: UserAuthorizable?
		get() = interactor?.userAuthorization
		set(_) {}

}
