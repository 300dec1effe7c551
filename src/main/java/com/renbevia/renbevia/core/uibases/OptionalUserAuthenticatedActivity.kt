/*
 * Activity base where a user authorization may be present. Before super.onCreate it takes the
 * authorization from the intent extra, or otherwise from the logged-in user. It then listens for
 * authorization changes on RxBus and stores each new one.
 */
package com.renbevia.renbevia.core.uibases

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.UserAuthorization

abstract class OptionalUserAuthenticatedActivity(
	@LayoutRes layoutId: Int
) : BaseActivity(layoutId), UserOptionallyAccessible {

	/**
	 * Stays null when the intent has no extra and no logged-in user with an id is found.
	 */
	override var userAuthorization: UserAuthorizable? = null
	protected val userService: UserService = ServiceLocator.userService

	/**
	 * Stores the trip user authorization as the current user authorization, which works because it
	 * is also a UserAuthorizable.
	 */
	open fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
		userAuthorization = tripUserAuthorization
	}

	override fun onCreate(savedInstanceState: Bundle?) {

        // An authorization passed in the intent takes priority over the stored logged-in user.
        val parcelableExtra: UserAuthorizable? = intent.getParcelableExtra("userAuthorization")
        if (parcelableExtra != null) {
            userAuthorization = parcelableExtra
        } else {
            // Fall back to the logged-in user; left untouched when nobody is logged in
            ServiceLocator.userService.appStartupOnlyFindLoggedIn()?.let { user ->
                userAuthorization = user.id?.let { UserAuthorization(it) }
            }
        }

		RxBus.listen(AuthorizationChanged::class.java).subscribeOnLifecycle({
			handleAuthorizationChanged(it.authorization)
		})

        // Called last, so userAuthorization is already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
