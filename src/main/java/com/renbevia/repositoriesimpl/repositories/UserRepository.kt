/*
 * Declares user and authentication operations. Synchronous calls cover startup and cached lookups,
 * the current user, cookies and the password check. The other calls return RxJava Observables.
 * User reads are wrapped in SourcedData and take a FetchType. Sign-up, confirmation and login
 * calls emit UserLoginResult.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.repositoriesimpl.repositories.implementations.ForgotPasswordMode
import com.renbevia.repositoriesimpl.repositories.implementations.SourcedData
import com.renbevia.repositoriesimpl.repositories.implementations.UserLoginResult
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.models.BusinessType

import rx.Observable

import java.util.HashMap


import okhttp3.Cookie
import okhttp3.HttpUrl

interface UserRepository {
    /**
     * Synchronous and nullable; the Async variant below wraps the same nullable result in an
     * Observable.
     */
    fun appStartupOnlyFindLoggedIn(): User?
    fun appStartupOnlyFindLoggedInAsync(): Observable<User?>

    /**
     * Synchronous and nullable, keyed by user id.
     */
    fun getCurrentUser(userId: Long): User?

    fun getUserAsync(
        userId: Long,
        authorization: UserAuthorizable,
        fetchType: FetchType
    ): Observable<SourcedData<User?>>

    /**
     * The list form of getUserAsync; its SourcedData holds a non-null list.
     */
    fun getUsersAsync(
        userIds: List<Long>,
        authorization: UserAuthorizable,
        fetchType: FetchType
    ): Observable<SourcedData<List<User>>>

    /**
     * Synchronous, taking no authorization, and returning a non-null list.
     */
    fun getCachedUsers(userIds: List<Long>): List<User>

    fun monitorUserAsync(userId: Long): Observable<User?>

    fun refreshUser(
        userId: Long,
        authorization: UserAuthorizable
    ): Observable<Unit>

    fun refreshUsers(
        userIds: List<Long>,
        authorization: UserAuthorizable
    ): Observable<Unit>

    /**
     * Both Amplify calls emit a String and take no arguments.
     */
    fun getAmplifyJWTToken(): Observable<String>
    fun getAmplifyDeviceKey(): Observable<String>
    /**
     * The pro variant below adds a phone number and a business type string.
     */
    fun signUp(email: String, password: String, fullName: String): Observable<UserLoginResult>
    fun signUpPro(email: String, password: String, fullName: String, phoneNumber: String, businessType: String): Observable<UserLoginResult>
    fun confirmEmail(code: String): Observable<UserLoginResult>
    fun confirmSignIn(code: String): Observable<UserLoginResult>
    /**
     * Unlike the other confirm calls, this one also takes a LogInInfo.
     */
    fun confirmSignUp(code: String, logInInfo: LogInInfo): Observable<UserLoginResult>
    fun resendSignUpCode(email: String): Observable<Unit>
    fun resetPassword(confirmationCode: String, username: String, newPassword: String): Observable<Unit>
    fun deleteUser(userId: Long): Observable<Unit>
    /**
     * Uploads the local image first when a path is given, else keeps the stored image URL; the
     * saved user is stored, so monitorUserAsync emits it.
     */
    fun saveUser(authorization: UserAuthorizable, name: String, email: String, localProfileImagePath: String?): Observable<Unit>
    fun sendEmailMFACode(): Observable<Unit>
    /**
     * Maps cookie names to values for the given app client id.
     */
    fun getAmplifyAuthenticationCookies(clientId: String): Observable<HashMap<String, String>>
    /**
     * Synchronous; takes an OkHttp HttpUrl and returns OkHttp Cookie objects.
     */
    fun getCookiesForUrl(url: HttpUrl): List<Cookie>
    /**
     * Synchronous Boolean check for the given user id.
     */
    fun isAuthenticatedWithPassword(userId: Long): Boolean
    fun resendEmailVerificationCode(): Observable<Unit>
    /**
     * Both the list and the emission's value are nullable.
     */
    fun getBusinessTypes(): Observable<List<BusinessType>?>
    /**
     * A null tripId is accepted.
     */
    fun setRecentlyUsedTrip(tripId: Long?, userId: Long): Observable<Unit>
    fun login(email: String, password: String): Observable<UserLoginResult>
    /**
     * Logs in with an invite code and a hash key instead of an email and password.
     */
    fun loginCreep(inviteCode: String, hashKey: String): Observable<UserLoginResult>
    /**
     * The result reports which reset mode applies.
     */
    fun forgotPassword(email: String): Observable<ForgotPasswordMode>
    fun logout(): Observable<Unit>

    fun setTimezone(): Observable<Unit>
    fun setLegacyWebAuthCookie(): Observable<Unit>
}
