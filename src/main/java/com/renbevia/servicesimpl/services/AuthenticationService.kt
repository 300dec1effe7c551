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
        email: String,
        code: String,
    ): Observable<LoginResult>

    fun confirmLogin(
        email: String,
        code: String,
    ): Observable<LoginResult>

    /**
     * Synchronous, unlike the other members, which return streams.
     */
    fun getCookiesForUrl(url: HttpUrl): List<Cookie>

    fun forgotPassword(email: String): Observable<ForgotPasswordMode>

    fun confirmSignUp(
        email: String,
        logInInfo: LogInInfo,
    ): Observable<LoginResult>

    fun login(
        email: String,
        password: String,
        code: String,
    ): Observable<LoginResult>

    fun loginCreep(
        email: String,
        password: String,
    ): Observable<LoginResult>

    fun resendEmailVerificationCode(): Observable<Unit>

    fun resendSignUpCode(email: String): Observable<Unit>

    fun sendEmailMFACode(): Observable<Unit>

    fun setLegacyWebAuthCookie(): Observable<Unit>

    fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
    ): Observable<LoginResult>

    fun signUpPro(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
    ): Observable<LoginResult>

    fun resetPassword(
        email: String,
        currentPassword: String,
        newPassword: String,
    ): Observable<Unit>

    /**
     * The emitted map may be null, so callers must handle an absent result.
     */
    fun getAmplifyAuthenticationCookies(email: String): Observable<HashMap<String, String>?>
}
