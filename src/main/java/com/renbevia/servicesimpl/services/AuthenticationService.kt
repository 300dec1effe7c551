package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.repositories.implementations.ForgotPasswordMode
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.travefycommon.LogInInfo

import h9.e_2

import java.util.HashMap

import o8.J_2

import okhttp3.m_2
import okhttp3.v_2

interface AuthenticationService {
    fun confirmEmail(
        email: String,
        code: String,
    ): e_2<LoginResult>

    fun confirmLogin(
        email: String,
        code: String,
    ): e_2<LoginResult>

    /**
     * Synchronous, unlike the other members, which return streams.
     */
    fun getCookiesForUrl(url: v_2): List<m_2>

    fun forgotPassword(email: String): e_2<ForgotPasswordMode>

    fun confirmSignUp(
        email: String,
        logInInfo: LogInInfo,
    ): e_2<LoginResult>

    fun login(
        email: String,
        password: String,
        code: String,
    ): e_2<LoginResult>

    fun loginCreep(
        email: String,
        password: String,
    ): e_2<LoginResult>

    fun resendEmailVerificationCode(): e_2<J_2>

    fun resendSignUpCode(email: String): e_2<J_2>

    fun sendEmailMFACode(): e_2<J_2>

    fun setLegacyWebAuthCookie(): e_2<J_2>

    fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
    ): e_2<LoginResult>

    fun signUpPro(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
    ): e_2<LoginResult>

    fun resetPassword(
        email: String,
        currentPassword: String,
        newPassword: String,
    ): e_2<J_2>

    /**
     * The emitted map may be null, so callers must handle an absent result.
     */
    fun getAmplifyAuthenticationCookies(email: String): e_2<HashMap<String, String>?>
}
