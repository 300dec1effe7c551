package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.routes.ForgotPasswordResponse

import kotlin.jvm.functions.Function1

internal object RenbeviaAuthForgotPasswordMapper : Function1<ForgotPasswordResponse, ForgotPasswordMode> {
    override fun invoke(response: ForgotPasswordResponse): ForgotPasswordMode {
        // Only mode 1 selects Cognito; every other value, including unknown ones, falls back to
        // RenbeviaAuth.
        return when (response.mode) {
            1L -> ForgotPasswordMode.Cognito
            else -> ForgotPasswordMode.RenbeviaAuth
        }
    }
}
