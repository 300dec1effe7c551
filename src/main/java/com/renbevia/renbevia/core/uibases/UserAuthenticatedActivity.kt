/*
 * Base activity that will not start without a user authorization. onCreate takes the authorization
 * from the intent extra or, if there is none, builds one from the logged-in user. It then listens
 * on RxBus for AuthorizationChanged events for the activity's lifecycle. Subclasses may override
 * handleAuthorizationChanged.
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

import kotlin.properties.Delegates

/**
 * The [UserAuthenticatedActivity] base is for Activities where we require a user to be logged in to display it.
 */
abstract class UserAuthenticatedActivity(@LayoutRes contentLayoutId: Int) : BaseActivity(contentLayoutId),
    UserAccessible {

    protected val userService: UserService = ServiceLocator.userService

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    override var userAuthorization: UserAuthorizable by Delegates.notNull()

    open fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
        userAuthorization = tripUserAuthorization
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The intent extra wins; the user service is asked only when the extra is absent.
        val intentAuth = intent.getParcelableExtra<UserAuthorizable>(EXTRA_USER_AUTHORIZATION)

        userAuthorization = if (intentAuth != null) {
            intentAuth
        } else {
            // With no extra and no logged-in user this throws, so the activity never opens
            // unauthenticated.
            val currentUser = ServiceLocator.userService.appStartupOnlyFindLoggedIn()
                ?: throw IllegalStateException("Must include $EXTRA_USER_AUTHORIZATION with any UserAuthenticatedActivity")

            UserAuthorization(currentUser.id!!)
        }

        subscribeOnLifecycle(RxBus.listen(AuthorizationChanged::class.java)) {
            handleAuthorizationChanged(it.authorization)
        }

        // The authorization is assigned before super.onCreate, so it is already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
