package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.UserAuthorizable

/**
 * A base Fragment whose user authorization comes from the hosting
 * [OptionalUserAuthenticatedActivity]
 *
 * @param P Presenter Interface for the Fragment
 */
abstract class BaseOptionalUserFragment<P: IBaseUserOptionalPresenter>(
        layoutId: Int)
    : BaseFragment<P>(layoutId), UserOptionallyAccessible {
    /**
     * Throws if the host is not an OptionalUserAuthenticatedActivity or the fragment is detached.
     * Setting is intentionally empty, because authorization is always read from the host activity.
     */
    override var userAuthorization: UserAuthorizable?
        get() = (activity as OptionalUserAuthenticatedActivity).userAuthorization
        set(value) {}
}
