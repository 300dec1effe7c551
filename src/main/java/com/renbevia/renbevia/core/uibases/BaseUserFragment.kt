/*
 * Fragment base that reads the user authorization from its host activity, and fails on attach when
 * that host is not a UserAuthenticatedActivity.
 */
package com.renbevia.renbevia.core.uibases

import android.content.Context
import com.renbevia.travefycommon.UserAuthorizable

abstract class BaseUserFragment<P : IBaseUserPresenter>(
	layoutId: Int
) : BaseFragment<P>(layoutId), UserAccessible {

	override var userAuthorization: UserAuthorizable
		get() = (activity as UserAuthenticatedActivity).userAuthorization
		set(_) {}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context !is UserAuthenticatedActivity) {
			throw IllegalStateException("Activity of any BaseUserFragment must be a UserAuthenticatedActivity")
		}
	}
}
