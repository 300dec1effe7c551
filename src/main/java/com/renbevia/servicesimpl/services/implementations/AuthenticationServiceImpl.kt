/*
 * Maps each authentication call onto the user repository. Calls that end with a signed-in user go
 * through toLoginResult, which turns the repository's UserLoginResult into a LoginResult. On the
 * way it joins a trip when a trip key is given and passes the user id to the analytics service.
 * The remaining calls return the repository's result as it is.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TripRepository
import com.renbevia.repositoriesimpl.repositories.UserRepository
import com.renbevia.repositoriesimpl.repositories.implementations.UserLoginResult
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.AuthenticationService
import com.renbevia.travefycommon.LogInInfo

import rx.Observable

import java.util.HashMap

import okhttp3.HttpUrl

/**
 * Keeps no state besides the two repositories taken from RepositoryLocator at construction.
 */
class AuthenticationServiceImpl :
        BaseServiceImpl(),
        AuthenticationService {

    //region Properties

    private val userRepo: UserRepository = RepositoryLocator.userRepository
    /**
     * Used only by toLoginResult, to join the trip of a trip key after sign-in.
     */
    private val tripRepo: TripRepository = RepositoryLocator.tripRepository

    //endregion

    //region AuthenticationService

    // The repository finishes the sign-in once the code is confirmed, so the password is not
    // needed again.
    override fun confirmEmail(code: String, currentPassword: String?) = userRepo.confirmEmail(code).toLoginResult(null)

    // A challenge answer (such as the choice of the email code) takes the place of the code.
    override fun confirmLogin(confirmationCode: String, challengeAnswer: String?) =
            userRepo.confirmSignIn(challengeAnswer ?: confirmationCode).toLoginResult(null)

    /**
     * Cookies come from the user repository for the given url, with nothing added here.
     */
    override fun getCookiesForUrl(url: HttpUrl) = userRepo.getCookiesForUrl(url)

    override fun forgotPassword(email: String) = userRepo.forgotPassword(email)

    override fun confirmSignUp(code: String, logInInfo: LogInInfo) = userRepo.confirmSignUp(code, logInInfo).toLoginResult(null)

    /**
     * login and signUp are the only calls that pass their trip key on. Every other sign-in path
     * passes null and keeps the repository's trip info.
     */
    override fun login(email: String, password: String, tripKey: String?) = userRepo.login(email, password).toLoginResult(tripKey)

    /**
     * Signs in with a uuid in place of an email and joins no trip key.
     */
    override fun loginCreep(uuid: String, password: String) = userRepo.loginCreep(uuid, password).toLoginResult(null)

    override fun resendEmailVerificationCode() = userRepo.resendEmailVerificationCode()

    override fun resendSignUpCode(email: String) = userRepo.resendSignUpCode(email)

    override fun sendEmailMFACode() = userRepo.sendEmailMFACode()

    override fun setLegacyWebAuthCookie() = userRepo.setLegacyWebAuthCookie()

    override fun signUp(email: String, password: String, fullName: String, tripKey: String?) =
            userRepo.signUp(email, password, fullName).toLoginResult(tripKey)

    /**
     * A pro sign-up takes no trip key, so its result keeps the trip info of the sign-up itself.
     */
    override fun signUpPro(email: String, password: String, fullName: String, phoneNumber: String, businessType: String) =
            userRepo.signUpPro(email, password, fullName, phoneNumber, businessType).toLoginResult(null)

    /**
     * Not routed through toLoginResult, so a reset neither joins a trip nor identifies the user
     * for analytics here.
     */
    override fun resetPassword(confirmationCode: String, username: String, newPassword: String) =
            userRepo.resetPassword(confirmationCode, username, newPassword)

    /**
     * map { it } only widens the static type to the interface's nullable HashMap, and every value
     * passes through unchanged.
     */
    override fun getAmplifyAuthenticationCookies(clientId: String): Observable<HashMap<String, String>?> =
            userRepo.getAmplifyAuthenticationCookies(clientId).map { it }

    //endregion

    //region Helpers

    /**
     * Joins the trip of the given key once signed in, so the result carries that trip; without a
     * key the trip of the sign-in itself is kept. The signed-in user is identified for analytics.
     */
    private fun Observable<UserLoginResult>.toLoginResult(tripKey: String?): Observable<LoginResult> =
            flatMap { result ->
                if (tripKey == null) Observable.just(LoginResult(result.userId, result.tripInfo))
                else tripRepo.joinTrip(tripKey, result.userId).map { LoginResult(result.userId, it) }
            }.doOnNext { ServiceLocator.getMixpanelService().identifyUser(it.userId) }

    //endregion
}
