/*
 * Holds one login result with the completion function, so invoking it later delivers exactly that
 * stored result.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.servicesimpl.services.implementations.LoginResult

internal class AuthenticationCompleteCallback12(
    private val onAuthenticationComplete: (LoginResult) -> Unit,
    private val result: LoginResult
) : () -> Unit {
    override fun invoke() =
        onAuthenticationComplete(result)
}
