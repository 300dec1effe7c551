package com.renbevia.repositoriesimpl.repositories.implementations

/**
 * Selects which of the two auth backends handles a forgotten password.
 */
enum class ForgotPasswordMode {
	RenbeviaAuth,
	Cognito
}
