/*
 * Builds the list of people a trip can be viewed as and passes it to the interactor's updateUsers.
 * loadTrip reads the trip's users once and can keep only clients. It then fetches their user
 * records, either asynchronously with the trip authorization or from the cache. Each user is
 * paired with its trip-user id, and an "Everyone" row is appended. loadUsers turns cached users
 * straight into rows. Both methods use tripId, tripAuthorization and subscribeOnLifecycle, which
 * BaseTripPresenter supplies.
 */
package com.renbevia.renbevia.trip.common

import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.uibases.BaseTripPresenter
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.takeIfNotNull
import rx.Observable

class ViewTripAsPresenter(
        interactor: ViewTripAsInteractor
) : BaseTripPresenter<ViewTripAsInteractor>(interactor) {

    override fun onViewDestroyed() { }

    private val tripService = ServiceLocator.tripService
    private val userService = ServiceLocator.userService

    fun loadTrip(shouldFilterToClientsOnly: Boolean) {
        // take(1) uses only the first emission of the monitored trip users, so later changes to
        // the trip's users do not rebuild this list.
        val usersWithTripUserIds =
            tripService
                .monitorTripUsers(tripId)
                .take(1)
                .map { tripUsers ->
                    // invite role 4 marks a client
                    tripUsers
                        .filter { !shouldFilterToClientsOnly || it.inviteRole == 4.toShort() }
                }
                .flatMap { tripUsers ->
                    val tripUserIdMap = tripUsers
                        .associate { it.userId!! to it.id!! }

                    val userIds = tripUsers.map { it.userId!! }

                    // Only a TripUserAuthorization goes through the asynchronous fetch; any other
                    // value, null included, reads the cached users synchronously.
                    when (val authorization = tripAuthorization) {
                        is TripUserAuthorization -> {
                            userService.getUsersAsync(userIds, authorization).takeIfNotNull {
                                it.data
                            }
                        }
                        else ->
                            Observable.just(
                                userService
                                    .getCachedUsers(userIds)
                            )
                    }
                        .flatMap { Observable.from(it) }
                        .map { user ->
                            user to (tripUserIdMap[user.id!!] ?: -1L)
                        }
                        .toList()
                }

        subscribeOnLifecycle(
            usersWithTripUserIds
                .map { usersAndTripUserIds ->
                    usersAndTripUserIds
                        .map { (user, tripUserId) ->
                            ViewTripAsUserDisplay(
                                user.fullName ?: user.username!!,
                                user.imageUrl,
                                user.iconColor,
                                user.iconInitials,
                                user.id,
                                tripUserId
                            )
                        }
                }
        ) {
            // The "Everyone" row goes last, with null user and trip-user ids, which the view
            // holder renders as the group icon.
            val users = it.toMutableList()
            users.add(
                ViewTripAsUserDisplay(
                    "Everyone",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )

            interactor?.updateUsers(users)
        }
    }

    fun loadUsers(userIds: List<Long>) {
        subscribeOnLifecycle(
            Observable.just(userService.getCachedUsers(userIds))
                .map { users ->
                    users.map {
                        // Rows built here carry 0 as the trip-user id, because no trip users are
                        // looked up.
                        ViewTripAsUserDisplay(
                            it.fullName ?: it.username!!,
                            it.imageUrl,
                            it.iconColor,
                            it.iconInitials,
                            it.id,
                            0
                        )
                    }
                }
        ) { interactor?.updateUsers(it) }
    }
}
