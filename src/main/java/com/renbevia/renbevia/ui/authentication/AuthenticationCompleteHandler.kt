/*
 * Adapts a LoginResult callback into an AuthenticationComplete event: the view model receives the
 * event with a lambda that passes that same result on to the caller's onAuthenticationComplete.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.servicesimpl.services.implementations.LoginResult

internal class AuthenticationCompleteHandler(
    private val viewModel: AuthenticationManagerViewModel,
    private val onAuthenticationComplete: (LoginResult) -> Unit,
) : (LoginResult) -> Unit by { it ->
    viewModel.handleEvent(
        event = AuthenticationManagerViewModel.Event.AuthenticationComplete(
            onAuthenticationComplete = {
                onAuthenticationComplete(it)
            },
        )
    )
}
