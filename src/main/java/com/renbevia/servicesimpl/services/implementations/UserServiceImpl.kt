/*
 * Handles user lookup, profile changes and logout, mostly by forwarding to the user repository.
 * The trip repository is consulted only to translate trip-user ids into user ids. Depending on the
 * kind of authorization, that translation either fetches users through the repository or reads the
 * local cache only. Logout chains the push-service unregistration after the repository's logout
 * completes.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.repositories.TripRepository
import com.renbevia.repositoriesimpl.repositories.UserRepository
import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.repositoriesimpl.repositories.implementations.SourcedData
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.extensions.safeSubscribe
import com.renbevia.travefycommon.extensions.takeIfNotNull

import rx.Observable

class UserServiceImpl :
        BaseServiceImpl(),
        UserService {

    //region Properties

    private val userRepo: UserRepository = RepositoryLocator.userRepository
    /**
     * Read only by getUsersByTripUserIds, for the trip's stored users.
     */
    private val tripRepo: TripRepository = RepositoryLocator.tripRepository

    //endregion

    //region UserService

    override fun appStartupOnlyFindLoggedIn() = userRepo.appStartupOnlyFindLoggedIn()

    override fun appStartupOnlyFindLoggedInAsync() = userRepo.appStartupOnlyFindLoggedInAsync()

    override fun monitorUserAsync(userId: Long) = userRepo.monitorUserAsync(userId)

    override fun refreshUser(userId: Long, authorization: UserAuthorizable) = userRepo.refreshUser(userId, authorization)

    override fun getUserAsync(userId: Long, authorization: UserAuthorizable, fetchType: FetchType): Observable<SourcedData<User?>> =
            userRepo.getUserAsync(userId, authorization, fetchType)

    override fun getUsersAsync(userIds: List<Long>, authorization: UserAuthorizable, fetchType: FetchType) =
            userRepo.getUsersAsync(userIds, authorization, fetchType)

    /**
     * Returns its result directly rather than as an Observable, unlike the Async lookups above.
     */
    override fun getCachedUsers(userIds: List<Long>) = userRepo.getCachedUsers(userIds)

    /**
     * Only a TripUserAuthorization triggers getUsersAsync, whose results without data are dropped;
     * any other authorization returns the cached users at once. Ids with no stored trip user, and
     * trip users without a userId, are skipped. For example, ids [3, 4], where only 3 is stored
     * and has userId 12, lead to a lookup of [12].
     */
    override fun getUsersByTripUserIds(tripUserIds: List<Long>, tripId: Long, authorization: TripAuthorization): Observable<List<User>> {
        // The trip's stored trip users map the trip user ids to user ids; the store is read on
        // the calling (main) thread.
        return tripRepo.monitorTripUsers(tripId)
                .take(1)
                .map { tripUsers -> tripUsers.filter { it.id in tripUserIds }.mapNotNull { it.userId } }
                .flatMap { userIds ->
                    when (authorization) {
                        is TripUserAuthorization -> getUsersAsync(userIds, authorization).takeIfNotNull { it.data }
                        else -> Observable.just(userRepo.getCachedUsers(userIds))
                    }
                }
    }

    override fun isAuthenticatedWithPassword(userId: Long) = userRepo.isAuthenticatedWithPassword(userId)

    override fun getBusinessTypes() = userRepo.getBusinessTypes()

    override fun setTimezone() = userRepo.setTimezone()

    override fun deleteUser(userId: Long) = userRepo.deleteUser(userId)

    override fun saveUser(userAuthorization: UserAuthorizable, name: String, email: String, localProfileImagePath: String?) =
            userRepo.saveUser(userAuthorization, name, email, localProfileImagePath)

    /**
     * doOnCompleted runs only when the repository's logout completes without error, so a failed
     * logout leaves the push registration in place. The unregistration is subscribed on its own
     * and does not delay the returned stream.
     */
    override fun logout(): Observable<Unit> {
        // The push token is unregistered once the session is gone; that call needs no user token,
        // and its failure does not undo the logout.
        return userRepo.logout()
                .doOnCompleted { ServiceLocator.getPushService().unregister().safeSubscribe() }
    }

    //endregion
}
