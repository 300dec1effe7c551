/*
 * Declares the user operations. Startup lookups block and return directly. Stored users can be
 * monitored, fetches choose their source through FetchType, and profile, timezone, deletion and
 * logout calls are returned as Rx Observables. Most calls need a UserAuthorizable or a
 * TripAuthorization next to the ids, while the appStartupOnly ones take none.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.repositoriesimpl.repositories.implementations.SourcedData
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.models.BusinessType

import rx.Observable

interface UserService {
    /**
     * Synchronous and meant only for startup: restores the stored session and returns its user,
     * or null when nobody is signed in.
     */
    fun appStartupOnlyFindLoggedIn(): User?

    fun appStartupOnlyFindLoggedInAsync(): Observable<User?>

    /**
     * Emits null while the user is not stored.
     */
    fun monitorUserAsync(userId: Long): Observable<User?>

    fun refreshUser(
        userId: Long,
        authorization: UserAuthorizable,
    ): Observable<Unit>

    /**
     * FetchType.FIRST_SOURCE applies when a caller passes none, and the user inside SourcedData
     * may be null.
     */
    fun getUserAsync(
        userId: Long,
        authorization: UserAuthorizable,
        fetchType: FetchType = FetchType.FIRST_SOURCE,
    ): Observable<SourcedData<User?>>

    /**
     * Uses the same FetchType default as getUserAsync, and SourcedData wraps the whole list.
     */
    fun getUsersAsync(
        userIds: List<Long>,
        authorization: UserAuthorizable,
        fetchType: FetchType = FetchType.FIRST_SOURCE,
    ): Observable<SourcedData<List<User>>>

    /**
     * Only users already stored, with no network call.
     */
    fun getCachedUsers(userIds: List<Long>): List<User>

    /**
     * The users behind the given trip users of one trip; fetched when the authorization is a trip
     * user's, otherwise read from the store.
     */
    fun getUsersByTripUserIds(
        tripUserIds: List<Long>,
        tripId: Long,
        authorization: TripAuthorization,
    ): Observable<List<User>>

    /**
     * Answers synchronously with a plain Boolean rather than an Observable.
     */
    fun isAuthenticatedWithPassword(userId: Long): Boolean

    /**
     * Both the item and the list inside it are nullable, so callers must handle a null list.
     */
    fun getBusinessTypes(): Observable<List<BusinessType>?>

    /**
     * Takes no timezone argument, so the value sent is chosen inside the implementation.
     */
    fun setTimezone(): Observable<Unit>

    fun deleteUser(userId: Long): Observable<Unit>

    /**
     * Saves the signed-in user's name and email, with a new profile image when a local path is
     * given; completes once the saved user is stored.
     */
    fun saveUser(
        userAuthorization: UserAuthorizable,
        name: String,
        email: String,
        localProfileImagePath: String?,
    ): Observable<Unit>

    /**
     * Clears the session (token, cookies, sign-in, stored user) and then unregisters the device
     * from pushes.
     */
    fun logout(): Observable<Unit>
}
