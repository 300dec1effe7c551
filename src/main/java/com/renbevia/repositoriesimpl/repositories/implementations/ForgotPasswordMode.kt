package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.routes.ForgotPasswordResponse

/**
 * Selects which of the two auth backends handles a forgotten password.
 */
enum class ForgotPasswordMode {
	RenbeviaAuth,
	Cognito;

	companion object {
		/**
		 * The backend that the server's reset-password response names.
		 */
		fun fromResponse(response: ForgotPasswordResponse): ForgotPasswordMode = RenbeviaAuthForgotPasswordMapper(response)
	}
}
