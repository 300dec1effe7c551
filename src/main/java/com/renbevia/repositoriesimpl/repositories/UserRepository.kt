package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.repositoriesimpl.repositories.implementations.ForgotPasswordMode
import com.renbevia.repositoriesimpl.repositories.implementations.SourcedData
import com.renbevia.repositoriesimpl.repositories.implementations.UserLoginResult
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.models.BusinessType

import h9.e_2

import java.util.HashMap

import o8.J_2

import okhttp3.m_2
import okhttp3.v_2

/**
 * User account, authentication and profile access.
 */
interface UserRepository {
    /**
     * Synchronous and meant only for startup, it returns null when no user is logged in.
     */
    fun appStartupOnlyFindLoggedIn(): User?
    fun appStartupOnlyFindLoggedInAsync(): e_2<User?>

    fun getCurrentUser(userId: Long): User?

    fun getUserAsync(
        userId: Long,
        authorization: UserAuthorizable,
        fetchType: FetchType
    ): e_2<SourcedData<User?>>

    /**
     * Wraps the users in SourcedData, with the fetch type choosing where they are loaded from.
     */
    fun getUsersAsync(
        userIds: List<Long>,
        authorization: UserAuthorizable,
        fetchType: FetchType
    ): e_2<SourcedData<List<User>>>

    /**
     * Returns only users already cached, with no network call.
     */
    fun getCachedUsers(userIds: List<Long>): List<User>

    fun monitorUserAsync(userId: Long): e_2<User?>

    fun refreshUser(
        userId: Long,
        authorization: UserAuthorizable
    ): e_2<J_2>

    fun refreshUsers(
        userIds: List<Long>,
        authorization: UserAuthorizable
    ): e_2<J_2>

    fun getAmplifyJWTToken(): e_2<String>
    fun getAmplifyDeviceKey(): e_2<String>
    fun signUp(email: String, password: String, firstName: String): e_2<UserLoginResult>
    fun signUpPro(email: String, password: String, firstName: String, lastName: String, couponCode: String): e_2<UserLoginResult>
    fun confirmEmail(code: String): e_2<UserLoginResult>
    fun confirmSignIn(code: String): e_2<UserLoginResult>
    fun confirmSignUp(code: String, logInInfo: LogInInfo): e_2<UserLoginResult>
    fun resendSignUpCode(email: String): e_2<J_2>
    fun resetPassword(resetCode: String, newPassword: String, email: String): e_2<J_2>
    fun deleteUser(userId: Long): e_2<J_2>
    fun sendEmailMFACode(): e_2<J_2>
    /**
     * Maps cookie names to values for the given identity token.
     */
    fun getAmplifyAuthenticationCookies(idToken: String): e_2<HashMap<String, String>>
    /**
     * Returns the cookies that apply to the given URL.
     */
    fun getCookiesForUrl(url: v_2): List<m_2>
    fun isAuthenticatedWithPassword(userId: Long): Boolean
    fun resendEmailVerificationCode(): e_2<J_2>
    fun getBusinessTypes(): e_2<List<BusinessType>?>
    /**
     * A null trip id is accepted here.
     */
    fun setRecentlyUsedTrip(tripId: Long?, userId: Long): e_2<J_2>
    fun login(email: String, password: String): e_2<UserLoginResult>
    fun loginCreep(email: String, password: String): e_2<UserLoginResult>
    /**
     * Email may be null, and the result reports which reset mode applies.
     */
    fun forgotPassword(email: String?): e_2<ForgotPasswordMode>
    fun logout(): e_2<J_2>

    fun setTimezone(): e_2<J_2>
    fun setLegacyWebAuthCookie(): e_2<J_2>
}
