/*
 * Declares the account flows: password and code based login, standard and pro sign-up, email and
 * sign-up confirmation, MFA and verification codes, password reset, and cookie access. Login and
 * sign-up style calls emit a LoginResult, the code and reset calls emit Unit, and forgotPassword
 * emits a ForgotPasswordMode. Only getCookiesForUrl returns its result directly instead of through
 * an Observable.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.repositories.implementations.ForgotPasswordMode
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.travefycommon.LogInInfo

import rx.Observable

import java.util.HashMap


import okhttp3.Cookie
import okhttp3.HttpUrl

interface AuthenticationService {
    fun confirmEmail(
        code: String,
        currentPassword: String?,
    ): Observable<LoginResult>

    /**
     * challengeAnswer may be null, and confirmationCode is always required.
     */
    fun confirmLogin(
        confirmationCode: String,
        challengeAnswer: String?,
    ): Observable<LoginResult>

    /**
     * Returns the cookies for the given URL immediately rather than through an Observable.
     */
    fun getCookiesForUrl(url: HttpUrl): List<Cookie>

    fun forgotPassword(email: String): Observable<ForgotPasswordMode>

    fun confirmSignUp(
        code: String,
        logInInfo: LogInInfo,
    ): Observable<LoginResult>

    /**
     * tripKey is optional and may be null for a login with no trip attached.
     */
    fun login(
        email: String,
        password: String,
        tripKey: String?,
    ): Observable<LoginResult>

    fun loginCreep(
        uuid: String,
        password: String,
    ): Observable<LoginResult>

    fun resendEmailVerificationCode(): Observable<Unit>

    fun resendSignUpCode(email: String): Observable<Unit>

    fun sendEmailMFACode(): Observable<Unit>

    fun setLegacyWebAuthCookie(): Observable<Unit>

    /**
     * Unlike signUpPro, this variant takes an optional tripKey and no phone number or business
     * type.
     */
    fun signUp(
        email: String,
        password: String,
        fullName: String,
        tripKey: String?,
    ): Observable<LoginResult>

    fun signUpPro(
        email: String,
        password: String,
        fullName: String,
        phoneNumber: String,
        businessType: String,
    ): Observable<LoginResult>

    fun resetPassword(
        confirmationCode: String,
        username: String,
        newPassword: String,
    ): Observable<Unit>

    /**
     * The emitted map itself may be null, so callers must handle an empty result.
     */
    fun getAmplifyAuthenticationCookies(clientId: String): Observable<HashMap<String, String>?>
}
